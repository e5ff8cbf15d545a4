package c.d.a.a;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.app.AlertDialog;
import android.widget.EditText;
import android.widget.LinearLayout;

import c.d.a.e_2;

/**
 * Stand-in for the colour picker's dialog builder: an AlertDialog.Builder whose view is the
 * LinearLayout b holding the picker view c_4. The optional parts (h_3 lightness slider, i alpha
 * slider, j hex edit field, k colour preview) are off.
 */
public class c_2 {
    public AlertDialog.Builder a;
    public LinearLayout b;
    public e_2 c_4;
    public c.d.a.c.c_2 d;
    public c.d.a.c.b_2 e;
    public EditText f;
    public LinearLayout g;
    public boolean h_3, i, j, k;
    public int l = 1;
    public Integer[] n = new Integer[1];

    public c_2(Context context) {
        a = new AlertDialog.Builder(context);
        b = new LinearLayout(context);
        b.setOrientation(LinearLayout.VERTICAL);
        c_4 = new e_2(context);
        b.addView(c_4);
        a.setView(b);
    }

    /** The first colour that is set, white when none is. */
    public int a(Integer[] colors) {
        Integer index = b(colors);
        return index == null ? Color.WHITE : colors[index];
    }

    /** The index of the first colour that is set, null when none is. */
    public Integer b(Integer[] colors) {
        for (int index = 0; index < colors.length; index++) {
            if (colors[index] != null) {
                return index;
            }
        }
        return null;
    }

    public static int a(Context context, int dimenRes) {
        return context.getResources().getDimensionPixelSize(dimenRes);
    }
}
