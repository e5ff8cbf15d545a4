package c.d.a.a;

import android.content.DialogInterface;

/** Colour-picker stand-in: told the colour selected when OK is pressed. */
public interface a {
    void a(DialogInterface dialog, int color);
}
