/*
 * Receives the media scanner's callback for a saved image and only logs the scanned path and its
 * Uri. uri is null when the scan failed.
 */
package com.brirelin.woman.wedding.dress.suit.photo.editor;

import android.media.MediaScannerConnection;
import android.net.Uri;
import android.util.Log;

/** Told when the media scanner has indexed a saved image; logs its path and Uri. */
public class ScanCompletedListener implements MediaScannerConnection.OnScanCompletedListener {
    public ImageEdit_Activity activity;

    public ScanCompletedListener(ImageEdit_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onScanCompleted(String path, Uri uri) {
        Log.i("ScanCompletedListener", path + " " + uri);
    }
}
