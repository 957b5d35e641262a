/*
 * Supplies the rows of a post page and builds each row's view in code rather than from layout
 * resources. onCreateDefViewHolder picks a view class from the view type. convert later binds a
 * row by checking which view class the holder carries, and it reads the post, the sort order and
 * the full-detail flag stored on the adapter at that moment. The setters only change stored state,
 * so a change shows once the affected rows are bound again.
 */
package com.bd.ad.v.game.center.community.detail.adapter;

import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bd.ad.v.game.center.community.detail.model.CommunityDetail;
import com.bd.ad.v.game.center.community.detail.model.CommunityReviewFloor;
import com.bd.ad.v.game.center.community.detail.views.CommunityDetailContentLayout;
import com.bd.ad.v.game.center.community.detail.views.CommunityDetailReviewListTitleLayout;
import com.bd.ad.v.game.center.community.detail.views.CommunityReviewItemLayout;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/**
 * The rows of a post page: the post itself (type 1), the reply list title (type 2), the floors
 * (type 3) and the empty-list row (type 4). A video post's header row shows its text and author
 * under the video, as an article's does.
 */
public class CommunityDetailAdapter extends BaseMultiItemQuickAdapter<CommunityReviewFloor, BaseViewHolder> {
    private static final int TYPE_HEADER = 1;
    private static final int TYPE_TITLE = 2;
    private static final int TYPE_FLOOR = 3;

    /**
     * The post shown by the header and handed to the title row; it is replaced through
     * setPostDetail and read only while binding.
     */
    private CommunityDetail postDetail;
    private final boolean isVideo;
    private String fromSource;
    private boolean fullDetail;
    /**
     * Holds DEFAULT, ASC or DESC; convert falls back to the default sort display for anything
     * other than ASC or DESC.
     */
    private String sortOrder = "DEFAULT";

    public CommunityDetailAdapter(CommunityDetail postDetail, boolean isVideo) {
        super(null);
        this.postDetail = postDetail;
        this.isVideo = isVideo;
    }

    public void setPostDetail(CommunityDetail postDetail) {
        this.postDetail = postDetail;
    }

    public void setFromSource(String fromSource) {
        this.fromSource = fromSource;
    }

    /** On the full detail page the title shows no top divider. */
    public void setFullDetail(boolean fullDetail) {
        this.fullDetail = fullDetail;
    }

    public void setSortDefault() {
        sortOrder = "DEFAULT";
    }

    public void setSortAsc() {
        sortOrder = "ASC";
    }

    public void setSortDesc() {
        sortOrder = "DESC";
    }

    @Override
    protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_HEADER) {
            return createBaseViewHolder(new CommunityDetailContentLayout(parent.getContext()));
        }
        if (viewType == TYPE_TITLE) {
            return createBaseViewHolder(new CommunityDetailReviewListTitleLayout(parent.getContext()));
        }
        if (viewType == TYPE_FLOOR) {
            return createBaseViewHolder(new CommunityReviewItemLayout(parent.getContext()));
        }
        // Any view type other than 1, 2 or 3, including 4, gets this centred placeholder text;
        // convert binds nothing into it because it matches none of the view classes checked there.
        TextView empty = new TextView(parent.getContext());
        empty.setGravity(Gravity.CENTER);
        // Converts 160 dp to pixels, e.g. 320 px on a screen with density 2.0; the cast drops any
        // fraction.
        empty.setMinHeight((int) (160 * parent.getResources().getDisplayMetrics().density));
        empty.setText("暂无评论");
        empty.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return createBaseViewHolder(empty);
    }

    @Override
    protected void convert(BaseViewHolder holder, CommunityReviewFloor item) {
        // Dispatches on the holder's view class rather than on the item's type, so the header and
        // title rows ignore item and show the adapter's own post; only floor rows use item.
        if (holder.itemView instanceof CommunityDetailContentLayout) {
            ((CommunityDetailContentLayout) holder.itemView).bindDetail(postDetail, false);
        } else if (holder.itemView instanceof CommunityDetailReviewListTitleLayout) {
            CommunityDetailReviewListTitleLayout title = (CommunityDetailReviewListTitleLayout) holder.itemView;
            title.setPostDetail(postDetail);
            title.setShowTopDivider(!fullDetail);
            if ("ASC".equals(sortOrder)) {
                title.showSortAsc();
            } else if ("DESC".equals(sortOrder)) {
                title.showSortDesc();
            } else {
                title.showSortDefault();
            }
        } else if (holder.itemView instanceof CommunityReviewItemLayout) {
            ((CommunityReviewItemLayout) holder.itemView).bindFloor(item, false, false);
        }
    }
}
