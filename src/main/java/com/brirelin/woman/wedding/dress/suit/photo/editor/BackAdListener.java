/*
 * Ends the editor whenever a is called, whatever errorCode holds.
 */
package com.brirelin.woman.wedding.dress.suit.photo.editor;

import android.app.ProgressDialog;

/** Back with no panel open: once the interstitial ad's load ends, leaves the screen. */
public class BackAdListener extends c.e.b.a.a.a {
    public ImageEdit_Activity activity;
    public ProgressDialog progressDialog;

    public BackAdListener(ImageEdit_Activity activity, ProgressDialog progressDialog) {
        this.activity = activity;
        this.progressDialog = progressDialog;
    }

    @Override
    public void a(int errorCode) {
        // The dialog is dismissed before finish so it is not left attached to a closing window.
        progressDialog.dismiss();
        activity.finish();
    }
}
