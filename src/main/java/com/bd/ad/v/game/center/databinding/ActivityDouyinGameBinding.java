/*
 * Declares the view handles of the activity_douyin_game layout and the ways to obtain them. Both
 * inflate overloads go through DataBindingUtil with that layout id, and bind attaches to a view
 * already inflated from it. The fields are final and set once by the constructor, which a subclass
 * calls with the views it found in the tree.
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
 * Views and variables of the activity_douyin_game layout.
 */
public abstract class ActivityDouyinGameBinding extends ViewDataBinding {
    public final com.bd.ad.v.game.center.view.DownloadButton downloadButton;
    public final android.view.View mVideoStartLoading;
    public final com.ss.android.videoshop.mediaview.SimpleMediaView videoView;

    protected ActivityDouyinGameBinding(Object _bindingComponent, View _root, int _localFieldCount
            , com.bd.ad.v.game.center.view.DownloadButton downloadButton
            , android.view.View mVideoStartLoading
            , com.ss.android.videoshop.mediaview.SimpleMediaView videoView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.downloadButton = downloadButton;
        this.mVideoStartLoading = mVideoStartLoading;
        this.videoView = videoView;
    }

    public static ActivityDouyinGameBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_douyin_game, root, attachToRoot);
    }

    /**
     * With a null parent and attachToRoot false, the root gets no layout params from a parent and
     * comes back unattached.
     */
    public static ActivityDouyinGameBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_douyin_game, null, false);
    }

    /**
     * Returns the binding already stored on the view's root if there is one, otherwise builds one
     * from the layout id found on the view.
     */
    public static ActivityDouyinGameBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}
