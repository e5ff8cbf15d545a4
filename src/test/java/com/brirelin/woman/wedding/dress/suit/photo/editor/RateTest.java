/*
 * Checks that the rate prompt follows the editor's resumes, since the test only pauses and resumes
 * one ImageEdit_Activity. With the resume from opening, 13 more make fourteen and show nothing,
 * and the fifteenth shows the prompt. Its positive answer opens the app's market page, and the
 * prompt returns within five resumes. After its negative answer, five more resumes build no new
 * dialog.
 */
package com.brirelin.woman.wedding.dress.suit.photo.editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class RateTest {

    /**
     * Each round idles first, so work posted by the last resume runs before one more pause and
     * resume is counted.
     */
    private static void resume(ActivityController<ImageEdit_Activity> editor, int times) {
        for (int resume = 0; resume < times; resume++) {
            Editors.idle();
            editor.pause().resume();
        }
    }

    @Test
    public void theRatePromptShowsOnTheFifteenthResumeUntilNoThanks() {
        ActivityController<ImageEdit_Activity> editor = Editors.open(Editors.photo(300, 300, Color.WHITE));
        resume(editor, 13);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        resume(editor, 1);
        AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(editor.get().getString(R.string.rate_app_description), shadowOf(prompt).getMessage());
        // The test idles before looking for the started activity, so the market intent may be
        // posted rather than started inside the click.
        prompt.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Editors.idle();
        assertEquals(Uri.parse("market://details?id=" + editor.get().getPackageName()),
                shadowOf(editor.get()).getNextStartedActivity().getData());

        // The positive answer does not stop the prompt: a new dialog is expected within five
        // resumes, and its negative button is pressed.
        resume(editor, 5);
        prompt = ShadowAlertDialog.getLatestAlertDialog();
        prompt.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        resume(editor, 5);
        // Getting the same dialog object back proves none was built in the last five resumes.
        assertSame(prompt, ShadowAlertDialog.getLatestAlertDialog());
    }
}
