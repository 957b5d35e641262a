// Stands in for RefreshState of the SmartRefreshLayout library.
package com.scwang.smartrefresh.layout.constant;

/** The states a SmartRefreshLayout passes through while refreshing or loading more. */
public enum RefreshState {
    None,
    PullDownToRefresh,
    PullUpToLoad,
    Refreshing,
    Loading,
    RefreshFinish,
    LoadFinish
}
