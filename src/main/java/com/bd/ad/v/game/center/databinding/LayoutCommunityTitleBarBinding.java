/*
 * Declares the typed view fields and the headerBean variable for the layout_community_title_bar
 * layout, and offers static inflate and bind entry points that return it through DataBindingUtil.
 * A subclass supplies the five views through the protected constructor and implements
 * setHeaderBean. getHeaderBean just returns the stored field.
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
 * Views and variables of the layout_community_title_bar layout.
 */
public abstract class LayoutCommunityTitleBarBinding extends ViewDataBinding {
    public final android.widget.TextView moreButton;
    public final android.view.View scrollTopView;
    public final android.view.View titleBackground;
    public final android.widget.ImageView titleIcon;
    public final android.widget.TextView titleText;
    @Bindable
    protected com.bd.ad.v.game.center.community.bean.home.CommunityHeaderBean mHeaderBean;

    protected LayoutCommunityTitleBarBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.TextView moreButton
            , android.view.View scrollTopView
            , android.view.View titleBackground
            , android.widget.ImageView titleIcon
            , android.widget.TextView titleText
    ) {
        // The base class is set up first, then the already-cast views from the subclass are
        // stored.
        super(_bindingComponent, _root, _localFieldCount);
        this.moreButton = moreButton;
        this.scrollTopView = scrollTopView;
        this.titleBackground = titleBackground;
        this.titleIcon = titleIcon;
        this.titleText = titleText;
    }

    /**
     * In LayoutCommunityTitleBarBindingImpl this stores the bean, marks it dirty and schedules a
     * rebind.
     */
    public abstract void setHeaderBean(@Nullable com.bd.ad.v.game.center.community.bean.home.CommunityHeaderBean headerBean);

    @Nullable
    public com.bd.ad.v.game.center.community.bean.home.CommunityHeaderBean getHeaderBean() {
        return mHeaderBean;
    }

    public static LayoutCommunityTitleBarBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true, the inflated view is added to root; with false, root only
        // supplies layout parameters.
        return DataBindingUtil.inflate(inflater, R.layout.layout_community_title_bar, root, attachToRoot);
    }

    public static LayoutCommunityTitleBarBinding inflate(LayoutInflater inflater) {
        // With no parent, the root view gets no layout parameters from a container until it is
        // added to one.
        return DataBindingUtil.inflate(inflater, R.layout.layout_community_title_bar, null, false);
    }

    public static LayoutCommunityTitleBarBinding bind(View view) {
        // Returns the binding already tagged on view if there is one, otherwise creates one; view
        // must be the root of this layout.
        return DataBindingUtil.bind(view);
    }
}
