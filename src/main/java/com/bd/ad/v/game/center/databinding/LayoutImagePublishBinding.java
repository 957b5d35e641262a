/*
 * Abstract data-binding type for the layout_image_publish layout, exposing eight views. These are
 * a NestedScrollView, an EditText, a LinearLayout, a FrameLayout, a RecyclerView, and three
 * app-specific views (FaceToolBar, PublishGameSubPlateView and PublishTitleView). Instances come
 * from the static inflate and bind methods via DataBindingUtil, and the subclass passes the views
 * in already cast.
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
 * Views and variables of the layout_image_publish layout.
 */
public abstract class LayoutImagePublishBinding extends ViewDataBinding {

    /**
     * The scrolling container is contentLayout, a NestedScrollView.
     */
    public final androidx.core.widget.NestedScrollView contentLayout;
    public final android.widget.EditText etContent;
    public final com.bd.ad.v.game.center.emoji.faceview.view.FaceToolBar faceToolBar;
    /**
     * Typed as a LinearLayout despite its name, so it offers no scrolling methods of its own.
     */
    public final android.widget.LinearLayout scrollView;
    public final android.widget.FrameLayout subPlateLayout;
    public final com.bd.ad.v.game.center.community.publish.view.PublishGameSubPlateView subPlateView;
    public final com.bd.ad.v.game.center.community.publish.view.PublishTitleView titleView;
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    /**
     * Parameters arrive in the order of slots 1 to 8 in the subclass. Keep both in step when
     * adding or removing a view.
     */
    protected LayoutImagePublishBinding(Object _bindingComponent, View _root, int _localFieldCount
            , androidx.core.widget.NestedScrollView contentLayout
            , android.widget.EditText etContent
            , com.bd.ad.v.game.center.emoji.faceview.view.FaceToolBar faceToolBar
            , android.widget.LinearLayout scrollView
            , android.widget.FrameLayout subPlateLayout
            , com.bd.ad.v.game.center.community.publish.view.PublishGameSubPlateView subPlateView
            , com.bd.ad.v.game.center.community.publish.view.PublishTitleView titleView
            , androidx.recyclerview.widget.RecyclerView recyclerView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentLayout = contentLayout;
        this.etContent = etContent;
        this.faceToolBar = faceToolBar;
        this.scrollView = scrollView;
        this.subPlateLayout = subPlateLayout;
        this.subPlateView = subPlateView;
        this.titleView = titleView;
        this.recyclerView = recyclerView;
    }

    /**
     * Inflates the views and binding together. With attachToRoot false, root serves only to
     * resolve the root's layout parameters.
     */
    public static LayoutImagePublishBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.layout_image_publish, root, attachToRoot);
    }

    /**
     * A null parent leaves the result unattached, with its root layout parameters unresolved.
     */
    public static LayoutImagePublishBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.layout_image_publish, null, false);
    }

    /**
     * Returns the binding already attached to the view if present; otherwise one is created for
     * this layout.
     */
    public static LayoutImagePublishBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}
