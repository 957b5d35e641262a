/*
 * Keeps its own list of LauncherAppItem and at most one header row, a LinearLayout that is created
 * lazily. Adapter positions are data indexes shifted by headerCount(), which is 0 or 1. The
 * RecyclerView is captured on attach so getViewByPosition can find laid-out tiles, and each tile
 * is bound with its data index rather than its adapter position.
 */
package com.bd.ad.v.game.center.home.launcher.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bd.ad.v.game.center.R;
import com.bd.ad.v.game.center.home.launcher.bean.LauncherAppItem;
import com.bd.ad.v.game.center.home.launcher.view.HomeLauncherItemView;

import java.util.ArrayList;
import java.util.List;

/**
 * The launcher strip's adapter: a header row (the leading spacer) and then one tile per game.
 * Positions given to and taken from callers are indexes into getData().
 */
public class HomeLauncherAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_HEADER = 1;
    private static final int TYPE_ITEM = 2;

    /**
     * getData returns this live list, so edits made through it are not followed by any notify
     * call.
     */
    private final List<LauncherAppItem> data = new ArrayList<>();
    private LinearLayout headerLayout;
    private RecyclerView recyclerView;

    public List<LauncherAppItem> getData() {
        return data;
    }

    /**
     * Copies the items into the list and rebinds everything. A null argument simply empties the
     * strip.
     */
    public void setData(List<LauncherAppItem> items) {
        data.clear();
        if (items != null) {
            data.addAll(items);
        }
        notifyDataSetChanged();
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    /**
     * Adds view to the header row at index (-1: at the end); orientation is the row's
     * LinearLayout orientation.
     */
    public int addHeaderView(View view, int index, int orientation) {
        // The header LinearLayout is built on the first call with that view's context and the
        // given orientation. On later calls the orientation argument has no effect.
        boolean created = headerLayout == null;
        if (created) {
            headerLayout = new LinearLayout(view.getContext());
            headerLayout.setOrientation(orientation);
            headerLayout.setLayoutParams(new RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        int childCount = headerLayout.getChildCount();
        // An index out of range falls back to the end. With 2 children, index -1 or 5 becomes 2,
        // while index 1 inserts between them.
        int target = index < 0 || index > childCount ? childCount : index;
        headerLayout.addView(view, target);
        // Only the first header view adds an adapter item at position 0. Later views go into the
        // existing row, which lays itself out again.
        if (created) {
            notifyItemInserted(0);
        }
        return target;
    }

    private int headerCount() {
        return headerLayout == null ? 0 : 1;
    }

    /** The view with viewId in the tile of the game at position, or null when it is not laid out. */
    public View getViewByPosition(int position, int viewId) {
        if (recyclerView == null) {
            return null;
        }
        // Adds the header offset to turn a data index into a layout position. With a header, game
        // 0 sits at position 1. The result is null when that tile is off screen.
        RecyclerView.ViewHolder holder = recyclerView.findViewHolderForLayoutPosition(position + headerCount());
        return holder == null ? null : holder.itemView.findViewById(viewId);
    }

    @Override
    public int getItemCount() {
        return headerCount() + data.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Only position 0 can be the header, and only once a header row exists.
        return position < headerCount() ? TYPE_HEADER : TYPE_ITEM;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_HEADER) {
            // Every header holder reuses the same headerLayout. If it still has a parent from an
            // earlier holder, adding it to a new one would throw, so it is detached first.
            ViewGroup oldParent = (ViewGroup) headerLayout.getParent();
            if (oldParent != null) {
                oldParent.removeView(headerLayout);
            }
            return new RecyclerView.ViewHolder(headerLayout) {
            };
        }
        HomeLauncherItemView itemView = new HomeLauncherItemView(parent.getContext());
        // Every game tile gets the id R.id.item.
        itemView.setId(R.id.item);
        return new RecyclerView.ViewHolder(itemView) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The header holder is skipped because it shows the header row itself. For a tile,
        // position 3 with a header maps to data index 2.
        if (holder.itemView instanceof HomeLauncherItemView) {
            int index = position - headerCount();
            ((HomeLauncherItemView) holder.itemView).bind(data.get(index), index, recyclerView);
        }
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // Only one RecyclerView is kept. Detaching clears it, and getViewByPosition then returns
        // null.
        this.recyclerView = recyclerView;
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        this.recyclerView = null;
    }
}
