// Stands in for RefreshHeader of the SmartRefreshLayout library.
package com.scwang.smartrefresh.layout.api;

/** The view shown above the content while pulling down to refresh. */
public interface RefreshHeader extends RefreshInternal {
}
