/*
 * These static fields carry values across screens for as long as the process lives, so tests reset
 * them before each editor opens.
 */
package com.brirelin.woman.wedding.dress.suit.photo.editor.utils;

import android.graphics.Bitmap;
import android.view.View;

/**
 * State shared between the screens (the photo being edited, the resume count, the chosen filter)
 * and the show and hide calls of the panels.
 */
public class EditorUtils {
    /**
     * Set by MainActivity before it starts the editor.
     */
    public static Bitmap selectedBitmap;
    public static int resumeCount;
    /**
     * -1 means no filter row has been tapped.
     */
    public static int selectedFilter = -1;

    public static void hideView(View view) {
        // GONE, unlike INVISIBLE, also frees the view's layout space.
        view.setVisibility(View.GONE);
    }

    public static void showView(View view) {
        view.setVisibility(View.VISIBLE);
    }
}
