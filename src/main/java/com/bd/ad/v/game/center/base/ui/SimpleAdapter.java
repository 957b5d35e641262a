package com.bd.ad.v.game.center.base.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * A RecyclerView adapter over a plain list of items: subclasses make the holders and bind one
 * item to each.
 */
public abstract class SimpleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List items;

    public SimpleAdapter() {
        this(new ArrayList());
    }

    public SimpleAdapter(List items) {
        this.items = items != null ? items : new ArrayList();
    }

    public List getData() {
        return items;
    }

    /** Shows items instead of the current list. */
    public void setData(List items) {
        this.items = items != null ? items : new ArrayList();
        notifyDataSetChanged();
    }

    public Object getItem(int position) {
        return position >= 0 && position < items.size() ? items.get(position) : null;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return onCreateItemViewHolder(LayoutInflater.from(parent.getContext()), parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // A click on the item view goes to onItemClick with the item at the holder's place then;
        // set before binding, so a listener the subclass sets on the view wins.
        holder.itemView.setOnClickListener(v -> {
            int at = holder.getAdapterPosition();
            if (at != RecyclerView.NO_POSITION) {
                onItemClick(v, getItem(at), at);
            }
        });
        onBindItemViewHolder(holder, getItem(position), position);
    }

    /** Called when an item view is clicked; subclasses handle the click and call through here. */
    public void onItemClick(View view, Object item, int position) {
    }

    public abstract RecyclerView.ViewHolder onCreateItemViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType);

    public abstract void onBindItemViewHolder(RecyclerView.ViewHolder holder, Object item, int position);
}
