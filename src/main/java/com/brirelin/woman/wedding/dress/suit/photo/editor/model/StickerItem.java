/*
 * An asset path such as stickers/name, which StickerAdapter opens and decodes.
 */
package com.brirelin.woman.wedding.dress.suit.photo.editor.model;

/** One sticker: the asset path of its image. */
public class StickerItem {
    public String path;

    public StickerItem(String path) {
        this.path = path;
    }
}
