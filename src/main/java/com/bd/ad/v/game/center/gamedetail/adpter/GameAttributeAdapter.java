/*
 * A standalone adapter, not built on DetailItemAdapter, that makes an 11-size text view per tag
 * and colors it from the tag's color string. Each holder remembers the view's first text colors,
 * so a recycled view that showed a parsed color can return to the default when the next tag's
 * color fails to parse.
 */
package com.bd.ad.v.game.center.gamedetail.adpter;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bd.ad.v.game.center.api.bean.GameAttributeItemModel;
import com.bd.ad.v.game.center.utils.DensityUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows a game's attribute tags in a row, each name in its own color.
 */
public class GameAttributeAdapter extends RecyclerView.Adapter<GameAttributeAdapter.AttributeHolder> {
    private final List<GameAttributeItemModel> items = new ArrayList<>();

    public void setItems(List<GameAttributeItemModel> list) {
        // Copies the tags into its own list; null empties it.
        items.clear();
        if (list != null) {
            items.addAll(list);
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public AttributeHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TextView view = new TextView(parent.getContext());
        // setTextSize(float) is in sp, unlike the dp sizes used in DetailViews.
        view.setTextSize(11);
        int padding = DensityUtils.dp2px(6f);
        view.setPadding(padding, 0, padding, 0);
        return new AttributeHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull AttributeHolder holder, int position) {
        GameAttributeItemModel item = items.get(position);
        holder.text.setText(item.getName());
        try {
            // A missing or malformed color falls back to the text's default color.
            holder.text.setTextColor(Color.parseColor(item.getColor()));
        } catch (Exception ignored) {
            // Resetting is needed because holders are reused; without it, a row would keep the
            // previous tag's color.
            holder.text.setTextColor(holder.defaultColors);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class AttributeHolder extends RecyclerView.ViewHolder {
        final TextView text;
        final ColorStateList defaultColors;

        AttributeHolder(TextView view) {
            super(view);
            text = view;
            // Read at creation, before any bind changes the color, so it stays the default for the
            // holder's whole life.
            defaultColors = view.getTextColors();
        }
    }
}
