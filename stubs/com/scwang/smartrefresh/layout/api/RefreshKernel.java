// Stands in for RefreshKernel of the SmartRefreshLayout library.
package com.scwang.smartrefresh.layout.api;

/** What a header or footer may ask of the layout that holds it. */
public interface RefreshKernel {
    RefreshLayout getRefreshLayout();

    /** Paints the area behind the header or footer in the given color. */
    RefreshKernel requestDrawBackgroundFor(RefreshInternal internal, int backgroundColor);
}
