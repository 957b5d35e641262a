/*
 * Exposes the item_home_feed_banner_card layout's long-press rounded container and banner view as
 * final fields. It creates or wraps the layout through DataBindingUtil, which returns the concrete
 * subclass typed as this class.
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
 * Views and variables of the item_home_feed_banner_card layout.
 */
public abstract class ItemHomeFeedBannerCardBinding extends ViewDataBinding {
    public final com.bd.ad.v.game.center.home.v2.widget.LongPressRoundedRelativeLayout bannerCardLayout;
    public final com.bd.ad.v.game.center.view.BannerView bannerView;

    /**
     * Views must be passed in field order, container first and then the banner view; the subclass
     * takes them from indices 1 and 2.
     */
    protected ItemHomeFeedBannerCardBinding(Object _bindingComponent, View _root, int _localFieldCount
            , com.bd.ad.v.game.center.home.v2.widget.LongPressRoundedRelativeLayout bannerCardLayout
            , com.bd.ad.v.game.center.view.BannerView bannerView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bannerCardLayout = bannerCardLayout;
        this.bannerView = bannerView;
    }

    public static ItemHomeFeedBannerCardBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.item_home_feed_banner_card, root, attachToRoot);
    }

    /**
     * Inflates with a null parent and no attachment, leaving the caller to add the root to a
     * container.
     */
    public static ItemHomeFeedBannerCardBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.item_home_feed_banner_card, null, false);
    }

    public static ItemHomeFeedBannerCardBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}
