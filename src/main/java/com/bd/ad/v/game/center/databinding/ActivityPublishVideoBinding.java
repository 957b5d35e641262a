/*
 * Typed references to the seven id-bearing views of the activity_publish_video layout: a
 * NestedScrollView content area with its EditText, a FaceToolBar, an option frame, a
 * PublishGameSubPlateView and a PublishTitleView. The static factories go through DataBindingUtil,
 * which builds the concrete subclass that passes each view into the constructor.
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
 * Views and variables of the activity_publish_video layout.
 */
public abstract class ActivityPublishVideoBinding extends ViewDataBinding {
    public final androidx.core.widget.NestedScrollView contentLayout;
    public final android.widget.EditText etContent;
    public final com.bd.ad.v.game.center.emoji.faceview.view.FaceToolBar faceToolBar;
    public final android.widget.FrameLayout optionLayout;
    /**
     * Typed as a plain View, so only View methods are reachable without a cast.
     */
    public final android.view.View scrollView;
    public final com.bd.ad.v.game.center.community.publish.view.PublishGameSubPlateView subPlateView;
    public final com.bd.ad.v.game.center.community.publish.view.PublishTitleView titleView;

    /**
     * Arguments are matched to fields by name and each is stored once. No variables exist, so
     * nothing but views is passed.
     */
    protected ActivityPublishVideoBinding(Object _bindingComponent, View _root, int _localFieldCount
            , androidx.core.widget.NestedScrollView contentLayout
            , android.widget.EditText etContent
            , com.bd.ad.v.game.center.emoji.faceview.view.FaceToolBar faceToolBar
            , android.widget.FrameLayout optionLayout
            , android.view.View scrollView
            , com.bd.ad.v.game.center.community.publish.view.PublishGameSubPlateView subPlateView
            , com.bd.ad.v.game.center.community.publish.view.PublishTitleView titleView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentLayout = contentLayout;
        this.etContent = etContent;
        this.faceToolBar = faceToolBar;
        this.optionLayout = optionLayout;
        this.scrollView = scrollView;
        this.subPlateView = subPlateView;
        this.titleView = titleView;
    }

    /**
     * When attachToRoot is true the inflated tree is added under root; otherwise root only
     * provides layout parameters.
     */
    public static ActivityPublishVideoBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_publish_video, root, attachToRoot);
    }

    public static ActivityPublishVideoBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_publish_video, null, false);
    }

    /**
     * The view must be the root of this layout inflated with data binding; the generic result is
     * cast to this type at the call site.
     */
    public static ActivityPublishVideoBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}
