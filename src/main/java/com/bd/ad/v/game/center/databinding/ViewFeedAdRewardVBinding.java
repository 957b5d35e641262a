/*
 * Declares the view fields for the vertical reward feed ad layout, with the same names, types and
 * constructor order as the horizontal variant. A subclass maps the views and passes them in; the
 * constructor forwards the binding component, root and local field count to ViewDataBinding and
 * then stores each view once in a public final field. Code that reads these views can handle both
 * variants alike, because the field set is identical.
 */
package com.bd.ad.v.game.center.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class ViewFeedAdRewardVBinding extends ViewDataBinding {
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
    /**
     * Filled from slot 11 in the vertical implementation, while the horizontal one uses slot 8,
     * because the two layouts order their ids differently.
     */
    @Nullable
    public final androidx.constraintlayout.widget.ConstraintLayout adInfoLayout;
    @Nullable
    public final com.bd.ad.v.game.center.common.view.shape.VShapeLinearLayout adLabelLayout;
    /**
     * The RoundedConstraintLayout type here must match what the layout places under adViewParent,
     * or the subclass cast fails.
     */
    @Nullable
    public final com.bd.ad.v.game.center.base.ui.RoundedConstraintLayout adViewParent;
    @Nullable
    public final com.bd.ad.v.game.center.base.ui.NiceImageView adIconImage;
    @Nullable
    public final android.widget.ImageView adLogoImage;
    @Nullable
    public final com.bytedance.msdk.api.format.TTMediaView mediaView;
    /**
     * This is the layout's root view, bindings[0] in the implementation.
     */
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
     * The parameter list must stay in step with the argument list in the implementation.
     * Same-typed neighbours such as adDescText, adLogoText and adNameText would be mixed up
     * silently if reordered.
     */
    public ViewFeedAdRewardVBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.bd.ad.v.game.center.common.view.shape.VShapeTextView adClickButton, android.view.View adClickLayout, android.widget.ImageView adCloseImage, android.widget.ImageView adCoverImage, android.view.View glassBackground, android.widget.ImageView glassImage, androidx.constraintlayout.widget.ConstraintLayout adInfoLayout, com.bd.ad.v.game.center.common.view.shape.VShapeLinearLayout adLabelLayout, com.bd.ad.v.game.center.base.ui.RoundedConstraintLayout adViewParent, com.bd.ad.v.game.center.base.ui.NiceImageView adIconImage, android.widget.ImageView adLogoImage, com.bytedance.msdk.api.format.TTMediaView mediaView, com.bd.ad.v.game.center.ad.view.FeedAdGroupView adGroupView, android.widget.TextView adDescText, android.widget.TextView adLogoText, android.widget.TextView adNameText, com.bd.ad.v.game.center.common.view.shape.VShapeTextView dislikeText
    ) {
        // super runs first, as Java requires, before any final field is assigned.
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
        // With this line, all seventeen references are set; none is reassigned later.
        this.dislikeText = dislikeText;
    }
}
