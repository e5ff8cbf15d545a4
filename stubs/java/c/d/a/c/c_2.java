package c.d.a.c;

import android.content.Context;
import android.view.View;

/** Stand-in for the colour picker's lightness slider, which the picker keeps off: it shows its colour. */
public class c_2 extends View {

    public c_2(Context context) {
        super(context);
    }

    public void setColor(int color) {
        setBackgroundColor(color);
    }
}
