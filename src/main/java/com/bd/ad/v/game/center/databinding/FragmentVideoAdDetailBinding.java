/*
 * Declares typed references to every view of the video ad detail layout, together with the static
 * factories that inflate it. The implementation fills all fields once through the constructor from
 * its mapped views, and each field is final. The two small creative layouts are held as
 * ViewStubProxy, so their views and bindings exist only after the stubs are inflated. The base
 * class declares no variables, so callers use it purely to reach views.
 */
package com.bd.ad.v.game.center.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import com.bd.ad.v.game.center.R;
import com.bd.ad.v.game.center.ad.view.FeedAdGroupView;
import com.bd.ad.v.game.center.base.ui.NiceImageView;
import com.bd.ad.v.game.center.base.ui.RoundedConstraintLayout;
import com.bd.ad.v.game.center.common.view.VMediumTextView12;
import com.bd.ad.v.game.center.common.view.shape.VShapeLinearLayout;
import com.bd.ad.v.game.center.common.view.shape.VShapeTextView;
import com.bd.ad.v.game.center.emoji.faceview.view.EmojiTextView;
import com.bd.ad.v.game.center.video.component.CommentLinearLayout;
import com.bd.ad.v.game.center.video.component.LikeLinearLayout;
import com.bd.ad.v.game.center.view.videoshop.layer.loading.DefaultLoadingView;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.msdk.api.format.TTMediaView;
import com.ss.android.videoshop.mediaview.VideoPatchLayout;

public abstract class FragmentVideoAdDetailBinding extends ViewDataBinding {
    /**
     * Passed to the PatchProxy.proxy call in the three-argument inflate; when it reports support,
     * that call's result is returned instead.
     */
    public static ChangeQuickRedirect hotfixRedirect;
    public final VShapeTextView adBigClickBtn;
    public final ImageView adBigCloseImage;
    public final TextView adBigDesText;
    public final NiceImageView adBigGameImage;
    public final TextView adBigNameText;
    public final ImageView adBigScoreImage;
    public final TextView adBigScoreText;
    public final VShapeTextView adClickButton;
    /**
     * Held as a plain View, so only View methods are available on it without a cast.
     */
    public final View adClickLayout;
    public final ImageView adCover;
    public final RoundedConstraintLayout adCreativeLayoutBig;
    public final ConstraintLayout adCreativeLayoutDefault;
    /**
     * Until the stub is inflated only getViewStub is usable; the inflated root and any binding of
     * that layout appear after inflation.
     */
    public final ViewStubProxy adCreativeLayoutSmallBottom;
    public final ViewStubProxy adCreativeLayoutSmallTop;
    public final VShapeLinearLayout adLabelLayout;
    public final DefaultLoadingView adLoading;
    public final VideoPatchLayout adVideoPatchLayout;
    public final FrameLayout adViewParent;
    /**
     * In the constructor this parameter comes right after ttMediaView, not at this field's
     * position.
     */
    public final FeedAdGroupView adViewGroup;
    public final ImageView ivAdLogo;
    public final NiceImageView ivAuthor;
    public final ImageView ivMore;
    public final ImageView ivPlayIcon;
    public final CommentLinearLayout llComment;
    public final LikeLinearLayout llLike;
    public final ConstraintLayout rootContainer;
    public final TTMediaView ttMediaView;
    public final TextView tvAdLogo;
    public final VMediumTextView12 tvAuthor;
    public final EmojiTextView tvContent;
    public final TextView tvPlayTime;

    /**
     * Parameters follow neither field order nor layout order; adViewGroup sits after ttMediaView.
     * Many share a type, such as the ImageView and TextView ones, so a swapped argument still
     * compiles but stores the wrong view in a field.
     */
    public FragmentVideoAdDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, VShapeTextView adBigClickBtn, ImageView adBigCloseImage, TextView adBigDesText, NiceImageView adBigGameImage, TextView adBigNameText, ImageView adBigScoreImage, TextView adBigScoreText, VShapeTextView adClickButton, View adClickLayout, ImageView adCover, RoundedConstraintLayout adCreativeLayoutBig, ConstraintLayout adCreativeLayoutDefault, ViewStubProxy adCreativeLayoutSmallBottom, ViewStubProxy adCreativeLayoutSmallTop, VShapeLinearLayout adLabelLayout, DefaultLoadingView adLoading, VideoPatchLayout adVideoPatchLayout, FrameLayout adViewParent, ImageView ivAdLogo, NiceImageView ivAuthor, ImageView ivMore, ImageView ivPlayIcon, CommentLinearLayout llComment, LikeLinearLayout llLike, ConstraintLayout rootContainer, TTMediaView ttMediaView, FeedAdGroupView adViewGroup, TextView tvAdLogo, VMediumTextView12 tvAuthor, EmojiTextView tvContent, TextView tvPlayTime) {
        // The local field count comes from the subclass; the one shown passes 0, as nothing here
        // is observed.
        super(_bindingComponent, _root, _localFieldCount);
        this.adBigClickBtn = adBigClickBtn;
        this.adBigCloseImage = adBigCloseImage;
        this.adBigDesText = adBigDesText;
        this.adBigGameImage = adBigGameImage;
        this.adBigNameText = adBigNameText;
        this.adBigScoreImage = adBigScoreImage;
        this.adBigScoreText = adBigScoreText;
        this.adClickButton = adClickButton;
        this.adClickLayout = adClickLayout;
        this.adCover = adCover;
        this.adCreativeLayoutBig = adCreativeLayoutBig;
        this.adCreativeLayoutDefault = adCreativeLayoutDefault;
        this.adCreativeLayoutSmallBottom = adCreativeLayoutSmallBottom;
        this.adCreativeLayoutSmallTop = adCreativeLayoutSmallTop;
        this.adLabelLayout = adLabelLayout;
        this.adLoading = adLoading;
        this.adVideoPatchLayout = adVideoPatchLayout;
        this.adViewParent = adViewParent;
        this.ivAdLogo = ivAdLogo;
        this.ivAuthor = ivAuthor;
        this.ivMore = ivMore;
        this.ivPlayIcon = ivPlayIcon;
        this.llComment = llComment;
        this.llLike = llLike;
        this.rootContainer = rootContainer;
        this.ttMediaView = ttMediaView;
        this.adViewGroup = adViewGroup;
        this.tvAdLogo = tvAdLogo;
        this.tvAuthor = tvAuthor;
        this.tvContent = tvContent;
        this.tvPlayTime = tvPlayTime;
    }

    public static FragmentVideoAdDetailBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToParent is boxed as a Byte of 1 or 0 for the proxy; if the proxy reports support
        // its result is cast and returned, otherwise the default DataBindingComponent is used.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : 0)}, (Object) null, hotfixRedirect, true, 14242);
        return proxy.isSupported ? (FragmentVideoAdDetailBinding) proxy.result : inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentVideoAdDetailBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent, Object component) {
        // Inflates the layout and casts the binding that inflateInternal creates for it; the
        // component is passed through unchanged.
        return (FragmentVideoAdDetailBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_video_ad_detail, parent, attachToParent, component);
    }
}
