// Stands in for OnItemChildClickListener of the BaseRecyclerViewAdapterHelper library.
package com.chad.library.adapter.base.listener;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

/** Told when a view registered with addChildClickViewIds is clicked inside an item row. */
public interface OnItemChildClickListener {
    void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position);
}
