/*
 * Binds a horizontal row of game icons from game summaries kept by the base binding adapter. Each
 * item gets its name and a stat line, and taps are passed to the item listener before the base
 * class handles them.
 */
package com.bd.ad.v.game.center.home.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import com.bd.ad.v.game.center.base.SimpleBindingAdapter;
import com.bd.ad.v.game.center.databinding.VHomeHorizontalIconItemLayoutBinding;
import com.bd.ad.v.game.center.model.GameSummaryBean;
import com.bd.ad.v.game.center.utils.DensityUtils;

import java.util.List;

public class HorizontalIconAdapter extends SimpleBindingAdapter {
    private ItemEventListener itemListener;

    /**
     * With no list given, data must be supplied later through updateItems before items can bind.
     */
    public HorizontalIconAdapter() {
    }

    public HorizontalIconAdapter(List items) {
        super(items);
    }

    public List<GameSummaryBean> getItems() {
        return getData();
    }

    public void updateItems(List<GameSummaryBean> games) {
        setData(games);
    }

    public void setItemListener(ItemEventListener itemListener) {
        this.itemListener = itemListener;
    }

    @Override
    public VHomeHorizontalIconItemLayoutBinding createBinding(LayoutInflater inflater, ViewGroup container, int viewType) {
        return VHomeHorizontalIconItemLayoutBinding.inflate(inflater, container, false);
    }

    @Override
    public void bindItem(ViewDataBinding _binding, Object _item, int position) {

        // The casts assume createBinding made this binding type and the data holds GameSummaryBean
        // items.
        VHomeHorizontalIconItemLayoutBinding binding = (VHomeHorizontalIconItemLayoutBinding) _binding;
        GameSummaryBean item = (GameSummaryBean) _item;

        if (item == null) {
            return;
        }

        if (item == null) {
            return;
        }

        binding.setGameSummary(item);
        // Asks for layout before the title text changes on a reused view.
        binding.titleText.requestLayout();
        binding.titleText.setText(item.getName());

        // The stat line comes from the summary's stat through DensityUtils.
        DensityUtils.setStatText(binding.subtitleText, item.getStat());
    }

    @Override
    public void onItemClick(View view, Object item, int position) {
        if (itemListener != null) {
            // The item is cast and passed with an empty video id and -1L positions, as this row
            // has no video.
            this.itemListener.onItemClick(view.getContext(), position, (GameSummaryBean) item, "", -1L, -1L);
        }
        super.onItemClick(view, item, position);
    }
}
