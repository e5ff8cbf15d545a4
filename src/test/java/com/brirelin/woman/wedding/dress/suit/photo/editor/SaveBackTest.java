/*
 * Two editor checks. Saving must write a JPEG the size of the static mainLayout, with the sticker
 * over the photo, into a folder named after app_name. It must pass the file's path to the media
 * scanner and keep a loading dialog up until queued main-looper work runs, then toast the path.
 * Back and a tap on mainLayout each close one open panel in a fixed order, and back with nothing
 * open finishes only after idling.
 */
package com.brirelin.woman.wedding.dress.suit.photo.editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Environment;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaScannerConnection;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class SaveBackTest {

    /**
     * JPEG is lossy, so each channel may drift by up to 8; alpha is not compared, as JPEG keeps
     * none.
     */
    private static void assertNear(int expected, int actual) {
        assertEquals(Color.red(expected), Color.red(actual), 8);
        assertEquals(Color.green(expected), Color.green(actual), 8);
        assertEquals(Color.blue(expected), Color.blue(actual), 8);
    }

    @Test
    public void saveWritesThePhotoWithItsStickerAndSaysWhere() {
        int photo = Color.rgb(200, 100, 50);
        ImageEdit_Activity activity = Editors.open(Editors.photo(300, 300, photo)).get();
        activity.stickerIcon.performClick();
        Editors.tapRow(activity.stickerRecycler, 0);
        activity.saveIcon.performClick();

        // The first listed file is taken as the save, so the folder must hold nothing else; if it
        // was never made, listFiles gives null and this throws NullPointerException.
        File[] saved = new File(Environment.getExternalStorageDirectory(), activity.getString(R.string.app_name)).listFiles();
        Bitmap jpeg = BitmapFactory.decodeFile(saved[0].getPath());
        // The JPEG is sized like mainLayout, not like the 300 by 300 photo, so the save captures
        // the layout as shown.
        int width = ImageEdit_Activity.mainLayout.getWidth(), height = ImageEdit_Activity.mainLayout.getHeight();
        assertEquals(width, jpeg.getWidth());
        assertEquals(height, jpeg.getHeight());
        // Row 0's sticker must cover the centre with 0xFFE53935, while 5 px from the left edge the
        // photo must show outside it.
        assertNear(0xFFE53935, jpeg.getPixel(width / 2, height / 2));
        assertNear(photo, jpeg.getPixel(5, height / 2));
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(saved[0].getPath()));
        // The dialog still showing right after the click means the save's finish is queued; idling
        // closes it and shows the toast.
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());
        Editors.idle();
        assertFalse(loading.isShowing());
        // File.toString gives the path, so the toast reads "Saved to " and the full path.
        assertEquals("Saved to " + saved[0], ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void backAndABackgroundTapCloseOnlyTheFirstOpenPanel() {
        ImageEdit_Activity activity = Editors.open(Editors.photo(300, 300, Color.WHITE)).get();
        // Panels are opened directly, not through their icons, so only the closing order is
        // tested.
        activity.overlayContainer.setVisibility(View.VISIBLE);
        activity.filterContainer.setVisibility(View.VISIBLE);
        // With overlay and filter both open, back closes the overlay alone, so the overlay is
        // checked ahead of the filter.
        activity.backIcon.performClick();
        assertEquals(View.GONE, activity.overlayContainer.getVisibility());
        assertEquals(View.VISIBLE, activity.filterContainer.getVisibility());
        activity.stickerRecycler.setVisibility(View.VISIBLE);
        // A background tap also closes one panel, here the sticker list ahead of the filter panel.
        ImageEdit_Activity.mainLayout.performClick();
        assertEquals(View.GONE, activity.stickerRecycler.getVisibility());
        assertEquals(View.VISIBLE, activity.filterContainer.getVisibility());
        activity.onBackPressed();
        assertEquals(View.GONE, activity.filterContainer.getVisibility());

        // With no panel open, back does not finish at once; isFinishing turns true only after
        // queued main-looper work runs.
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        Editors.idle();
        assertTrue(activity.isFinishing());
    }
}
