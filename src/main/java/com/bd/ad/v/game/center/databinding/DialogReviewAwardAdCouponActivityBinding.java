/*
 * Exposes the four identified views of the dialog_review_award_ad_coupon_activity layout as final
 * fields, plus static entry points that either inflate the layout or wrap a view already inflated
 * from it. A concrete subclass scans the view tree and passes the views to the protected
 * constructor. Callers then read btPositive, dialogIvClose, tvContent and tvCouponsCount directly
 * instead of looking them up by ID.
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
 * Views and variables of the dialog_review_award_ad_coupon_activity layout.
 */
public abstract class DialogReviewAwardAdCouponActivityBinding extends ViewDataBinding {
    public final android.widget.TextView btPositive;
    /**
     * Typed as a plain View, so callers get only View methods such as setOnClickListener without
     * casting.
     */
    public final android.view.View dialogIvClose;
    public final android.widget.TextView tvContent;
    public final android.widget.TextView tvCouponsCount;

    /**
     * The subclass passes the views in this exact parameter order, matching its bindings-array
     * slots. _localFieldCount is the number of observed fields, which the shown subclass passes as
     * zero.
     */
    protected DialogReviewAwardAdCouponActivityBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.TextView btPositive
            , android.view.View dialogIvClose
            , android.widget.TextView tvContent
            , android.widget.TextView tvCouponsCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btPositive = btPositive;
        this.dialogIvClose = dialogIvClose;
        this.tvContent = tvContent;
        this.tvCouponsCount = tvCouponsCount;
    }

    /**
     * When root is given it supplies the parent layout params, and when attachToRoot is true the
     * inflated views are also added to it.
     */
    public static DialogReviewAwardAdCouponActivityBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.dialog_review_award_ad_coupon_activity, root, attachToRoot);
    }

    /**
     * A null parent means the views are not attached, so the caller must add getRoot() to a
     * container itself.
     */
    public static DialogReviewAwardAdCouponActivityBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.dialog_review_award_ad_coupon_activity, null, false);
    }

    /**
     * Reuses a binding already recorded on the view, otherwise builds one; the view must come from
     * this layout.
     */
    public static DialogReviewAwardAdCouponActivityBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}
