// Stands in for OnItemLongClickListener of the BaseRecyclerViewAdapterHelper library.
package com.chad.library.adapter.base.listener;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

/** Told when an item row is long-pressed; returns whether it consumed the press. */
public interface OnItemLongClickListener {
    boolean onItemLongClick(BaseQuickAdapter<?, ?> adapter, View view, int position);
}
