/*
 * Binds the blend-mode name rows. A tapped row is mapped to a PorterDuff mode through
 * ImageEdit_Activity.overlayModeOf and stored in a static field that outlives this list, and the
 * chosen row is highlighted.
 */
package com.brirelin.woman.wedding.dress.suit.photo.editor;

import android.graphics.Color;
import android.view.View;

import com.brirelin.woman.wedding.dress.suit.photo.editor.adapter.SimpleListAdapter;

import java.util.ArrayList;

/**
 * Blend-mode rows: each mode name; a tap sets ImageEdit_Activity.overlayMode for the next overlay.
 * The names run in the reverse order of getOverlayMode's cases, hence size - 1 - position.
 */
public class OverlayTypeClickListener implements SimpleListAdapter.RowListener<ImageEdit_Activity.TypeHolder> {
    public ImageEdit_Activity activity;
    public ArrayList<String> typesList;
    /**
     * Stays -1, leaving every row unhighlighted, until a tap.
     */
    public int chosenPosition = -1;

    public OverlayTypeClickListener(ImageEdit_Activity activity, ArrayList<String> typesList) {
        this.activity = activity;
        this.typesList = typesList;
    }

    @Override
    public ImageEdit_Activity.TypeHolder createHolder(View row) {
        return new ImageEdit_Activity.TypeHolder(row);
    }

    @Override
    public void bind(ImageEdit_Activity.TypeHolder holder, final int position) {
        ImageEdit_Activity.TypeHolder.getTypeLabel(holder).setText(typesList.get(position));
        ImageEdit_Activity.TypeHolder.getTypeLabel(holder).setBackgroundColor(position == chosenPosition
                ? activity.getResources().getColor(R.color.colorPrimary) : Color.TRANSPARENT);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With four names, row 0 asks for case 3 and row 3 for case 0. The field is
                // static, so the choice stays for later overlays and even for a new editor screen.
                ImageEdit_Activity.overlayMode = ImageEdit_Activity.overlayModeOf(activity, typesList.size() - 1 - position);
                chosenPosition = position;
                // Rebinding all rows clears the old highlight and draws the new one.
                ImageEdit_Activity.getOverlayTypeRecycler(activity).getAdapter().notifyDataSetChanged();
            }
        });
    }
}
