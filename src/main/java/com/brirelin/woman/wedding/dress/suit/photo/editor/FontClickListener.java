/*
 * Binds each font row for a SimpleListAdapter by loading a typeface from the app's assets by its
 * name. It remembers which row was tapped so that only that row is highlighted.
 */
package com.brirelin.woman.wedding.dress.suit.photo.editor;

import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;

import com.brirelin.woman.wedding.dress.suit.photo.editor.adapter.SimpleListAdapter;

/** Font rows: each font name written in its own font; a tap sets that font on the text preview. */
public class FontClickListener implements SimpleListAdapter.RowListener<ImageEdit_Activity.FontHolder> {
    public ImageEdit_Activity activity;
    /**
     * Stays -1 until the first tap, so no row starts highlighted.
     */
    public int chosenPosition = -1;

    public FontClickListener(ImageEdit_Activity activity) {
        this.activity = activity;
    }

    @Override
    public ImageEdit_Activity.FontHolder createHolder(View row) {
        return new ImageEdit_Activity.FontHolder(row);
    }

    @Override
    public void bind(ImageEdit_Activity.FontHolder holder, final int position) {
        String name = ImageEdit_Activity.getFontNames(activity).get(position);
        // Built afresh on every bind: a name such as x.ttf is read from fonts/x.ttf in the assets.
        final Typeface typeface = Typeface.createFromAsset(activity.assets, "fonts/" + name);
        ImageEdit_Activity.FontHolder.getFontLabel(holder).setText(name);
        ImageEdit_Activity.FontHolder.getFontLabel(holder).setTypeface(typeface);
        ImageEdit_Activity.FontHolder.getFontContainer(holder).setBackgroundColor(position == chosenPosition
                ? activity.getResources().getColor(R.color.colorPrimary) : Color.TRANSPARENT);
        // The new listener captures this bind's typeface and position, so a recycled holder acts
        // for the row it was last bound to.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ImageEdit_Activity.getTextPreview(activity).setTypeface(typeface);
                chosenPosition = position;
                // Rebinding every row moves the highlight, because the old row no longer matches
                // chosenPosition and turns transparent.
                ImageEdit_Activity.getFontRecycler(activity).getAdapter().notifyDataSetChanged();
            }
        });
    }
}
