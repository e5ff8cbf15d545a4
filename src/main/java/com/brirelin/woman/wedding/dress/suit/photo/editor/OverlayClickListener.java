/*
 * Binds each overlay row to a drawable resource id taken from the activity's list at the same
 * position. A tap asks the activity to apply that overlay by index.
 */
package com.brirelin.woman.wedding.dress.suit.photo.editor;

import android.view.View;

import com.brirelin.woman.wedding.dress.suit.photo.editor.adapter.SimpleListAdapter;

/** Overlay rows: each overlay image; a tap draws that overlay over the photo. */
public class OverlayClickListener implements SimpleListAdapter.RowListener<ImageEdit_Activity.ThumbnailHolder> {
    public ImageEdit_Activity activity;

    public OverlayClickListener(ImageEdit_Activity activity) {
        this.activity = activity;
    }

    @Override
    public ImageEdit_Activity.ThumbnailHolder createHolder(View row) {
        return new ImageEdit_Activity.ThumbnailHolder(row);
    }

    @Override
    public void bind(ImageEdit_Activity.ThumbnailHolder holder, final int position) {
        // The list holds resource ids, so the row shows the drawable directly with no decoding
        // here.
        ImageEdit_Activity.ThumbnailHolder.getThumbView(holder)
                .setImageResource(ImageEdit_Activity.getOverlayResIds(activity).get(position));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is final and captured per bind, so it names the row this listener was
                // last bound to.
                activity.applyOverlay(position);
            }
        });
    }
}
