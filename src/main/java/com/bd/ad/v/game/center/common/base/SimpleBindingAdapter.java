/*
 * Adapts the generic SimpleAdapter item callbacks to data binding. A view holder is built around a
 * binding that the subclass creates. Binding an item hands the holder's binding, the item cast to
 * T and the position to the subclass. Subclasses supply only createBinding and bindItem.
 */
package com.bd.ad.v.game.center.common.base;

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

public abstract class SimpleBindingAdapter<T, B extends ViewDataBinding> extends SimpleAdapter
{
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public RecyclerView.ViewHolder onCreateItemViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType)
    {
        // Every holder is built through createViewHolder, so the binding it wraps comes from the
        // subclass's createBinding.
        return createViewHolder(inflater, parent, viewType);
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, Object item, int position)
    {
        // The holder cast is checked at runtime. The cast to T is erased, so an item of the wrong
        // type fails only later, inside bindItem.
        bindViewHolder((SimpleBindingViewHolder<B>) holder, (T) item, position);
    }

    public SimpleBindingAdapter()
    {
        super();
    }

    public SimpleBindingAdapter(List items)
    {
        super(items);
    }

    public SimpleBindingViewHolder<B> createViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType)
    {
        // When PatchProxy reports isSupported, its result is returned in place of building a
        // holder. Otherwise a new holder wraps a freshly created binding.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater, parent, new Integer(viewType)}, this, changeQuickRedirect, false, 9917);
        if (proxy.isSupported)
        {
            return (SimpleBindingViewHolder) proxy.result;
        }
        return new SimpleBindingViewHolder<>(createBinding(inflater, parent, viewType));
    }

    /**
     * 创建ViewDataBinding
     */
    public abstract B createBinding(LayoutInflater inflater, ViewGroup parent, int viewType);

    public final void bindViewHolder(SimpleBindingViewHolder<B> holder, T item, int position)
    {
        if (PatchProxy.proxy(new Object[]{holder, item, new Integer(position)}, this, changeQuickRedirect, false, 9916).isSupported)
        {
            return;
        }
        // The subclass gets the binding the holder was built with, not the holder itself, so it
        // sets data only through that binding.
        bindItem(holder.getBinding(), item, position);
    }

    /**
     * ViewDataBinding设置数据
     */
    public abstract void bindItem(B binding, T item, int position);
}
