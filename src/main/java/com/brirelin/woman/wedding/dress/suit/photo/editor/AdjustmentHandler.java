/*
 * Serves as the AdjustmentListener for ImageEdit_Activity. Each brightness value becomes an
 * on-screen preview, and the start of a drag is only logged.
 */
package com.brirelin.woman.wedding.dress.suit.photo.editor;

import android.util.Log;

import com.brirelin.woman.wedding.dress.suit.photo.editor.listener.AdjustmentListener;

/** Brightness bar: stores the brightness and previews it on a copy of editedBitmap. */
public class AdjustmentHandler implements AdjustmentListener {
    public ImageEdit_Activity activity;

    public AdjustmentHandler(ImageEdit_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onBrightnessChanged(int value) {
        // The value is kept on the activity, where later code can read it. The preview is rebuilt
        // from editedBitmap on every call, not from whatever the view showed last.
        activity.brightnessValue = value;
        ImageEdit_Activity.getMainImageView(activity)
                .setImageBitmap(new c.j.a.b.a.a_2(value).a(ImageEdit_Activity.getEditedBitmap(activity)));
    }

    @Override
    public void onEditStarted() {
        Log.i("AdjustmentHandler", "edit started");
    }
}
