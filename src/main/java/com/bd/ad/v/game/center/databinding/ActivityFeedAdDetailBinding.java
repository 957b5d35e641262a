/*
 * Exposes the views of the activity_feed_ad_detail layout as public final fields, which a subclass
 * fills once through the protected constructor. The static inflate methods create the layout
 * through DataBindingUtil and return its binding, and bind attaches to a tree that was already
 * inflated. Every field is a plain view, with no nested bindings.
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
 * Views and variables of the activity_feed_ad_detail layout.
 */
public abstract class ActivityFeedAdDetailBinding extends ViewDataBinding {
    public final android.widget.FrameLayout adView;
    public final android.widget.FrameLayout adViewParent;
    public final android.widget.FrameLayout ttMediaView;
    public final android.widget.ImageView adCover;
    public final android.widget.LinearLayout adClickLayout;
    public final android.widget.TextView tvAdName;
    public final android.widget.ImageView ivAdIcon;
    public final android.widget.ImageView ivAdLogo;
    public final android.widget.TextView tvAdLogo;
    public final android.widget.TextView tvAdDesc;
    public final android.widget.TextView adClickButton;

    /**
     * Each argument is stored as given in its field; the subclass passes 0 as _localFieldCount
     * because nothing here is observed.
     */
    protected ActivityFeedAdDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.FrameLayout adView
            , android.widget.FrameLayout adViewParent
            , android.widget.FrameLayout ttMediaView
            , android.widget.ImageView adCover
            , android.widget.LinearLayout adClickLayout
            , android.widget.TextView tvAdName
            , android.widget.ImageView ivAdIcon
            , android.widget.ImageView ivAdLogo
            , android.widget.TextView tvAdLogo
            , android.widget.TextView tvAdDesc
            , android.widget.TextView adClickButton
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adView = adView;
        this.adViewParent = adViewParent;
        this.ttMediaView = ttMediaView;
        this.adCover = adCover;
        this.adClickLayout = adClickLayout;
        this.tvAdName = tvAdName;
        this.ivAdIcon = ivAdIcon;
        this.ivAdLogo = ivAdLogo;
        this.tvAdLogo = tvAdLogo;
        this.tvAdDesc = tvAdDesc;
        this.adClickButton = adClickButton;
    }

    /**
     * attachToRoot true adds the tree to root; false uses root only for layout parameters.
     */
    public static ActivityFeedAdDetailBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_feed_ad_detail, root, attachToRoot);
    }

    public static ActivityFeedAdDetailBinding inflate(LayoutInflater inflater) {
        // Inflates with no parent, so the returned root has no parent layout parameters until the
        // caller adds it to a hierarchy.
        return DataBindingUtil.inflate(inflater, R.layout.activity_feed_ad_detail, null, false);
    }

    /**
     * The view must come from activity_feed_ad_detail, or the binding returned will not be of this
     * type.
     */
    public static ActivityFeedAdDetailBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}
