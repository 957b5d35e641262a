/*
 * Declares the typed view fields for the horizontal reward feed ad layout and the constructor that
 * fills them. A subclass resolves the views, then passes them here in a fixed order with a local
 * field count; the constructor hands the binding component, root and count to ViewDataBinding and
 * assigns each reference once. Every field is final and public, so callers read the views directly
 * and cannot replace them.
 */
package com.bd.ad.v.game.center.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class ViewFeedAdRewardHBinding extends ViewDataBinding {
    @Nullable
    public final com.bd.ad.v.game.center.common.view.shape.VShapeTextView adClickButton;
    @Nullable
    public final android.view.View adClickLayout;
    @Nullable
    public final android.widget.ImageView adCloseImage;
    @Nullable
    public final android.widget.ImageView adCoverImage;
    @Nullable
    public final android.view.View glassBackground;
    @Nullable
    public final android.widget.ImageView glassImage;
    @Nullable
    public final androidx.constraintlayout.widget.ConstraintLayout adInfoLayout;
    @Nullable
    public final com.bd.ad.v.game.center.common.view.shape.VShapeLinearLayout adLabelLayout;
    @Nullable
    public final com.bd.ad.v.game.center.base.ui.RoundedConstraintLayout adViewParent;
    @Nullable
    public final com.bd.ad.v.game.center.base.ui.NiceImageView adIconImage;
    @Nullable
    public final android.widget.ImageView adLogoImage;
    @Nullable
    public final com.bytedance.msdk.api.format.TTMediaView mediaView;
    @Nullable
    public final com.bd.ad.v.game.center.ad.view.FeedAdGroupView adGroupView;
    @Nullable
    public final android.widget.TextView adDescText;
    @Nullable
    public final android.widget.TextView adLogoText;
    @Nullable
    public final android.widget.TextView adNameText;
    @Nullable
    public final com.bd.ad.v.game.center.common.view.shape.VShapeTextView dislikeText;
    /**
     * Parameter order must match the argument order in every subclass. Two adjacent parameters of
     * the same type, such as adCloseImage and adCoverImage, would swap silently if reordered,
     * because the compiler cannot catch it.
     */
    public ViewFeedAdRewardHBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.bd.ad.v.game.center.common.view.shape.VShapeTextView adClickButton, android.view.View adClickLayout, android.widget.ImageView adCloseImage, android.widget.ImageView adCoverImage, android.view.View glassBackground, android.widget.ImageView glassImage, androidx.constraintlayout.widget.ConstraintLayout adInfoLayout, com.bd.ad.v.game.center.common.view.shape.VShapeLinearLayout adLabelLayout, com.bd.ad.v.game.center.base.ui.RoundedConstraintLayout adViewParent, com.bd.ad.v.game.center.base.ui.NiceImageView adIconImage, android.widget.ImageView adLogoImage, com.bytedance.msdk.api.format.TTMediaView mediaView, com.bd.ad.v.game.center.ad.view.FeedAdGroupView adGroupView, android.widget.TextView adDescText, android.widget.TextView adLogoText, android.widget.TextView adNameText, com.bd.ad.v.game.center.common.view.shape.VShapeTextView dislikeText
    ) {
        // The superclass has to be constructed before the final fields are assigned, because Java
        // requires super to be the first statement.
        super(_bindingComponent, _root, _localFieldCount);
        this.adClickButton = adClickButton;
        this.adClickLayout = adClickLayout;
        this.adCloseImage = adCloseImage;
        this.adCoverImage = adCoverImage;
        this.glassBackground = glassBackground;
        this.glassImage = glassImage;
        this.adInfoLayout = adInfoLayout;
        this.adLabelLayout = adLabelLayout;
        this.adViewParent = adViewParent;
        this.adIconImage = adIconImage;
        this.adLogoImage = adLogoImage;
        this.mediaView = mediaView;
        this.adGroupView = adGroupView;
        this.adDescText = adDescText;
        this.adLogoText = adLogoText;
        this.adNameText = adNameText;
        // The last assignment completes the set; each field is written exactly once, here.
        this.dislikeText = dislikeText;
    }
}
