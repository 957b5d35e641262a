/*
 * Declares typed fields for the ten views of a cut-same template row, and only a subclass can
 * build an instance because the constructor is protected. No inflate or bind helpers and no
 * bindable variables are declared, so the fields are the whole surface callers use.
 */
package com.bd.ad.v.game.center.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import com.airbnb.lottie.LottieAnimationView;

/**
 * Views of a cut-same template row: the placeholder, the common and music covers, the title and duration.
 */
public abstract class ItemMultiCutSameTemplateBinding extends ViewDataBinding {
    public final ConstraintLayout clContent;
    public final ImageView clCover;
    public final ConstraintLayout clPlaceHolder;
    public final ConstraintLayout clTemplateCommon;
    public final ConstraintLayout clTemplateMusic;
    public final ImageView ivCover;
    public final ImageView ivMusicCover;
    public final LottieAnimationView lottiePlaying;
    public final TextView tvDuration;
    public final TextView tvTitle;

    /**
     * Each argument is stored in the final field of the same name, in this exact order. clCover is
     * typed as an ImageView, not a ConstraintLayout, so a subclass must cast its slot accordingly.
     */
    protected ItemMultiCutSameTemplateBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ConstraintLayout clContent
            , ImageView clCover
            , ConstraintLayout clPlaceHolder
            , ConstraintLayout clTemplateCommon
            , ConstraintLayout clTemplateMusic
            , ImageView ivCover
            , ImageView ivMusicCover
            , LottieAnimationView lottiePlaying
            , TextView tvDuration
            , TextView tvTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clContent = clContent;
        this.clCover = clCover;
        this.clPlaceHolder = clPlaceHolder;
        this.clTemplateCommon = clTemplateCommon;
        this.clTemplateMusic = clTemplateMusic;
        this.ivCover = ivCover;
        this.ivMusicCover = ivMusicCover;
        this.lottiePlaying = lottiePlaying;
        this.tvDuration = tvDuration;
        this.tvTitle = tvTitle;
    }
}
