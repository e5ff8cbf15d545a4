/*
 * Launches the system picker for any image. It decodes the chosen one into
 * EditorUtils.selectedBitmap and opens ImageEdit_Activity, handing the photo over through that
 * static field rather than the Intent.
 */
package com.brirelin.woman.wedding.dress.suit.photo.editor;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;

import com.brirelin.woman.wedding.dress.suit.photo.editor.utils.EditorUtils;

import java.io.IOException;
import java.io.InputStream;

/** The launcher: asks for a photo and opens the editor on it. */
public class MainActivity extends AppCompatActivity {
    public static final int PICK_PHOTO = 1;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // No layout is set, because this screen only launches the picker and waits for its answer.
        startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), PICK_PHOTO);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other result, such as a cancelled picker, skips the editor.
        if (resultCode == RESULT_OK) {
            try (InputStream in = getContentResolver().openInputStream(data.getData())) {
                EditorUtils.selectedBitmap = BitmapFactory.decodeStream(in);
                startActivity(new Intent(this, ImageEdit_Activity.class));
            } catch (IOException e) {
                Log.e("MainActivity", e.getMessage());
            }
        }
        // Reached on every result, so this screen closes whether or not the editor opened.
        finish();
    }
}
