// Stands in for OnItemClickListener of the BaseRecyclerViewAdapterHelper library.
package com.chad.library.adapter.base.listener;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

/** Told when an item row is clicked; position is the item's data position. */
public interface OnItemClickListener {
    void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position);
}
