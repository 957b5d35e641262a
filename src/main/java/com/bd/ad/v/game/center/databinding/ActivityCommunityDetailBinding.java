/*
 * Abstract binding for the activity_community_detail layout. It holds a container, a loading view,
 * a root frame, an included error layout kept as its own binding, and a title bar ViewStub wrapped
 * in a ViewStubProxy. The concrete subclass supplies them in constructor order, and callers get
 * instances through the static inflate and bind methods.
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
 * Views and variables of the activity_community_detail layout.
 */
public abstract class ActivityCommunityDetailBinding extends ViewDataBinding {
    public final android.widget.LinearLayout containerLayout;
    public final com.bd.ad.v.game.center.databinding.NetworkStateErrorLayoutBinding errorLayout;
    public final android.view.View loadingView;
    public final android.widget.FrameLayout rootLayout;
    /**
     * The stub may not be inflated yet; the proxy lets callers inflate it later and reach its view
     * afterwards.
     */
    public final androidx.databinding.ViewStubProxy titleBarStub;

    /**
     * The subclass links errorLayout and the stub proxy to this binding after this constructor
     * returns.
     */
    protected ActivityCommunityDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.LinearLayout containerLayout
            , com.bd.ad.v.game.center.databinding.NetworkStateErrorLayoutBinding errorLayout
            , android.view.View loadingView
            , android.widget.FrameLayout rootLayout
            , androidx.databinding.ViewStubProxy titleBarStub
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.containerLayout = containerLayout;
        this.errorLayout = errorLayout;
        this.loadingView = loadingView;
        this.rootLayout = rootLayout;
        this.titleBarStub = titleBarStub;
    }

    public static ActivityCommunityDetailBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_community_detail, root, attachToRoot);
    }

    public static ActivityCommunityDetailBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_community_detail, null, false);
    }

    /**
     * Returns the binding for a view already inflated from activity_community_detail.
     */
    public static ActivityCommunityDetailBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}
