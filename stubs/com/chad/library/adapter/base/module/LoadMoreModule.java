// Stands in for LoadMoreModule of the BaseRecyclerViewAdapterHelper library.
package com.chad.library.adapter.base.module;

/** An adapter that implements this gets a BaseLoadMoreModule (getLoadMoreModule). */
public interface LoadMoreModule {
}
