package c.d.a.a;

import android.content.DialogInterface;

/** Colour-picker stand-in: the OK button, handing the picker's selected colour to its listener. */
public class b_2 implements DialogInterface.OnClickListener {
    private final c_2 builder;
    private final a listener;

    public b_2(c_2 builder, a listener) {
        this.builder = builder;
        this.listener = listener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        listener.a(dialog, builder.c_4.getSelectedColor());
    }
}
