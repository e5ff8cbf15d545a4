/*
 * Checks the hand-off from MainActivity to the editor. MainActivity must ask for a photo with
 * ACTION_GET_CONTENT at launch. The answer is replayed by hand, and the editor is built from the
 * intent MainActivity starts in reply. That editor must show the decoded photo in mainImage, and
 * MainActivity must then be finishing.
 */
package com.brirelin.woman.wedding.dress.suit.photo.editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void aPhotoAnsweredOpensTheEditorShowingIt() {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // PNG is lossless, so the single colour written here can be compared exactly after
        // decoding.
        Editors.photo(40, 30, 0xFF336699).compress(Bitmap.CompressFormat.PNG, 100, png);
        Uri uri = Uri.parse("content://photos/1");
        // The stream is registered before any activity is set up, so the URI resolves whichever
        // step opens it.
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver())
                .registerInputStream(uri, new ByteArrayInputStream(png.toByteArray()));
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        ShadowActivity shadow = shadowOf(main);
        // This same intent goes back to receiveResult, which matches it to the request code
        // MainActivity used.
        Intent request = shadow.getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, request.getAction());
        shadow.receiveResult(request, Activity.RESULT_OK, new Intent().setData(uri));

        ImageEdit_Activity editor = Robolectric.buildActivity(ImageEdit_Activity.class, shadow.getNextStartedActivity()).setup().get();
        Bitmap shown = Editors.shown(editor.mainImage);
        // Width 40 and the centre pixel (20, 15) of the 40 by 30 photo show it unscaled in width
        // and unchanged in colour.
        assertEquals(40, shown.getWidth());
        assertEquals(0xFF336699, shown.getPixel(20, 15));
        assertTrue(main.isFinishing());
    }
}
