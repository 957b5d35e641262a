// Stands in for OnLoadMoreListener of the SmartRefreshLayout library.
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

/** Told when the layout starts loading more; it ends with finishLoadMore. */
public interface OnLoadMoreListener {
    void onLoadMore(RefreshLayout refreshLayout);
}
