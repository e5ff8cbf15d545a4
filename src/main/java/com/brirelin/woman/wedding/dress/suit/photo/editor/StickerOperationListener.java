/*
 * Connects one StickerView to the editor's static sticker state: the layout that holds stickers,
 * the list of them and the one in edit mode.
 */
package com.brirelin.woman.wedding.dress.suit.photo.editor;

import com.brirelin.woman.wedding.dress.suit.photo.editor.view.StickerView;

/** A sticker's delete handle removes it; a touch on it makes it the only one in edit mode. */
public class StickerOperationListener implements StickerView.OperationListener {
    public StickerView stickerView;

    public StickerOperationListener(StickerView stickerView) {
        this.stickerView = stickerView;
    }

    @Override
    public void onDeleteClick() {
        // Removed from both the layout and the list so neither keeps a deleted sticker.
        // currentStickerView is also cleared so later taps do not act on a detached view.
        ImageEdit_Activity.stickerLayout.removeView(stickerView);
        ImageEdit_Activity.stickerViews.remove(stickerView);
        if (ImageEdit_Activity.currentStickerView == stickerView) {
            ImageEdit_Activity.currentStickerView = null;
        }
    }

    @Override
    public void onEdit(StickerView sticker) {
        // Switching the previous sticker off first keeps at most one sticker showing its frame and
        // handles.
        if (ImageEdit_Activity.currentStickerView != null) {
            ImageEdit_Activity.currentStickerView.setInEdit(false);
        }
        ImageEdit_Activity.currentStickerView = sticker;
        sticker.setInEdit(true);
    }
}
