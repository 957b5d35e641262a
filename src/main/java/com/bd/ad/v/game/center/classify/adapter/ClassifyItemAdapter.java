/*
 * Base of the classify lists: subclasses name the row layout and fill a row, while this class owns
 * the item list, inflates rows and sends clicks to one listener. setData replaces the whole list
 * and redraws every row.
 */
package com.bd.ad.v.game.center.classify.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bd.ad.v.game.center.base.ui.ItemClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * A list of items of one type, each in a row of one layout; a click on a row goes to the
 * listener with the row's item and position.
 */
public abstract class ClassifyItemAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Filled by copying from setData, so later changes to the caller's list are not seen.
     */
    protected final List<T> items = new ArrayList<>();
    private ItemClickListener<T> itemClickListener;

    protected abstract int getLayoutId();

    protected abstract void bind(View itemView, T item, int position);

    /** Shows the given list; null shows nothing. */
    public void setData(List<T> data) {
        items.clear();
        if (data != null) {
            items.addAll(data);
        }
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(ItemClickListener<T> listener) {
        itemClickListener = listener;
    }

    public T getItem(int position) {
        // Returns null for any position outside the list instead of throwing.
        return position >= 0 && position < items.size() ? items.get(position) : null;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(getLayoutId(), parent, false);
        // ViewHolder is abstract, so an empty anonymous subclass is made.
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        T item = items.get(position);
        bind(holder.itemView, item, position);
        // The listener is read at click time, so one set after binding still gets the click.
        holder.itemView.setOnClickListener(v -> {
            if (itemClickListener != null) {
                // The item is the one captured at bind time, while the position is looked up at
                // click time and can be NO_POSITION once the row has been removed.
                itemClickListener.onItemClick(v, item, holder.getBindingAdapterPosition());
            }
        });
    }
}
