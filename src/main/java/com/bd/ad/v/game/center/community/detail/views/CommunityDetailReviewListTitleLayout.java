/*
 * Header view for a post's reply list. It inflates its data-binding layout into itself and lets
 * the host set the reply count, toggle the top divider and show which reply order is active.
 */
package com.bd.ad.v.game.center.community.detail.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.bd.ad.v.game.center.R;
import com.bd.ad.v.game.center.community.detail.model.CommunityDetail;
import com.bd.ad.v.game.center.databinding.LayoutCommunityDetailReviewListTitleBinding;

/**
 * Title above a post's replies: the reply count, the top divider and the current reply order.
 */
public class CommunityDetailReviewListTitleLayout extends FrameLayout {

    private final LayoutCommunityDetailReviewListTitleBinding binding;

    public CommunityDetailReviewListTitleLayout(Context context) {
        this(context, null);
    }

    public CommunityDetailReviewListTitleLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // attachToParent is true, so the inflated layout is added as this frame's child.
        binding = LayoutCommunityDetailReviewListTitleBinding.inflate(LayoutInflater.from(context), this, true);
    }

    /** Shows the reply count of {@code detail}; a null detail leaves the title as it is. */
    public void setPostDetail(CommunityDetail detail) {
        if (detail == null) {
            return;
        }
        binding.setReviewTitle(getContext().getString(R.string.comment_count_title, detail.getReplyCount()));
        // Applies the new title at once instead of waiting for the next frame.
        binding.executePendingBindings();
    }

    public void setShowTopDivider(boolean show) {
        binding.allReviewDivider.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    public void showSortDefault() {
        showSort("默认", 0f);
    }

    public void showSortAsc() {
        // Only ascending turns the order icon by 180 degrees; default and descending both leave it
        // unrotated and differ only in their label.
        showSort("正序", 180f);
    }

    public void showSortDesc() {
        showSort("倒序", 0f);
    }

    private void showSort(String label, float iconRotation) {
        binding.allReviewOrderTv.setText(label);
        binding.allReviewOrderIc.setRotation(iconRotation);
    }
}
