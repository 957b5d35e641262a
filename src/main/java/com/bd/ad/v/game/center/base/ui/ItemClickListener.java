package com.bd.ad.v.game.center.base.ui;

import android.view.View;

/**
 * Told when an item of a list view is clicked.
 */
public interface ItemClickListener<T> {
    void onItemClick(View view, T item, int position);
}
