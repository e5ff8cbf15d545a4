/*
 * Applies the colour handed to a in two places, the text preview and the selectedColorIcon
 * background, so the swatch matches the text.
 */
package com.brirelin.woman.wedding.dress.suit.photo.editor;

import android.content.DialogInterface;

/** OK in the colour picker: the chosen colour becomes the text's colour and shows beside the picker icon. */
public class ColorOkListener implements c.d.a.a.a {
    public ImageEdit_Activity activity;

    public ColorOkListener(ImageEdit_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void a(DialogInterface dialog, int color) {
        ImageEdit_Activity.getTextPreview(activity).setTextColor(color);
        activity.selectedColorIcon.setBackgroundColor(color);
    }
}
