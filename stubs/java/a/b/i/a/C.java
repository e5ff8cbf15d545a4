package a.b.i.a;

import android.content.Context;

import c.d.a.e_2;

/**
 * Stand-in for the helpers that ImageEdit_Activity reaches through this outside name: the ads
 * initialisation (there is no ad service here, so it does nothing), the colour picker's renderer
 * for a wheel type and its colour-to-text form.
 */
public class C {

    public static void a(Context context, String appId) {
    }

    /** One wheel serves every type, so the type is its own renderer. */
    public static e_2.a_2 a(e_2.a_2 type) {
        return type;
    }

    /** "#AARRGGBB" with alpha, else "#RRGGBB". */
    public static String a(int color, boolean alpha) {
        return alpha ? String.format("#%08X", color) : String.format("#%06X", color & 0xFFFFFF);
    }
}
