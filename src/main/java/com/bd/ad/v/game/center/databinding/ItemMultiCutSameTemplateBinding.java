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
 * Views and variables of the item_multi_cut_same_template layout.
 */
public abstract class ItemMultiCutSameTemplateBinding extends ViewDataBinding {
    public final android.widget.ImageView clCover;
    public final androidx.constraintlayout.widget.ConstraintLayout clTemplateCommon;
    public final androidx.constraintlayout.widget.ConstraintLayout clTemplateMusic;
    public final android.widget.ImageView ivCover;
    public final android.widget.ImageView ivMusicCover;
    public final com.airbnb.lottie.LottieAnimationView lottiePlaying;
    public final android.widget.TextView tvDuration;
    public final android.widget.TextView tvTitle;

    protected ItemMultiCutSameTemplateBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.ImageView clCover
            , androidx.constraintlayout.widget.ConstraintLayout clTemplateCommon
            , androidx.constraintlayout.widget.ConstraintLayout clTemplateMusic
            , android.widget.ImageView ivCover
            , android.widget.ImageView ivMusicCover
            , com.airbnb.lottie.LottieAnimationView lottiePlaying
            , android.widget.TextView tvDuration
            , android.widget.TextView tvTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clCover = clCover;
        this.clTemplateCommon = clTemplateCommon;
        this.clTemplateMusic = clTemplateMusic;
        this.ivCover = ivCover;
        this.ivMusicCover = ivMusicCover;
        this.lottiePlaying = lottiePlaying;
        this.tvDuration = tvDuration;
        this.tvTitle = tvTitle;
    }

    public static ItemMultiCutSameTemplateBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.item_multi_cut_same_template, root, attachToRoot);
    }

    public static ItemMultiCutSameTemplateBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.item_multi_cut_same_template, null, false);
    }

    public static ItemMultiCutSameTemplateBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}
