// Stands in for BaseDelegateMultiAdapter of the BaseRecyclerViewAdapterHelper library.
package com.chad.library.adapter.base;

import com.chad.library.adapter.base.delegate.BaseMultiTypeDelegate;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

/** An adapter that asks its BaseMultiTypeDelegate for each item's view type. */
public abstract class BaseDelegateMultiAdapter<T, VH extends BaseViewHolder> extends BaseQuickAdapter<T, VH> {
    private BaseMultiTypeDelegate<T> multiTypeDelegate;

    public BaseDelegateMultiAdapter(List<T> data) {
        super(0, data);
    }

    public void setMultiTypeDelegate(BaseMultiTypeDelegate<T> delegate) {
        this.multiTypeDelegate = delegate;
    }

    @Override
    protected int getDefItemViewType(int position) {
        if (multiTypeDelegate == null) {
            throw new IllegalStateException("call setMultiTypeDelegate first");
        }
        return multiTypeDelegate.getItemType(getData(), position);
    }
}
