/*
 * Checks the overlay panel. The overlay icon shows overlayContainer, and overlay row 0 leaves the
 * photo as it was. Each of the first six rows of overlayTypeRecycler sets the static overlayMode
 * to the mode its label names. The mode already chosen then decides how a later overlay row blends
 * onto the photo.
 */
package com.brirelin.woman.wedding.dress.suit.photo.editor;

import static org.junit.Assert.assertEquals;

import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class OverlayTest {

    @Test
    public void aChosenBlendModeAndOverlayShowOnThePhoto() {
        int photo = Color.rgb(200, 100, 50);
        ImageEdit_Activity activity = Editors.open(Editors.photo(300, 300, photo)).get();
        activity.overlayIcon.performClick();
        assertEquals(View.VISIBLE, activity.overlayContainer.getVisibility());
        Editors.tapRow(activity.overlayRecycler, 0);
        // The centre pixel must equal the photo colour exactly, so row 0 is expected to draw
        // nothing over it.
        assertEquals(photo, Editors.shown(activity.mainImage).getPixel(150, 150));

        // overlayMode is static, so it is read from the class; the loop leaves it at row 5's mode
        // before row 3 is tapped again.
        for (int position = 0; position < 6; position++) {
            RecyclerView.ViewHolder row = Editors.row(activity.overlayTypeRecycler, position);
            row.itemView.performClick();
            assertEquals(((TextView) row.itemView).getText(), ImageEdit_Activity.overlayMode.name());
        }
        Editors.tapRow(activity.overlayTypeRecycler, 3);
        assertEquals(PorterDuff.Mode.MULTIPLY, ImageEdit_Activity.overlayMode);
        Editors.tapRow(activity.overlayRecycler, 1);
        // Row 1 is expected to draw ol11, and its pixel (0, 0) is taken as the overlay colour over
        // the photo's corner (299, 299).
        int overlay = BitmapFactory.decodeResource(activity.getResources(), R.drawable.ol11).getPixel(0, 0);
        int shown = Editors.shown(activity.mainImage).getPixel(299, 299);
        // MULTIPLY scales each photo channel by overlay over 255: an overlay red of 128 gives 200
        // × 128 / 255 ≈ 100.4, and the delta of 1 absorbs rounding to 100.
        assertEquals(200 * Color.red(overlay) / 255f, Color.red(shown), 1);
        assertEquals(100 * Color.green(overlay) / 255f, Color.green(shown), 1);
        assertEquals(50 * Color.blue(overlay) / 255f, Color.blue(shown), 1);
    }
}
