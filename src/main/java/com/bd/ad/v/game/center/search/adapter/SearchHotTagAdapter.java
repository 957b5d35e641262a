/*
 * Shows a list of hot search tags as RecyclerView rows and forwards row clicks to one optional
 * listener. setData replaces the backing list and redraws all rows. getItem guards against a null
 * list and out-of-range positions, so a bind shows empty text instead of failing. The click
 * handler passes the clicked view and the position the row had when it was bound.
 */
package com.bd.ad.v.game.center.search.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bd.ad.v.game.center.common.simple.SimpleBindingViewHolder;
import com.bd.ad.v.game.center.databinding.ItemSearchHotLabelBinding;
import com.bd.ad.v.game.center.search.model.SearchHotTag;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import java.util.List;

public class SearchHotTagAdapter extends RecyclerView.Adapter<SimpleBindingViewHolder<ItemSearchHotLabelBinding>> {
    public static ChangeQuickRedirect quickRedirect;
    /**
     * Stores the caller's list reference as given. It stays null until setData is called, and
     * getItemCount treats that as zero rows.
     */
    private List<SearchHotTag> tags;
    private OnTagClickListener listener;

    public interface OnTagClickListener {
        void onClick(View v, int position);
    }

    public void setOnTagClickListener(OnTagClickListener listener) {
        this.listener = listener;
    }

    public void setData(List<SearchHotTag> tags) {
        this.tags = tags;
        // Invalidates every row, because no per-item change is computed.
        notifyDataSetChanged();
    }

    public SearchHotTag getItem(int position) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Integer(position)}, this, quickRedirect, false, 28482);
        if (proxy.isSupported) {
            return (SearchHotTag) proxy.result;
        }

        // Returns null for any position outside 0..size-1; for example, position 5 with 5 tags
        // gives null.
        if (tags == null || position < 0 || position >= tags.size()) {
            return null;
        }

        return tags.get(position);
    }

    @NonNull
    @Override
    public SimpleBindingViewHolder<ItemSearchHotLabelBinding> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{parent, new Integer(viewType)}, this, quickRedirect, false, 28479);
        if (proxy.isSupported) {
            return (SimpleBindingViewHolder<ItemSearchHotLabelBinding>) proxy.result;
        }

        ItemSearchHotLabelBinding binding = ItemSearchHotLabelBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new SimpleBindingViewHolder<>(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull SimpleBindingViewHolder<ItemSearchHotLabelBinding> holder, int position) {
        if (PatchProxy.proxy(new Object[]{holder, new Integer(position)}, this, quickRedirect, false, 28481).isSupported) {
            return;
        }

        SearchHotTag tag = getItem(position);

        // A null item clears the text, so a recycled row does not keep its old tag.
        holder.getBinding().tvTag.setText(tag == null ? null : tag.getTag());

        // The click listener is set again on each bind, so a recycled view reports its new
        // position.
        holder.itemView.setOnClickListener(v -> onItemClick(position, v));
    }

    private void onItemClick(int position, View v) {
        if (PatchProxy.proxy(new Object[]{new Integer(position), v}, this, quickRedirect, false, 28483).isSupported) {
            return;
        }
        // Clicks are dropped when no listener has been set.
        if (listener != null)
            listener.onClick(v, position);
    }

    @Override
    public int getItemCount() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 28480);
        return proxy.isSupported ? (int) proxy.result : tags == null ? 0 : tags.size();

    }
}
