/*
 * Binds a list of icon URIs to square ImageViews built in code, one per position. A tap reports
 * the holder's position at click time to an optional listener. Dark mode gives every icon a black
 * background, and nothing here turns it back off.
 */
package com.bd.ad.v.game.center.emoji.faceview.adapter;

import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * The category icons below the face panel, one per emoji category.
 */
public class FacePanelBottomAdapter extends RecyclerView.Adapter<FacePanelBottomAdapter.IconHolder> {

    private final Context context;

    private List<Uri> data = new ArrayList<>();

    private OnItemClickListener onItemClickListener;

    private boolean darkMode;

    public FacePanelBottomAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<Uri> data) {
        // A null list is stored as an empty list, so getItemCount and onBindViewHolder never touch
        // null. No notify call is made here, so rows already shown stay as they are until the
        // adapter is notified.
        this.data = data == null ? new ArrayList<>() : data;
    }

    public void setDarkMode() {
        darkMode = true;
        // Rebinding every row applies the black background to icons that are already on screen.
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    @NonNull
    @Override
    public IconHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The icon is 40 dp square, so density 2.75 gives 110 px.
        int size = (int) (40 * context.getResources().getDisplayMetrics().density);
        ImageView imageView = new ImageView(context);
        imageView.setLayoutParams(new RecyclerView.LayoutParams(size, size));
        imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        return new IconHolder(imageView);
    }

    @Override
    public void onBindViewHolder(@NonNull IconHolder holder, int position) {
        ImageView imageView = (ImageView) holder.itemView;
        imageView.setImageURI(data.get(position));
        imageView.setBackgroundColor(darkMode ? Color.BLACK : Color.TRANSPARENT);
        imageView.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                // The position is read when the click happens, so it stays correct after items
                // move. It is RecyclerView.NO_POSITION while the holder is being removed.
                onItemClickListener.onItemClick(v, holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    static class IconHolder extends RecyclerView.ViewHolder {
        IconHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
