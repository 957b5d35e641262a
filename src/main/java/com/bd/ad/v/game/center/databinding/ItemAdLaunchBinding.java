/*
 * Gives typed access to the twelve id-bearing views of the item_ad_launch layout, held in final
 * fields that the protected constructor fills once. The static inflate and bind methods pass the
 * work to DataBindingUtil, which returns a binding for that layout, so callers use the fields and
 * never look the views up themselves.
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
 * Views and variables of the item_ad_launch layout.
 */
public abstract class ItemAdLaunchBinding extends ViewDataBinding {
    public final android.widget.TextView adClickButton;
    public final android.widget.FrameLayout adClickLayout;
    public final android.widget.ImageView adCover;
    public final android.widget.FrameLayout adViewParent;
    public final android.widget.ImageView ivAdIcon;
    public final android.widget.ImageView ivAdLogo;
    /**
     * Holds the view with id root_view, which is a separate field from the layout's outer view
     * that getRoot() returns.
     */
    public final android.view.View rootView;
    public final com.bytedance.msdk.api.format.TTMediaView ttMediaView;
    public final com.bytedance.msdk.api.format.TTNativeAdView ttNativeAdView;
    public final android.widget.TextView tvAdDesc;
    public final android.widget.TextView tvAdLogo;
    public final android.widget.TextView tvAdName;

    protected ItemAdLaunchBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.TextView adClickButton
            , android.widget.FrameLayout adClickLayout
            , android.widget.ImageView adCover
            , android.widget.FrameLayout adViewParent
            , android.widget.ImageView ivAdIcon
            , android.widget.ImageView ivAdLogo
            , android.view.View rootView
            , com.bytedance.msdk.api.format.TTMediaView ttMediaView
            , com.bytedance.msdk.api.format.TTNativeAdView ttNativeAdView
            , android.widget.TextView tvAdDesc
            , android.widget.TextView tvAdLogo
            , android.widget.TextView tvAdName
    ) {
        // _localFieldCount tells ViewDataBinding how many observed fields to track; the subclass
        // shown passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.adClickButton = adClickButton;
        this.adClickLayout = adClickLayout;
        this.adCover = adCover;
        this.adViewParent = adViewParent;
        this.ivAdIcon = ivAdIcon;
        this.ivAdLogo = ivAdLogo;
        this.rootView = rootView;
        this.ttMediaView = ttMediaView;
        this.ttNativeAdView = ttNativeAdView;
        this.tvAdDesc = tvAdDesc;
        this.tvAdLogo = tvAdLogo;
        this.tvAdName = tvAdName;
    }

    public static ItemAdLaunchBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false the parent only lends layout parameters and the new view stays
        // detached.
        return DataBindingUtil.inflate(inflater, R.layout.item_ad_launch, root, attachToRoot);
    }

    public static ItemAdLaunchBinding inflate(LayoutInflater inflater) {
        // A null parent means the root gets no parent layout parameters until the caller adds it
        // to a container.
        return DataBindingUtil.inflate(inflater, R.layout.item_ad_launch, null, false);
    }

    public static ItemAdLaunchBinding bind(View view) {
        // The result is cast to this type, so a view inflated from a different data-binding layout
        // fails with ClassCastException.
        return DataBindingUtil.bind(view);
    }
}
