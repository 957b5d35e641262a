// Stands in for OnRefreshListener of the SmartRefreshLayout library.
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

/** Told when the layout starts refreshing; it ends with finishRefresh. */
public interface OnRefreshListener {
    void onRefresh(RefreshLayout refreshLayout);
}
