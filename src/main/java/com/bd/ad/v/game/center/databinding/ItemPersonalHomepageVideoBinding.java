/*
 * Abstract binding for the item_personal_homepage_video layout. It exposes a cover ImageView and a
 * LikeLinearLayout as public final fields and holds one bindable VideoInfoBean. A subclass passes
 * the views into the constructor and implements setVideoInfo. The static inflate and bind methods
 * let DataBindingUtil pick that subclass.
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
 * Views and variables of the item_personal_homepage_video layout, in the order ItemPersonalHomepageVideoBindingImpl passes them.
 */
public abstract class ItemPersonalHomepageVideoBinding extends ViewDataBinding {
    public final android.widget.ImageView ivCover;
    public final com.bd.ad.v.game.center.video.component.LikeLinearLayout llLike;
    /**
     * Protected so the implementing subclass can store the value given to setVideoInfo. It is null
     * until a value is set, and getVideoInfo returns null until then.
     */
    @Bindable
    protected com.bd.ad.v.game.center.video.model.VideoInfoBean mVideoInfo;

    protected ItemPersonalHomepageVideoBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.ImageView ivCover
            , com.bd.ad.v.game.center.video.component.LikeLinearLayout llLike
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivCover = ivCover;
        this.llLike = llLike;
    }

    /**
     * Abstract because storing the value and scheduling a rebind belong to the concrete binding.
     * Null is allowed.
     */
    public abstract void setVideoInfo(@Nullable com.bd.ad.v.game.center.video.model.VideoInfoBean videoInfo);

    @Nullable
    public com.bd.ad.v.game.center.video.model.VideoInfoBean getVideoInfo() {
        return mVideoInfo;
    }

    public static ItemPersonalHomepageVideoBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.item_personal_homepage_video, root, attachToRoot);
    }

    public static ItemPersonalHomepageVideoBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.item_personal_homepage_video, null, false);
    }

    public static ItemPersonalHomepageVideoBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}
