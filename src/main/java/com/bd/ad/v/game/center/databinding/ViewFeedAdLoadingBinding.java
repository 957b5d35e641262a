/*
 * Gives typed access to fifteen views of the view_feed_ad_loading layout through public final
 * fields that the constructor fills once. The inflate and bind helpers go through DataBindingUtil,
 * which builds the binding and so supplies those views. There are no variables or binding
 * expressions, so callers set the views' content themselves through these fields.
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
 * Views and variables of the view_feed_ad_loading layout, in the order ViewFeedAdLoadingBindingImpl passes them.
 */
public abstract class ViewFeedAdLoadingBinding extends ViewDataBinding {
    public final com.bd.ad.v.game.center.common.view.shape.VShapeTextView adClickButton;
    /**
     * Declared as a plain View, so anything beyond View methods needs a cast.
     */
    public final android.view.View adClickLayout;
    public final android.widget.ImageView adCloseImg;
    public final android.widget.ImageView adCover;
    public final androidx.constraintlayout.widget.ConstraintLayout adInfoLayout;
    public final com.bd.ad.v.game.center.common.view.shape.VShapeLinearLayout adLabelLayout;
    public final android.widget.FrameLayout adViewParent;
    public final com.bd.ad.v.game.center.base.ui.NiceImageView ivAdIcon;
    public final android.widget.ImageView ivAdLogo;
    /**
     * Its type comes from an external ad library package, so this binding compiles only with that
     * library on the classpath.
     */
    public final com.bytedance.msdk.api.format.TTMediaView ttMediaView;
    /**
     * A custom view type from the app's ad view package, unlike the library type just above.
     */
    public final com.bd.ad.v.game.center.ad.view.FeedAdGroupView adGroupView;
    public final android.widget.TextView tvAdDesc;
    public final android.widget.TextView tvAdLogo;
    public final android.widget.TextView tvAdName;
    public final com.bd.ad.v.game.center.common.view.shape.VShapeTextView tvDislike;

    /**
     * Takes the fifteen views in the same order as the fields. Several share a type, so the order
     * must be kept: tvAdDesc, tvAdLogo and tvAdName are all TextView, and adCloseImg, adCover and
     * ivAdLogo are all ImageView, so a swap would compile and put views in the wrong fields.
     */
    protected ViewFeedAdLoadingBinding(Object _bindingComponent, View _root, int _localFieldCount
            , com.bd.ad.v.game.center.common.view.shape.VShapeTextView adClickButton
            , android.view.View adClickLayout
            , android.widget.ImageView adCloseImg
            , android.widget.ImageView adCover
            , androidx.constraintlayout.widget.ConstraintLayout adInfoLayout
            , com.bd.ad.v.game.center.common.view.shape.VShapeLinearLayout adLabelLayout
            , android.widget.FrameLayout adViewParent
            , com.bd.ad.v.game.center.base.ui.NiceImageView ivAdIcon
            , android.widget.ImageView ivAdLogo
            , com.bytedance.msdk.api.format.TTMediaView ttMediaView
            , com.bd.ad.v.game.center.ad.view.FeedAdGroupView adGroupView
            , android.widget.TextView tvAdDesc
            , android.widget.TextView tvAdLogo
            , android.widget.TextView tvAdName
            , com.bd.ad.v.game.center.common.view.shape.VShapeTextView tvDislike
    ) {
        // Must run first, as Java requires, before the final view fields are assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.adClickButton = adClickButton;
        this.adClickLayout = adClickLayout;
        this.adCloseImg = adCloseImg;
        this.adCover = adCover;
        this.adInfoLayout = adInfoLayout;
        this.adLabelLayout = adLabelLayout;
        this.adViewParent = adViewParent;
        this.ivAdIcon = ivAdIcon;
        this.ivAdLogo = ivAdLogo;
        this.ttMediaView = ttMediaView;
        this.adGroupView = adGroupView;
        this.tvAdDesc = tvAdDesc;
        this.tvAdLogo = tvAdLogo;
        this.tvAdName = tvAdName;
        this.tvDislike = tvDislike;
    }

    /**
     * attachToRoot decides whether the ad view is added to root or root only lends its layout
     * parameters.
     */
    public static ViewFeedAdLoadingBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.view_feed_ad_loading, root, attachToRoot);
    }

    /**
     * Inflates with no parent; the view gets no container layout parameters until it is added to
     * one.
     */
    public static ViewFeedAdLoadingBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.view_feed_ad_loading, null, false);
    }

    /**
     * Only a view inflated from view_feed_ad_loading yields this binding type, with all fifteen
     * fields set.
     */
    public static ViewFeedAdLoadingBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}
