package com.bd.ad.v.game.center.community.detail.util;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Asks for the next page when a linear list is scrolled down to within a few rows of its end.
 */
public abstract class AbsScrollListener extends RecyclerView.OnScrollListener {

    private static final int PRELOAD_ROWS = 3;

    public abstract void onLoadMore();

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        if (dy <= 0 || !(recyclerView.getLayoutManager() instanceof LinearLayoutManager)) {
            return;
        }
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        int lastVisible = layoutManager.findLastVisibleItemPosition();
        if (lastVisible >= layoutManager.getItemCount() - 1 - PRELOAD_ROWS) {
            onLoadMore();
        }
    }
}
