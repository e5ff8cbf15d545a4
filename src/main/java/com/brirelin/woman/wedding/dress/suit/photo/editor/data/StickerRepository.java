/*
 * Builds one StickerItem for each name under the assets folder stickers. Each path is prefixed so
 * StickerAdapter can open it from the asset root.
 */
package com.brirelin.woman.wedding.dress.suit.photo.editor.data;

import android.content.Context;
import android.util.Log;

import com.brirelin.woman.wedding.dress.suit.photo.editor.model.StickerItem;

import java.io.IOException;
import java.util.ArrayList;

/** The stickers: one for each image under assets/stickers. */
public class StickerRepository {
    public Context context;

    public StickerRepository(Context context) {
        this.context = context;
    }

    public ArrayList<StickerItem> getStickers() {
        ArrayList<StickerItem> stickers = new ArrayList<>();
        try {
            for (String name : context.getAssets().list("stickers")) {
                stickers.add(new StickerItem("stickers/" + name));
            }
        } catch (IOException e) {
            Log.e("StickerRepository", e.getMessage());
        }
        return stickers;
    }
}
