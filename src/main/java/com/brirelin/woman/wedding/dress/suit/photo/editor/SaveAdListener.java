/*
 * Closes the save flow whenever a is called. The waiting dialog goes away and a toast shows the
 * full path joined from the folder and file name given at construction.
 */
package com.brirelin.woman.wedding.dress.suit.photo.editor;

import android.app.ProgressDialog;
import android.widget.Toast;

import java.io.File;

/** Save: once the interstitial ad's load ends, tells where the image was saved. */
public class SaveAdListener extends c.e.b.a.a.a {
    public ImageEdit_Activity activity;
    public ProgressDialog progressDialog;
    public File myDir;
    public String imgName;

    public SaveAdListener(ImageEdit_Activity activity, ProgressDialog progressDialog, File myDir, String imgName) {
        this.activity = activity;
        this.progressDialog = progressDialog;
        this.myDir = myDir;
        this.imgName = imgName;
    }

    @Override
    public void a(int errorCode) {
        progressDialog.dismiss();
        // myDir and imgName must already name the written image, since nothing here checks that
        // the file exists.
        Toast.makeText(activity, "Saved to " + new File(myDir, imgName), Toast.LENGTH_LONG).show();
    }
}
