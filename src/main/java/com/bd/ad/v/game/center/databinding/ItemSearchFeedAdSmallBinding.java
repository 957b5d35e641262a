/*
 * Abstract binding type for the item_search_feed_ad_small layout that exposes twelve views, the ad
 * fields plus extraGameLayout, and two bindable variables, extraGame and title. The constructor
 * receives every view from the concrete subclass and stores it in a final field. The variables
 * live in mExtraGame and mTitle, written by the subclass's setters and read back through the
 * getters. The static methods inflate the layout or bind an existing view through DataBindingUtil.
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
 * Views and variables of the item_search_feed_ad_small layout.
 */
public abstract class ItemSearchFeedAdSmallBinding extends ViewDataBinding {
    public final android.widget.TextView adCreativeButton;
    public final android.widget.TextView adDescription;
    /**
     * adDislike and adRating are typed as plain View, so callers must cast them to use anything
     * beyond View methods.
     */
    public final android.view.View adDislike;
    public final android.widget.ImageView adIcon;
    public final android.widget.ImageView adImage;
    public final android.widget.ImageView adLogo;
    public final android.view.View adRating;
    public final android.widget.FrameLayout adRoot;
    public final android.widget.TextView adSource;
    public final android.widget.TextView adTitle;
    public final android.widget.FrameLayout adVideoContainer;
    public final android.widget.FrameLayout extraGameLayout;
    @Bindable
    protected com.bd.ad.v.game.center.search.model.SearchExtraGame mExtraGame;
    @Bindable
    protected java.lang.String mTitle;

    /**
     * Each view argument is assigned to the field of the same name; a view the layout lacks
     * arrives as null.
     */
    protected ItemSearchFeedAdSmallBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.TextView adCreativeButton
            , android.widget.TextView adDescription
            , android.view.View adDislike
            , android.widget.ImageView adIcon
            , android.widget.ImageView adImage
            , android.widget.ImageView adLogo
            , android.view.View adRating
            , android.widget.FrameLayout adRoot
            , android.widget.TextView adSource
            , android.widget.TextView adTitle
            , android.widget.FrameLayout adVideoContainer
            , android.widget.FrameLayout extraGameLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adCreativeButton = adCreativeButton;
        this.adDescription = adDescription;
        this.adDislike = adDislike;
        this.adIcon = adIcon;
        this.adImage = adImage;
        this.adLogo = adLogo;
        this.adRating = adRating;
        this.adRoot = adRoot;
        this.adSource = adSource;
        this.adTitle = adTitle;
        this.adVideoContainer = adVideoContainer;
        this.extraGameLayout = extraGameLayout;
    }

    /**
     * Implemented by the subclass, which stores the value, marks it dirty and requests a rebind.
     */
    public abstract void setExtraGame(@Nullable com.bd.ad.v.game.center.search.model.SearchExtraGame extraGame);

    @Nullable
    public com.bd.ad.v.game.center.search.model.SearchExtraGame getExtraGame() {
        return mExtraGame;
    }

    public abstract void setTitle(@Nullable java.lang.String title);

    /**
     * Returns whatever setTitle last stored, or null before any call.
     */
    @Nullable
    public java.lang.String getTitle() {
        return mTitle;
    }

    public static ItemSearchFeedAdSmallBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.item_search_feed_ad_small, root, attachToRoot);
    }

    public static ItemSearchFeedAdSmallBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.item_search_feed_ad_small, null, false);
    }

    public static ItemSearchFeedAdSmallBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}
