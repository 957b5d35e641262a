// Stands in for RefreshFooter of the SmartRefreshLayout library.
package com.scwang.smartrefresh.layout.api;

/** The view shown below the content while loading more. */
public interface RefreshFooter extends RefreshInternal {
    /** Shows or hides the "no more data" look; returns whether the footer has such a look. */
    boolean setNoMoreData(boolean noMoreData);
}
