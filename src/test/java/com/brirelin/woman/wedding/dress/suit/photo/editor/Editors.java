package com.brirelin.woman.wedding.dress.suit.photo.editor;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.brirelin.woman.wedding.dress.suit.photo.editor.utils.EditorUtils;

import org.robolectric.Robolectric;

/** Test helpers: the editor opened on a photo as MainActivity opens it, and touches. */
final class Editors {

    static ImageEdit_Activity open(Bitmap photo) {
        EditorUtils.selectedBitmap = photo;
        EditorUtils.selectedFilter = -1;
        ImageEdit_Activity.stickerViews.clear();
        ImageEdit_Activity.currentStickerView = null;
        ImageEdit_Activity activity = Robolectric.buildActivity(ImageEdit_Activity.class).setup().get();
        idle();
        return activity;
    }

    static Bitmap photo(int width, int height, int color) {
        Bitmap photo = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        photo.eraseColor(color);
        return photo;
    }

    static Bitmap shown(ImageView view) {
        return ((BitmapDrawable) view.getDrawable()).getBitmap();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static boolean touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        return view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
    }

    static void tapRow(android.support.v7.widget.RecyclerView list, int position) {
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        idle();
    }
}
