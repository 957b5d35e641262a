/*
 * Declares the binding for the item_talent_video layout, exposing the like_layout view as the
 * public final likeLayout and one bindable variable, videoInfo. The implementing class passes the
 * view into the constructor and supplies setVideoInfo. getVideoInfo returns the stored value, and
 * static factories inflate or bind the layout through DataBindingUtil.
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
 * Views and variables of the item_talent_video layout.
 */
public abstract class ItemTalentVideoBinding extends ViewDataBinding {
    /**
     * Assigned once in the constructor from the bindings slot mapped to like_layout.
     */
    public final com.bd.ad.v.game.center.video.component.LikeLinearLayout likeLayout;
    /**
     * Set through setVideoInfo, which also fires notifyPropertyChanged for BR.videoInfo; may be
     * null.
     */
    @Bindable
    protected com.bd.ad.v.game.center.video.model.VideoInfoBean mVideoInfo;

    protected ItemTalentVideoBinding(Object _bindingComponent, View _root, int _localFieldCount
            , com.bd.ad.v.game.center.video.component.LikeLinearLayout likeLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.likeLayout = likeLayout;
    }

    public abstract void setVideoInfo(@Nullable com.bd.ad.v.game.center.video.model.VideoInfoBean videoInfo);

    @Nullable
    public com.bd.ad.v.game.center.video.model.VideoInfoBean getVideoInfo() {
        return mVideoInfo;
    }

    public static ItemTalentVideoBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.item_talent_video, root, attachToRoot);
    }

    public static ItemTalentVideoBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.item_talent_video, null, false);
    }

    public static ItemTalentVideoBinding bind(View view) {
        // Returns the binding for a view already inflated from this layout.
        return DataBindingUtil.bind(view);
    }
}
