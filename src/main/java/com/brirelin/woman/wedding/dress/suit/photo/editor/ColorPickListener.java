/*
 * Logs each colour the wheel reports through a, formatted by C.a. Nothing on screen changes here.
 */
package com.brirelin.woman.wedding.dress.suit.photo.editor;

import android.util.Log;

import a.b.i.a.C;

/** Told each colour picked on the wheel; logs it. */
public class ColorPickListener implements c.d.a.d {
    public ImageEdit_Activity activity;

    public ColorPickListener(ImageEdit_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void a(int color) {
        Log.i("ColorPickListener", C.a(color, false));
    }
}
