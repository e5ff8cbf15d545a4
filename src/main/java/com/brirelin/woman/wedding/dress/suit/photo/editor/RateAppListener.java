/*
 * Handles the rate dialog's answer. Only the positive button does anything: it opens a market:
 * link built from this app's package name.
 */
package com.brirelin.woman.wedding.dress.suit.photo.editor;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import c.f.a.g;

/** The rate dialog's answer: Rate now opens the app's store page; Later and No thanks change nothing. */
public class RateAppListener implements g.a_2 {
    public ImageEdit_Activity activity;

    public RateAppListener(ImageEdit_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void a(int which) {
        if (which == DialogInterface.BUTTON_POSITIVE) {
            // The id comes from getPackageName, so the link follows whatever package the app is
            // installed as.
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName())));
        }
    }
}
