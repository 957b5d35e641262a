// Stands in for OnLoadMoreListener of the BaseRecyclerViewAdapterHelper library.
package com.chad.library.adapter.base.listener;

/** Told when the list has shown its last item and wants the next page. */
public interface OnLoadMoreListener {
    void onLoadMore();
}
