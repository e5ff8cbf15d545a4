/*
 * Checks one sticker's life through touches on the static stickerLayout, not on the sticker
 * itself. Tapping row 1 adds a StickerView, which must also be the only entry of the static
 * stickerViews and be currentStickerView. A drag from its middle moves it, a drag from its
 * bottom-right corner scales it, and a tap on its top-left delete handle removes it from all
 * three. Each step is read from drawn pixels, with x and y kept as the sticker's centre.
 */
package com.brirelin.woman.wedding.dress.suit.photo.editor;

import static android.view.MotionEvent.ACTION_DOWN;
import static android.view.MotionEvent.ACTION_MOVE;
import static android.view.MotionEvent.ACTION_UP;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;

import com.brirelin.woman.wedding.dress.suit.photo.editor.view.StickerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StickerTest {
    /**
     * The opaque colour of the square in sticker row 1.
     */
    private static final int SQUARE = 0xFF1E88E5;

    @Test
    public void aStickerIsAddedMovedScaledAndDeleted() {
        ImageEdit_Activity activity = Editors.open(Editors.photo(300, 300, Color.WHITE)).get();
        activity.stickerIcon.performClick();
        assertEquals(View.VISIBLE, activity.stickerRecycler.getVisibility());
        Editors.tapRow(activity.stickerRecycler, 1);
        StickerView sticker = (StickerView) ImageEdit_Activity.stickerLayout.getChildAt(0);
        assertSame(sticker, ImageEdit_Activity.stickerViews.get(0));
        assertSame(sticker, ImageEdit_Activity.currentStickerView);
        // The 200 px square sticker (its square spans 20 to 180) is centred: the delete handle on
        // its top-left corner shows it in edit mode.
        float x = sticker.getWidth() / 2f, y = sticker.getHeight() / 2f;
        // The square spans 20 to 180 of 200 px, so it reaches 80 px either side of the centre.
        // That puts x - 100 on the corner handle and leaves x + 90 fully transparent.
        Bitmap drawn = Editors.drawn(sticker);
        assertEquals(SQUARE, drawn.getPixel((int) x, (int) y));
        assertEquals(Color.RED, drawn.getPixel((int) x - 100, (int) y - 100));
        assertEquals(0, drawn.getPixel((int) x + 90, (int) y));

        View layer = ImageEdit_Activity.stickerLayout;
        // Before the drag by (30, 20) the square reached old x + 80, so the old x + 105 (new x +
        // 75) is square only if the sticker moved.
        Editors.touch(layer, ACTION_DOWN, x, y);
        Editors.touch(layer, ACTION_MOVE, x + 30, y + 20);
        Editors.touch(layer, ACTION_UP, x + 30, y + 20);
        x += 30;
        y += 20;
        assertEquals(SQUARE, Editors.drawn(sticker).getPixel((int) x + 75, (int) y));

        // The corner at (x + 100, y + 100) is 141 px from the centre, and dragging to (x + 150, y
        // + 150) makes that 212 px. Afterwards x + 110 must be square, past the old reach of 80.
        Editors.touch(layer, ACTION_DOWN, x + 100, y + 100);
        Editors.touch(layer, ACTION_MOVE, x + 150, y + 150);
        Editors.touch(layer, ACTION_UP, x + 150, y + 150);
        assertEquals(SQUARE, Editors.drawn(sticker).getPixel((int) x + 110, (int) y));

        assertFalse(Editors.touch(layer, ACTION_DOWN, 2, 2));
        // The delete handle was 100 px up and left of the centre; finding it at 150 means a scale
        // of 1.5, which is 212 / 141.
        Editors.touch(layer, ACTION_DOWN, x - 150, y - 150);
        Editors.touch(layer, ACTION_UP, x - 150, y - 150);
        // Deleting must clear the view, the list and the current sticker together.
        assertEquals(0, ImageEdit_Activity.stickerLayout.getChildCount());
        assertEquals(0, ImageEdit_Activity.stickerViews.size());
        assertNull(ImageEdit_Activity.currentStickerView);
    }
}
