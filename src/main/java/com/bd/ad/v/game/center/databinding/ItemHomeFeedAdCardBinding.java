/*
 * Gives typed access to the item_home_feed_ad_card layout's frame and to the nested binding of its
 * included double ad card. It inflates or binds that layout through DataBindingUtil, which returns
 * the concrete subclass typed as this class.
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
 * Views and variables of the item_home_feed_ad_card layout.
 */
public abstract class ItemHomeFeedAdCardBinding extends ViewDataBinding {
    public final android.widget.FrameLayout adCardLayout;
    /**
     * This is a nested binding, not a view, so the included layout's own views are reached through
     * it.
     */
    public final com.bd.ad.v.game.center.databinding.ItemFloatBallDoubleAdCardBinding adGroupLayout;

    protected ItemHomeFeedAdCardBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.FrameLayout adCardLayout
            , com.bd.ad.v.game.center.databinding.ItemFloatBallDoubleAdCardBinding adGroupLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adCardLayout = adCardLayout;
        this.adGroupLayout = adGroupLayout;
    }

    public static ItemHomeFeedAdCardBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.item_home_feed_ad_card, root, attachToRoot);
    }

    /**
     * Inflates detached with no parent, so the caller must add the root to a container itself.
     */
    public static ItemHomeFeedAdCardBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.item_home_feed_ad_card, null, false);
    }

    public static ItemHomeFeedAdCardBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}
