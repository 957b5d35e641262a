// Stands in for BaseMultiTypeDelegate of the BaseRecyclerViewAdapterHelper library.
package com.chad.library.adapter.base.delegate;

import java.util.List;

/** Tells a BaseDelegateMultiAdapter the view type of each item. */
public abstract class BaseMultiTypeDelegate<T> {
    public abstract int getItemType(List<? extends T> data, int position);
}
