/*
 * Renders a ranked list of hot search words for RecyclerView and forwards row clicks to a
 * listener. Each row has a rank cell, the word text and an optional hot icon. The rank comes only
 * from the adapter position, so the list order is the ranking. getItem returns null for a null
 * list or an out-of-range position, so a bind clears the text instead of failing.
 */
package com.bd.ad.v.game.center.search.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bd.ad.v.game.center.R;
import com.bd.ad.v.game.center.common.simple.SimpleBindingViewHolder;
import com.bd.ad.v.game.center.databinding.ItemSearchHotKeywordBinding;
import com.bd.ad.v.game.center.search.model.SearchHotWord;
import com.bd.ad.v.game.center.utils.DensityUtils;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import java.util.List;

public class SearchHotWordAdapter extends RecyclerView.Adapter<SimpleBindingViewHolder<ItemSearchHotKeywordBinding>> {
    public static ChangeQuickRedirect quickRedirect;
    /**
     * A null list is treated as empty by getItemCount and getItem.
     */
    private List<SearchHotWord> words;
    private OnWordClickListener listener;

    public interface OnWordClickListener {

        void onClick(View v, int position);
    }

    public SearchHotWord getItem(int position) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Integer(position)}, this, quickRedirect, false, 28484);
        if (proxy.isSupported) {
            return (SearchHotWord) proxy.result;
        }

        if (words == null || position < 0 || position >= words.size()) {
            return null;
        }

        return words.get(position);
    }

    @NonNull
    @Override
    public SimpleBindingViewHolder<ItemSearchHotKeywordBinding> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{parent, new Integer(viewType)}, this, quickRedirect, false, 28486);
        if (proxy.isSupported) {
            return (SimpleBindingViewHolder<ItemSearchHotKeywordBinding>) proxy.result;
        }

        ItemSearchHotKeywordBinding binding = ItemSearchHotKeywordBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new SimpleBindingViewHolder<>(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull SimpleBindingViewHolder<ItemSearchHotKeywordBinding> holder, int position) {
        if (PatchProxy.proxy(new Object[]{holder, new Integer(position)}, this, quickRedirect, false, 28488).isSupported) {
            return;
        }

        SearchHotWord word = getItem(position);

        ItemSearchHotKeywordBinding binding = holder.getBinding();

        // The first three ranks show a badge image instead of a number
        if (position == 0) {
            // Every branch sets both the text and the background because rows are recycled.
            // Without that, a badge or number from an earlier position would stay on screen.
            binding.tvRank.setText(null);
            binding.tvRank.setBackgroundResource(R.drawable.ic_search_hot_1);
        } else if (position == 1) {
            binding.tvRank.setText(null);
            binding.tvRank.setBackgroundResource(R.drawable.ic_search_hot_2);
        } else if (position == 2) {
            binding.tvRank.setText(null);
            binding.tvRank.setBackgroundResource(R.drawable.ic_search_hot_3);
        } else {
            // From the fourth row on, the rank is a 1-based number with no background; for
            // example, position 3 shows "4".
            binding.tvRank.setText(String.valueOf(position + 1));
            binding.tvRank.setBackground(null);
        }

        binding.tvWord.setText(word == null ? null : word.getWord());
        // 设置是否有热门图标
        int paddingStart = binding.tvWord.getPaddingStart();
        int paddingTop = binding.tvWord.getPaddingTop();
        int paddingBottom = binding.tvWord.getPaddingBottom();

        if (word != null && word.isHot()) {
            binding.ivHot.setVisibility(View.VISIBLE);
            // Reserves 33dp, converted to pixels for the screen density, at the end of the word
            // while the hot icon is visible.
            int paddingEnd = DensityUtils.dp2px(33.0F);
            binding.tvWord.setPaddingRelative(paddingStart, paddingTop, paddingEnd, paddingBottom);
        } else {
            binding.ivHot.setVisibility(View.GONE);
            // End padding is reset to zero, so a recycled row that showed the icon does not keep
            // the gap.
            int paddingEnd = 0;
            binding.tvWord.setPaddingRelative(paddingStart, paddingTop, paddingEnd, paddingBottom);
        }

        // The position captured at bind time is passed to the listener together with the clicked
        // view.
        holder.itemView.setOnClickListener(v -> onItemClick(position, v));
    }

    private void onItemClick(int position, View v) {
        if (PatchProxy.proxy(new Object[]{new Integer(position), v}, this, quickRedirect, false, 28489).isSupported) {
            return;
        }
        // Without a listener the click does nothing.
        if (listener != null)
            listener.onClick(v, position);
    }

    @Override
    public int getItemCount() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 28487);
        return proxy.isSupported ? (int) proxy.result : words == null ? 0 : words.size();

    }
}
