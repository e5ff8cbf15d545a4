/*
 * Closes the colour picker on cancel. The text preview and the colour swatch keep the values they
 * already had.
 */
package com.brirelin.woman.wedding.dress.suit.photo.editor;

import android.content.DialogInterface;

/** Cancel in the colour picker closes it. */
public class ColorCancelListener implements DialogInterface.OnClickListener {
    public ImageEdit_Activity activity;

    public ColorCancelListener(ImageEdit_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
