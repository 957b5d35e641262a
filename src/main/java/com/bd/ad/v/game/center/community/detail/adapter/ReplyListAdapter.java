/*
 * Shows a floor's reply list, with the floor's own post heading it. Rows of view type 3 get a
 * floor view bound to the floor given at construction, and every other type gets a reply view
 * bound to its item. The reply whose id matches the target id is marked selected.
 */
package com.bd.ad.v.game.center.community.detail.adapter;

import android.view.ViewGroup;

import com.bd.ad.v.game.center.community.detail.model.CommunityReplyItemModel;
import com.bd.ad.v.game.center.community.detail.model.CommunityReviewFloor;
import com.bd.ad.v.game.center.community.detail.views.CommunityFloorDetailLayout;
import com.bd.ad.v.game.center.community.detail.views.CommunityReplyItemLayout;
import com.bd.ad.v.game.center.community.detail.views.CommunityReviewItemLayout;
import com.bd.ad.v.game.center.video.model.AccountStatBean;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/**
 * The reply list of one floor: the floor's own post on top (type 3), then its replies (type 5).
 * The reply the page was opened for is shown selected.
 */
public class ReplyListAdapter extends BaseMultiItemQuickAdapter<CommunityReplyItemModel, BaseViewHolder> {
    private static final int TYPE_FLOOR = 3;

    private final CommunityReviewFloor floor;
    private final CommunityFloorDetailLayout floorDetailLayout;
    private String targetReplyId = "";

    public ReplyListAdapter(CommunityReviewFloor floor, CommunityFloorDetailLayout floorDetailLayout) {
        super(null);
        this.floor = floor;
        this.floorDetailLayout = floorDetailLayout;
    }

    public void setTargetReplyId(String targetReplyId) {
        // Null becomes the empty string, which convert treats as having no target, so no row is
        // selected.
        this.targetReplyId = targetReplyId == null ? "" : targetReplyId;
    }

    @Override
    protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_FLOOR) {
            return createBaseViewHolder(new CommunityReviewItemLayout(parent.getContext()));
        }
        return createBaseViewHolder(new CommunityReplyItemLayout(parent.getContext()));
    }

    @Override
    protected void convert(BaseViewHolder holder, CommunityReplyItemModel item) {
        if (holder.itemView instanceof CommunityReviewItemLayout) {
            ((CommunityReviewItemLayout) holder.itemView).bindFloor(floor, true, false);
            return;
        }
        AccountStatBean stat = item.getAccountStat();
        ((CommunityReplyItemLayout) holder.itemView).bindData(item, stat != null && stat.getLiked(), floorDetailLayout);
        // Set on every bind, false included, so a recycled view does not keep the selection of the
        // reply it showed before.
        holder.itemView.setSelected(!targetReplyId.isEmpty() && targetReplyId.equals(item.getId()));
    }
}
