package c.d.a.c;

import android.content.Context;
import android.view.View;

/** Stand-in for the colour picker's alpha slider, which the picker keeps off: it shows its colour. */
public class b_2 extends View {

    public b_2(Context context) {
        super(context);
    }

    public void setColor(int color) {
        setBackgroundColor(color);
    }
}
