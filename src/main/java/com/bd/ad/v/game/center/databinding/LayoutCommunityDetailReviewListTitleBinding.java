/*
 * Exposes the views of the review list title row, a heading, a divider and a sort control built
 * from a layout, icon and text, plus a bindable review title string. Static factories inflate or
 * attach to the layout through DataBindingUtil. The subclass implements setReviewTitle and decides
 * how the stored value reaches the views; getReviewTitle only reads back the stored value.
 */
package com.bd.ad.v.game.center.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bd.ad.v.game.center.R;

/**
 * Views and variables of the layout_community_detail_review_list_title layout.
 */
public abstract class LayoutCommunityDetailReviewListTitleBinding extends ViewDataBinding {
    /**
     * Title row views; allReviewOrderLl groups the sort icon and sort text.
     */
    public final android.view.View allReviewDivider;
    public final android.widget.TextView allReviewTextTv;
    public final androidx.appcompat.widget.AppCompatImageView allReviewOrderIc;
    public final android.widget.LinearLayout allReviewOrderLl;
    public final android.widget.TextView allReviewOrderTv;
    /**
     * Typed as the app's own medium-weight text view rather than a plain TextView.
     */
    public final com.bd.ad.v.game.center.common.view.VMediumTextView allReviewText;
    @Bindable
    protected java.lang.String mReviewTitle;

    protected LayoutCommunityDetailReviewListTitleBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.view.View allReviewDivider
            , android.widget.TextView allReviewTextTv
            , androidx.appcompat.widget.AppCompatImageView allReviewOrderIc
            , android.widget.LinearLayout allReviewOrderLl
            , android.widget.TextView allReviewOrderTv
            , com.bd.ad.v.game.center.common.view.VMediumTextView allReviewText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.allReviewDivider = allReviewDivider;
        this.allReviewTextTv = allReviewTextTv;
        this.allReviewOrderIc = allReviewOrderIc;
        this.allReviewOrderLl = allReviewOrderLl;
        this.allReviewOrderTv = allReviewOrderTv;
        this.allReviewText = allReviewText;
    }

    /**
     * Abstract so the subclass can record the value and schedule its own rebind; accepts null.
     */
    public abstract void setReviewTitle(@Nullable java.lang.String reviewTitle);

    @Nullable
    public java.lang.String getReviewTitle() {
        return mReviewTitle;
    }

    /**
     * attachToRoot true adds the row to root; false only uses root for layout params.
     */
    public static LayoutCommunityDetailReviewListTitleBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.layout_community_detail_review_list_title, root, attachToRoot);
    }

    /**
     * No parent: the caller must add the returned root to a container.
     */
    public static LayoutCommunityDetailReviewListTitleBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.layout_community_detail_review_list_title, null, false);
    }

    /**
     * Attaches to a view already inflated from this layout.
     */
    public static LayoutCommunityDetailReviewListTitleBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}
