/*
 * Lists StickerItem assets as thumbnail rows. Each bind decodes the sticker image from assets and
 * shows it, and a tap hands that same Bitmap to ImageEdit_Activity.addSticker.
 */
package com.brirelin.woman.wedding.dress.suit.photo.editor.adapter;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brirelin.woman.wedding.dress.suit.photo.editor.ImageEdit_Activity;
import com.brirelin.woman.wedding.dress.suit.photo.editor.R;
import com.brirelin.woman.wedding.dress.suit.photo.editor.model.StickerItem;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

/** The sticker list: each row shows its sticker image, and a tap adds that image as a sticker. */
public class StickerAdapter extends RecyclerView.Adapter<ImageEdit_Activity.ThumbnailHolder> {
    public Activity activity;
    public ArrayList<StickerItem> stickers;

    public StickerAdapter(Activity activity, ArrayList<StickerItem> stickers) {
        this.activity = activity;
        this.stickers = stickers;
    }

    @Override
    public ImageEdit_Activity.ThumbnailHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ImageEdit_Activity.ThumbnailHolder(LayoutInflater.from(activity).inflate(R.layout.graphics_overlay, parent, false));
    }

    @Override
    public void onBindViewHolder(ImageEdit_Activity.ThumbnailHolder holder, int position) {
        // Decoded again on every bind with no cache, so each rebind reads the asset anew.
        final Bitmap bitmap = decode(stickers.get(position).path);
        ImageEdit_Activity.ThumbnailHolder.getThumbView(holder).setImageBitmap(bitmap);
        // The click captures the Bitmap decoded for this bind, which is null if decode failed.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ImageEdit_Activity.addSticker(bitmap);
            }
        });
    }

    private Bitmap decode(String path) {
        // try-with-resources closes the asset stream whether decoding succeeds or throws.
        try (InputStream in = activity.getAssets().open(path)) {
            return BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            Log.e("StickerAdapter", e.getMessage());
            return null;
        }
    }

    @Override
    public int getItemCount() {
        return stickers.size();
    }
}
