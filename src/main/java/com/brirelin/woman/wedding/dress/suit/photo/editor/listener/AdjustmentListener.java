/*
 * Callbacks a brightness bar sends to its owner, implemented by AdjustmentHandler.
 */
package com.brirelin.woman.wedding.dress.suit.photo.editor.listener;

/** Told of the adjustment bars: a brightness change, and the start of a drag. */
public interface AdjustmentListener {
    void onBrightnessChanged(int value);

    void onEditStarted();
}
