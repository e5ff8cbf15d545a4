/*
 * Test helpers for ImageEdit_Activity under Robolectric. They open the editor on a plain-colour
 * photo, run posted main-looper work, and reach rows, shown bitmaps and touch dispatch.
 */
package com.brirelin.woman.wedding.dress.suit.photo.editor;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.brirelin.woman.wedding.dress.suit.photo.editor.utils.EditorUtils;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** Test helpers: the editor opened on a photo as MainActivity opens it, and touches. */
final class Editors {

    /** Clears the editor's static state, which outlives a screen, and opens it on photo. */
    static ActivityController<ImageEdit_Activity> open(Bitmap photo) {
        // Static fields outlive the previous test's activity, so each is set back to its starting
        // value before setup.
        EditorUtils.selectedBitmap = photo;
        EditorUtils.selectedFilter = -1;
        EditorUtils.resumeCount = 0;
        ImageEdit_Activity.stickerViews.clear();
        ImageEdit_Activity.currentStickerView = null;
        ImageEdit_Activity.overlayMode = PorterDuff.Mode.OVERLAY;
        ActivityController<ImageEdit_Activity> controller = Robolectric.buildActivity(ImageEdit_Activity.class).setup();
        // setup only drives the lifecycle. Tasks posted to the paused main looper wait until idle
        // runs them.
        idle();
        return controller;
    }

    static Bitmap photo(int width, int height, int color) {
        Bitmap photo = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        photo.eraseColor(color);
        return photo;
    }

    static Bitmap shown(ImageView view) {
        // Assumes the view holds a BitmapDrawable, as setImageBitmap gives. Any other drawable
        // fails the cast.
        return ((BitmapDrawable) view.getDrawable()).getBitmap();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static boolean touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // Down time equals event time and meta state 0 means no modifier keys. dispatchTouchEvent
        // lets the view's own touch handling run.
        return view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
    }

    /** A row of list, made and bound by its adapter. */
    static RecyclerView.ViewHolder row(RecyclerView list, int position) {
        RecyclerView.Adapter adapter = list.getAdapter();
        // The holder is created and bound directly, without layout, so a row can be read even
        // where the list has not laid it out.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, 0);
        adapter.bindViewHolder(holder, position);
        return holder;
    }

    static void tapRow(RecyclerView list, int position) {
        row(list, position).itemView.performClick();
        // Idles afterwards so any work the click posted has run before the test checks.
        idle();
    }

    /** The view drawn into a bitmap of its size. */
    static Bitmap drawn(View view) {
        // The view must already be laid out with nonzero width and height, or createBitmap throws.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }
}
