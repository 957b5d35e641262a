/*
 * Adapter base that builds a data-binding view holder for each row and hands each item to bindItem
 * together with its binding. SimpleAdapter calls onCreateItemViewHolder, which wraps the binding
 * from createBinding in a SimpleBindingViewHolder. onBindItemViewHolder casts the holder and the
 * untyped item back to B and T, and bindTypedViewHolder passes them on to bindItem.
 */
package com.bd.ad.v.game.center.base;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bd.ad.v.game.center.base.ui.SimpleAdapter;
import com.bd.ad.v.game.center.common.simple.SimpleBindingViewHolder;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import java.util.List;

/**
 * invoke bindItem(binding, item), implement binding.setModel(item) is recommended
 *
 * @param <B> data binding type
 * @param <T> data item type
 */
public abstract class SimpleBindingAdapter<T, B extends ViewDataBinding> extends SimpleAdapter {
    public static ChangeQuickRedirect changeQuickRedirect;

    public SimpleBindingAdapter() {
        super();
    }

    public SimpleBindingAdapter(List items) {
        super(items);
    }

    @Override
    public RecyclerView.ViewHolder onCreateItemViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        return createBindingViewHolder(inflater, parent, viewType);
    }

    /**
     * The holder cast is checked at run time, but the item cast to T is erased, so a wrong item
     * type fails only where bindItem uses it.
     */
    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, Object item, int position) {
        //noinspection unchecked
        bindTypedViewHolder((SimpleBindingViewHolder<B>) holder, (T) item, position);
    }

    public SimpleBindingViewHolder<B> createBindingViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater, parent, new Integer(viewType)}, this, changeQuickRedirect, false, 2774);
        // Wraps the binding returned by createBinding for the given view type.
        return proxy.isSupported ? (SimpleBindingViewHolder) proxy.result : new SimpleBindingViewHolder<B>(createBinding(inflater, parent, viewType));
    }

    /**
     * Subclasses inflate the row binding here from the given inflater and parent.
     */
    public abstract B createBinding(LayoutInflater inflater, ViewGroup parent, int viewType);

    /**
     * Final, so every bind goes through bindItem; it passes the holder's binding, not the holder
     * itself.
     */
    public final void bindTypedViewHolder(final SimpleBindingViewHolder<B> holder,
                                          final T item,
                                          final int position) {
        if (PatchProxy.proxy(new Object[]{holder, item, new Integer(position)}, this, changeQuickRedirect, false, 2773).isSupported) {
            return;
        }
        bindItem(holder.getBinding(), item, position);
    }

    /**
     * Receives the binding, item and adapter position for each row.
     */
    public abstract void bindItem(B binding, T item, int position);
}
