/*
 * A RowListener makes and binds every row, while the item list only sets the row count.
 * ShowFiltersRunnable and the font, overlay and blend-mode listeners plug into this adapter.
 */
package com.brirelin.woman.wedding.dress.suit.photo.editor.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * One row for each item, inflated from layoutRes; the listener makes each row's holder and binds
 * its content and its tap.
 */
public class SimpleListAdapter<H extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<H> {

    public interface RowListener<H extends RecyclerView.ViewHolder> {
        H createHolder(View row);

        void bind(H holder, int position);
    }

    /**
     * Both callbacks read this field with no null check, so it must be set before the adapter is
     * attached to a list that lays out rows.
     */
    public RowListener<H> listener;
    /**
     * Raw, and read only for its size. The data each listener reads by position must hold at least
     * this many entries.
     */
    public List items;
    public int layoutRes;

    public SimpleListAdapter(List items, int layoutRes) {
        this.items = items;
        this.layoutRes = layoutRes;
    }

    @Override
    public H onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself. parent is still
        // passed so the row's layout params apply.
        return listener.createHolder(LayoutInflater.from(parent.getContext()).inflate(layoutRes, parent, false));
    }

    @Override
    public void onBindViewHolder(H holder, int position) {
        listener.bind(holder, position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
