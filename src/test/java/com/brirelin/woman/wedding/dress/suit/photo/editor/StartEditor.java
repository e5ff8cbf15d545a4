/*
 * Runs the editor for a look rather than a check, and asserts nothing. It follows
 * MainActivityTest's hand-off, but answers with a file URI from the photo property. It then draws
 * the whole window into an ARGB_8888 bitmap and writes it as a PNG.
 */
package com.brirelin.woman.wedding.dress.suit.photo.editor;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * The start, with Robolectric as the host: mvn -q test -Dtest=StartEditor -Dphoto=PATH answers
 * MainActivity's photo request with that file, opens the editor and writes its window to
 * target/editor.png.
 */
@RunWith(RobolectricTestRunner.class)
public class StartEditor {

    @Test
    public void start() throws IOException {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        ShadowActivity shadow = shadowOf(main);
        Intent request = shadow.getNextStartedActivityForResult().intent;
        // Without -Dphoto, getProperty returns null and new File(null) throws NullPointerException
        // before any result is delivered.
        shadow.receiveResult(request, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(new File(System.getProperty("photo")))));
        ImageEdit_Activity editor = Robolectric.buildActivity(ImageEdit_Activity.class, shadow.getNextStartedActivity()).setup().get();
        // Idling first lets queued main-looper work finish before the window is drawn.
        Editors.idle();
        View window = editor.getWindow().getDecorView();
        // The decor view's size comes from setup's layout pass; a width or height of 0 makes
        // createBitmap throw IllegalArgumentException.
        Bitmap picture = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(picture));
        // The relative path resolves against the working directory; if target is missing,
        // FileOutputStream throws FileNotFoundException.
        File out = new File("target/editor.png").getAbsoluteFile();
        try (FileOutputStream stream = new FileOutputStream(out)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        System.out.println("Editor window: " + out);
    }
}
