/*
 * Binds one section title of the review list and, for the players' title (item type 2) when a tag
 * controller is given, adds a flow layout of tags under the item's root and links it with the
 * controller in both directions. The layout is created once per holder and kept when the holder is
 * bound again. Binding the holder to any other title, or without a controller, removes the layout.
 * updateTitle sets the name text and asks the controller to show or hide the layout by whether it
 * has tags, and bind ends by calling it.
 */
package com.bd.ad.v.game.center.gamedetail.adpter.holder;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bd.ad.v.game.center.R;
import com.bd.ad.v.game.center.databinding.ItemReviewTitleBinding;
import com.bd.ad.v.game.center.gamedetail.adpter.GameReviewAdapter;
import com.bd.ad.v.game.center.gamedetail.logic.GameReviewTagPanelController;
import com.bd.ad.v.game.center.gamedetail.model.GameReviewModel;
import com.bd.ad.v.game.center.gamedetail.views.GameDetailFlowLayoutContainer;

/**
 * A section title of the review list ("我的评价", "玩家评价"). The players' title also holds the
 * default tag panel when the list has a tag controller.
 */
public class GameReviewTitleViewHolder extends RecyclerView.ViewHolder {

    private GameReviewModel.ReviewBean titleBean;
    private GameReviewTagPanelController tagPanel;
    private GameDetailFlowLayoutContainer flowLayout;

    public GameReviewTitleViewHolder(GameReviewAdapter adapter, ItemReviewTitleBinding binding) {
        super(binding.getRoot());
    }

    public void bind(Activity activity, GameReviewModel.ReviewBean bean, GameReviewTagPanelController tagPanel) {
        this.titleBean = bean;
        this.tagPanel = tagPanel;
        // Only the players' title (type 2) carries the tag panel.
        if (tagPanel != null && bean != null && bean.getItemType() == 2) {
            // The layout is added only to a ViewGroup root, so a non-null flowLayout always means
            // the root is a ViewGroup, which the cast in the removal branch relies on.
            if (flowLayout == null && itemView instanceof ViewGroup) {
                flowLayout = new GameDetailFlowLayoutContainer(activity);
                ((ViewGroup) itemView).addView(flowLayout);
            }
            if (flowLayout != null) {
                flowLayout.setController(tagPanel);
                tagPanel.setFlowLayout(flowLayout);
                flowLayout.refresh();
            }
            tagPanel.setTitleViewHolder(this);
            tagPanel.reportDefaultTags(activity);
        } else if (flowLayout != null) {
            ((ViewGroup) itemView).removeView(flowLayout);
            flowLayout = null;
        }
        updateTitle();
    }

    /** Shows the section name, and the tag panel while the controller has tags. */
    public void updateTitle() {
        TextView tvTitle = itemView.findViewById(R.id.tv_title);
        if (tvTitle != null && titleBean != null) {
            tvTitle.setText(titleBean.getName());
        }
        // On the other titles flowLayout is null, so a controller kept in tagPanel shows or hides
        // nothing.
        if (tagPanel != null && flowLayout != null) {
            if (tagPanel.isNoTags()) {
                tagPanel.hideFlowLayout();
            } else {
                tagPanel.showFlowLayout();
            }
        }
    }
}
