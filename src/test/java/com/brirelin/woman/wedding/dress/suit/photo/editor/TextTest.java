/*
 * Checks the text tool step by step. The text icon opens textDialog, and its OK copies the typed
 * text into textPreview and shows textLayout. A font row sets the preview's typeface from assets
 * under fonts/, and the colour picker's OK sets the preview colour. doneText then turns the
 * preview into a StickerView in stickerViews, so the steps must run in this order. Done with no
 * text must only toast.
 */
package com.brirelin.woman.wedding.dress.suit.photo.editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.support.v7.app.AlertDialog;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.brirelin.woman.wedding.dress.suit.photo.editor.view.StickerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class TextTest {

    @Test
    public void typedTextInAChosenFontAndColourBecomesASticker() {
        ImageEdit_Activity activity = Editors.open(Editors.photo(300, 300, Color.WHITE)).get();
        activity.textIcon.performClick();
        ((EditText) activity.textDialog.findViewById(R.id.editText)).setText("Hi");
        activity.textDialog.findViewById(R.id.btn_ok).performClick();
        // Idling lets the dialog's dismissal and any posted work run before textLayout is checked.
        Editors.idle();
        assertEquals(View.VISIBLE, activity.textLayout.getVisibility());
        assertEquals("Hi", activity.textPreview.getText().toString());

        Editors.tapRow(activity.fontRecycler, 1);
        // Rather than compare Typeface objects, the font is checked by width: "Hi" measured with
        // the expected face must match within 0.01 px.
        Paint chosen = new Paint(activity.textPreview.getPaint());
        chosen.setTypeface(Typeface.createFromAsset(activity.assets, "fonts/" + activity.fontNames.get(1)));
        assertEquals(chosen.measureText("Hi"), activity.textPreview.getPaint().measureText("Hi"), 0.01);

        activity.selectColorIcon.performClick();
        Editors.idle();
        AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
        // The picker's view sits in the frame R.id.custom; its first child is the picker layout,
        // and that layout's first child is the wheel.
        View wheel = ((ViewGroup) ((ViewGroup) picker.findViewById(R.id.custom)).getChildAt(0)).getChildAt(0);
        // Straight left of the centre and at the rim: hue 180, full saturation.
        Editors.touch(wheel, MotionEvent.ACTION_DOWN, -1, wheel.getHeight() / 2f);
        // At x = -1 the offset is -(centre + 1), so the angle is 180 and the saturation (centre +
        // 1) / centre clamps to 1. The positive button hands on that colour, HSV(180, 1, 1).
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Editors.idle();
        assertEquals(Color.CYAN, activity.textPreview.getCurrentTextColor());

        // The sticker is read straight after the click, so it must be added within the click;
        // idling comes only before drawing.
        activity.doneText.performClick();
        StickerView sticker = (StickerView) ImageEdit_Activity.stickerViews.get(0);
        Editors.idle();
        Bitmap drawn = Editors.drawn(sticker);
        // Only pixels exactly Color.CYAN count, which leaves out anti-aliased edges; more than 50
        // shows the text was drawn in the chosen colour.
        int cyan = 0;
        for (int x = 0; x < drawn.getWidth(); x++) {
            for (int y = 0; y < drawn.getHeight(); y++) {
                cyan += drawn.getPixel(x, y) == Color.CYAN ? 1 : 0;
            }
        }
        assertTrue(cyan > 50);
    }

    @Test
    public void doneWithoutTextOnlyToasts() {
        ImageEdit_Activity activity = Editors.open(Editors.photo(300, 300, Color.WHITE)).get();
        // The text dialog was never opened, so there is no text, and done must stop at the toast
        // without adding a sticker.
        activity.doneText.performClick();
        assertEquals("Please Enter Text", ShadowToast.getTextOfLatestToast());
        assertEquals(0, ImageEdit_Activity.stickerViews.size());
    }
}
