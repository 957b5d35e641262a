/*
 * Binds a horizontal row of free-play game icons from a list of game summaries kept by the base
 * binding adapter. For each item, bindItem sets spacing by position, sets a background, fills the
 * name from the summary and loads a brand label image when one is given. Taps go to the item
 * listener with no video id or play positions, and then to the base class.
 */
package com.bd.ad.v.game.center.home.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import com.bd.ad.v.game.center.R;
import com.bd.ad.v.game.center.base.SimpleBindingAdapter;
import com.bd.ad.v.game.center.databinding.VHomeHorizontalFreeplayGameIconItemLayoutBinding;
import com.bd.ad.v.game.center.model.GameSummaryBean;
import com.bd.ad.v.game.center.utils.DensityUtils;
import com.bd.ad.v.game.center.utils.BindingAdapter;

import java.util.List;

public class HorizontalFreeplayIconAdapter extends SimpleBindingAdapter {
    private ItemEventListener itemListener;

    /**
     * The untyped list is passed to the base class; items are later cast to GameSummaryBean in
     * bindItem.
     */
    public HorizontalFreeplayIconAdapter(List items) {
        super(items);
    }

    public List<GameSummaryBean> getItems() {
        return getData();
    }

    /**
     * Replaces the data held by the base class through setData.
     */
    public void updateItems(List<GameSummaryBean> games) {
        setData(games);
    }

    public void setItemListener(ItemEventListener itemListener) {
        this.itemListener = itemListener;
    }

    @Override
    public VHomeHorizontalFreeplayGameIconItemLayoutBinding createBinding(LayoutInflater inflater, ViewGroup container, int viewType) {
        return VHomeHorizontalFreeplayGameIconItemLayoutBinding.inflate(inflater, container, false);
    }

    @Override
    public void bindItem(ViewDataBinding _binding, Object _item, int position) {

        // The casts assume createBinding made the binding and the data holds only GameSummaryBean
        // items.
        VHomeHorizontalFreeplayGameIconItemLayoutBinding binding = (VHomeHorizontalFreeplayGameIconItemLayoutBinding) _binding;
        GameSummaryBean item = (GameSummaryBean) _item;
        int paddingLeft = DensityUtils.dpToPx(7);
        int paddingRight = DensityUtils.dpToPx(3);
        // Margins are set on every bind because the same root is reused at other positions.
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) binding.getRoot().getLayoutParams();
        // The first item gets 8dp on the left and 3dp on the right, the last gets 7dp on both
        // sides, and the rest get 7dp left and 3dp right. With a single item, position 0 matches
        // first, so it gets 8dp and 3dp.
        if (position == 0) {
            layoutParams.leftMargin = DensityUtils.dpToPx(8);
            layoutParams.rightMargin = paddingRight;
        } else if (position == getItemCount() - 1) {
            layoutParams.leftMargin = paddingLeft;
            layoutParams.rightMargin = paddingLeft;
        } else {
            layoutParams.leftMargin = paddingLeft;
            layoutParams.rightMargin = paddingRight;
        }
        // Setting the params again makes the new margins take effect.
        binding.getRoot().setLayoutParams(layoutParams);

        // The background choice cycles every four positions; for example, position 6 gives 2.
        int positionBg = position % 4;

        if (positionBg == 0) {
            binding.gameIconBackground.setImageResource(R.drawable.freeplay_game_bg);
        } else if (positionBg == 1) {
            binding.gameIconBackground.setImageResource(R.drawable.freeplay_game_bg);
        } else if (positionBg == 2) {
            binding.gameIconBackground.setImageResource(R.drawable.freeplay_game_bg);
        } else {
            binding.gameIconBackground.setImageResource(R.drawable.freeplay_game_bg);
        }


        // Spacing and background are set before this check, so a null item still keeps its slot's
        // layout.
        if (item == null) {
            return;
        }

        if (item == null) {
            return;
        }

        binding.setGameSummary(item);
        // Asks for layout before the name changes, since the view may be reused with a different
        // text width.
        binding.gameName.requestLayout();
        binding.gameName.setText(item.getName());

        // The label loads only when the whole chain is present and the url is non-empty. Otherwise
        // freeplayLabel is cleared.
        if (item.getBrandZoneExtraBean() != null && item.getBrandZoneExtraBean().getMark() != null && item.getBrandZoneExtraBean().getMark().getImageBean() != null && !TextUtils.isEmpty(item.getBrandZoneExtraBean().getMark().getImageBean().getUrl())) {
            BindingAdapter.loadImageWithOptions(binding.freeplayLabel, item.getBrandZoneExtraBean().getMark().getImageBean().getUrl(), null, null, null, null);
        } else {
            binding.freeplayLabel.setImageDrawable(null);
        }

    }

    @Override
    public void onItemClick(View view, Object item, int position) {
        if (itemListener != null && item != null) {
            // Only non-null items are reported. The empty video id and the -1L values stand for
            // the absence of any video or play position.
            this.itemListener.onItemClick(view.getContext(), position, (GameSummaryBean) item, "", -1L, -1L);
        }
        super.onItemClick(view, item, position);
    }
}
