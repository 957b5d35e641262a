/*
 * Subclasses build a row view in createView and fill it in bind. This base keeps its own list of
 * items, wraps each view in a plain ViewHolder and passes the item and its position to bind. There
 * is one view type, so every row comes from the same createView.
 */
package com.bd.ad.v.game.center.gamedetail.adpter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the small lists of the game detail info tab: holds the items and binds one view per
 * item.
 */
abstract class DetailItemAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    protected final List<T> items = new ArrayList<>();

    /**
     * Replaces the contents of the list rather than the list itself, and null clears it; every
     * change redraws all rows.
     */
    public void setItems(List<T> list) {
        items.clear();
        if (list != null) {
            items.addAll(list);
        }
        notifyDataSetChanged();
    }

    /**
     * An out-of-range position such as -1 or size gives null instead of throwing.
     */
    protected T getItem(int position) {
        return position >= 0 && position < items.size() ? items.get(position) : null;
    }

    protected abstract View createView(ViewGroup parent);

    protected abstract void bind(View view, T item, int position);

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(createView(parent)) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bind(holder.itemView, items.get(position), position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
