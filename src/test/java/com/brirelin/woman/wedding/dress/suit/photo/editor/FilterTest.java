/*
 * Robolectric tests of filtering. One test drives the panel and bars through the activity and
 * checks the pixels shown and stored. The other applies each filter class to a two-pixel bitmap
 * and checks the expected colours.
 */
package com.brirelin.woman.wedding.dress.suit.photo.editor;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FilterTest {

    /** A drag of bar to progress: returns the preview's pixel before the release commits it. */
    private static int drag(ImageEdit_Activity activity, SeekBar bar, int progress) {
        // Follows the order of a real drag: start, progress change, then release. Reading between
        // the last two catches the preview before the release stores it in editedBitmap.
        activity.onStartTrackingTouch(bar);
        bar.setProgress(progress);
        int preview = Editors.shown(activity.mainImage).getPixel(0, 0);
        activity.onStopTrackingTouch(bar);
        return preview;
    }

    @Test
    public void aFilterShowsAndTheBarsPreviewAndCommit() {
        ImageEdit_Activity activity = Editors.open(Editors.photo(300, 300, Color.rgb(200, 100, 50))).get();
        activity.filterIcon.performClick();
        Editors.idle();
        assertEquals(View.VISIBLE, activity.filterContainer.getVisibility());
        int grey = Color.rgb(124, 124, 124);
        // Row 2 is bound directly, so its thumbnail pixel is checked without the list laying it
        // out.
        assertEquals(grey, Editors.shown((ImageView) Editors.row(activity.filterRecycler, 2).itemView).getPixel(5, 5));
        // Row 0 hides the bars, and row 2 brings them back, as the asserts check.
        Editors.tapRow(activity.filterRecycler, 0);
        assertEquals(View.GONE, ImageEdit_Activity.editFilterLayout.getVisibility());
        Editors.tapRow(activity.filterRecycler, 2);
        assertEquals(640, Editors.shown(activity.mainImage).getWidth());
        assertEquals(grey, Editors.shown(activity.mainImage).getPixel(320, 320));
        assertEquals(View.VISIBLE, ImageEdit_Activity.editFilterLayout.getVisibility());

        // Each drag starts from what the previous release stored, not from the grey filtered
        // image.
        assertEquals(Color.rgb(255, 72, 0), drag(activity, activity.contrastSeekBar, 10));
        // The expected (255, 122, 50) is the committed contrast result (255, 72, 0) with 50 added
        // to each channel and red held at 255, which shows that the bars chain.
        assertEquals(Color.rgb(255, 122, 50), drag(activity, activity.brightnessSeekBar, 150));
        assertEquals(Color.rgb(154, 154, 154), drag(activity, activity.saturationSeekBar, 0));
        assertEquals(Color.rgb(154, 154, 154), activity.editedBitmap.getPixel(0, 0));
        // sourceBitmap keeps the photo's own colour through the whole run, so the filters and bars
        // do not write back to it.
        assertEquals(Color.rgb(200, 100, 50), activity.sourceBitmap.getPixel(0, 0));
    }

    @Test
    public void subFiltersClampKeepAlphaAndGreyAtZero() {
        // Two pixels: an opaque colour with channels near both ends of the range, and a
        // half-transparent white for the alpha check.
        Bitmap pixels = Bitmap.createBitmap(new int[]{Color.rgb(250, 10, 128), Color.argb(128, 255, 255, 255)}, 2, 1, Bitmap.Config.ARGB_8888);
        // The expected values show a_2(20) adding 20 per channel with clamping: 250 becomes 255,
        // 10 becomes 30 and 128 becomes 148. With -20, 10 clamps to 0.
        assertEquals(Color.rgb(255, 30, 148), new c.j.a.b.a.a_2(20).a(pixels).getPixel(0, 0));
        assertEquals(Color.rgb(230, 0, 108), new c.j.a.b.a.a_2(-20).a(pixels).getPixel(0, 0));
        assertEquals(Color.rgb(255, 0, 128), new c.j.a.b.a.c_2(3f).a(pixels).getPixel(0, 0));
        assertEquals(Color.rgb(95, 95, 95), new c.j.a.b.a.d_2(0f).a(pixels).getPixel(0, 0));
        assertEquals(Color.rgb(255, 0, 161), new c.j.a.b.a.d_2(2f).a(pixels).getPixel(0, 0));
        // Alpha 128 of the second pixel must pass through the filter unchanged.
        assertEquals(128, Color.alpha(new c.j.a.b.a.a_2(-20).a(pixels).getPixel(1, 0)));
    }
}
