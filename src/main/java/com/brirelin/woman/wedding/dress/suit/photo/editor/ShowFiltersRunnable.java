/*
 * Shows the filter panel. On the first run it builds the list, using itself as the row binder over
 * the four filters and a 120 by 120 thumbnail of the source photo.
 */
package com.brirelin.woman.wedding.dress.suit.photo.editor;

import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import c.j.a.b.a_2;
import com.brirelin.woman.wedding.dress.suit.photo.editor.adapter.SimpleListAdapter;
import com.brirelin.woman.wedding.dress.suit.photo.editor.utils.EditorUtils;

import java.util.Arrays;
import java.util.List;

/**
 * Shows the filter panel. The first time, it fills the filter list: each row shows its filter on a
 * small copy of the photo, and a tap shows that filter on the photo and puts the bars back.
 */
public class ShowFiltersRunnable implements Runnable, SimpleListAdapter.RowListener<ImageEdit_Activity.ThumbnailHolder> {
    public ImageEdit_Activity activity;
    /**
     * Row positions index this list, and a tapped position is stored in
     * EditorUtils.selectedFilter, so reordering the list changes what a stored index means.
     */
    public List<a_2> filters = Arrays.asList(new a_2(), new a_2(new c.j.a.b.a.c_2(1.5f)),
            new a_2(new c.j.a.b.a.d_2(0f)), new a_2(new c.j.a.b.a.a_2(40), new c.j.a.b.a.d_2(1.5f)));
    public Bitmap thumbnailSource;

    public ShowFiltersRunnable(ImageEdit_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        EditorUtils.showView(ImageEdit_Activity.getFilterContainer(activity));
        RecyclerView filterRecycler = ImageEdit_Activity.getFilterRecycler(activity);
        // A null adapter marks the first run. Later runs only make the panel visible and keep the
        // list and its thumbnail.
        if (filterRecycler.getAdapter() == null) {
            // Scaled without keeping the aspect ratio, so a 300 by 150 photo becomes a squashed
            // square. Thumbnails come from sourceBitmap, not from the edited image.
            thumbnailSource = Bitmap.createScaledBitmap(ImageEdit_Activity.getSourceBitmap(activity), 120, 120, false);
            SimpleListAdapter<ImageEdit_Activity.ThumbnailHolder> adapter = new SimpleListAdapter<>(filters, R.layout.graphics_overlay);
            // Set before setAdapter, because the adapter calls its listener as soon as the list
            // lays out rows.
            adapter.listener = this;
            filterRecycler.setAdapter(adapter);
        }
    }

    @Override
    public ImageEdit_Activity.ThumbnailHolder createHolder(View row) {
        return new ImageEdit_Activity.ThumbnailHolder(row);
    }

    @Override
    public void bind(ImageEdit_Activity.ThumbnailHolder holder, final int position) {
        // Each bind filters the thumbnail anew, so scrolling back to a row repeats that work.
        ImageEdit_Activity.ThumbnailHolder.getThumbView(holder).setImageBitmap(filters.get(position).a(thumbnailSource));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EditorUtils.selectedFilter = position;
                // The filter goes to the activity first, and the filter bars are reset after it.
                activity.a(filters.get(position));
                activity.resetFilterSliders();
            }
        });
    }
}
