/*
 * Declares the binding for one review item on the personal homepage. It holds public final
 * references to the views of item_personal_homepage_review_detail, three bindable variables (game
 * summary, network view model, review), and the abstract setters a concrete binding must
 * implement. The constructor only stores the views it is handed and registers the nested image-row
 * binding; the concrete subclass decides which inflated view fills which slot. Callers get an
 * instance through inflate, which first lets PatchProxy answer and otherwise inflates the layout
 * through ViewDataBinding with the default DataBindingComponent.
 */
package com.bd.ad.v.game.center.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bd.ad.v.game.center.R;
import com.bd.ad.v.game.center.base.ui.HighlightLayout;
import com.bd.ad.v.game.center.base.ui.NiceImageView;
import com.bd.ad.v.game.center.view.starrating.StarRatingView;
import com.bd.ad.v.game.center.common.view.VMediumTextView;
import com.bd.ad.v.game.center.community.home.viewmodel.architech.NetworkStateBindUiViewModel;
import com.bd.ad.v.game.center.gamedetail.model.GameReviewModel;
import com.bd.ad.v.game.center.model.GameSummaryBean;
import com.bd.ad.v.game.center.view.EllipsizeTextView;
import com.bd.ad.v.game.center.view.SubscriptTextView;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

public abstract class ItemPersonalHomepageReviewDetailBinding extends ViewDataBinding {
    /**
     * Hook passed to PatchProxy in inflate; while the proxy reports the call as unsupported, the
     * normal inflation path runs.
     */
    public static ChangeQuickRedirect quickRedirect;
    public final ConstraintLayout clGameInfo;
    public final ConstraintLayout clMain;
    public final SubscriptTextView tvGameSubscript;
    public final ImageView ivComment;
    public final NiceImageView ivGameIcon;
    public final ImageView ivGameNameTag;
    public final ImageView ivGameStarIcon;
    /**
     * Binding of the included three-image row; it is a nested ViewDataBinding rather than a View,
     * so the constructor registers it as a contained binding.
     */
    public final ItemGameReviewImageThreeBinding includeReviewImages;
    public final NiceImageView ivAvatar;
    public final ImageView ivLike;
    public final ConstraintLayout layoutComment;
    public final ConstraintLayout layoutLike;
    public final LinearLayout llTitles;
    public final HighlightLayout highlightRoot;
    public final StarRatingView starSelectView;
    public final TextView tvCommentCount;
    public final TextView tvGameIntro;
    public final TextView tvGameName;
    public final TextView tvGameScore;
    public final TextView tvEmptyContentTip;
    public final EllipsizeTextView tvItemContent;
    public final VMediumTextView tvNickname;
    public final TextView tvLikeCount;
    public final TextView tvReviewTime;
    public final View viewComment;
    /**
     * Game shown in the game-info block; the concrete binding hides that block when this is null.
     */
    @Bindable
    protected GameSummaryBean mGameSummaryBean;

    @Bindable
    protected NetworkStateBindUiViewModel mNetworkViewModel;

    /**
     * Review whose author, score, like and reply data fill most of the item.
     */
    @Bindable
    protected GameReviewModel.ReviewBean mReviewBean;

    /**
     * Implementations store the bean, mark it dirty and request a rebind, so the views change on
     * the next binding pass rather than at once.
     */
    public abstract void setGameSummaryBean(GameSummaryBean gameSummaryBean);

    public abstract void setReviewBean(GameReviewModel.ReviewBean reviewBean);

    /**
     * The view arguments after i arrive in the same order as the fields, so a subclass must pass
     * views in exactly this sequence; i is forwarded to ViewDataBinding as its local field count.
     */
    public ItemPersonalHomepageReviewDetailBinding(Object obj, View view, int i, ConstraintLayout constraintLayout, ConstraintLayout constraintLayout2, SubscriptTextView subscriptTextView, ImageView imageView, NiceImageView niceImageView, ImageView imageView2, ImageView imageView3, ItemGameReviewImageThreeBinding itemGameReviewImageThreeBinding, NiceImageView niceImageView2, ImageView imageView4, ConstraintLayout constraintLayout3, ConstraintLayout constraintLayout4, LinearLayout linearLayout, HighlightLayout highlightLayout, StarRatingView starSelectView, TextView textView, TextView textView2, TextView textView3, TextView textView4, TextView textView5, EllipsizeTextView ellipsizeTextView, VMediumTextView vMediumTextView, TextView textView6, TextView textView7, View view2) {
        super(obj, view, i);
        this.clGameInfo = constraintLayout;
        this.clMain = constraintLayout2;
        this.tvGameSubscript = subscriptTextView;
        this.ivComment = imageView;
        this.ivGameIcon = niceImageView;
        this.ivGameNameTag = imageView2;
        this.ivGameStarIcon = imageView3;
        this.includeReviewImages = itemGameReviewImageThreeBinding;
        // Registering the included binding ties it to this one, so it is rebound and managed along
        // with this binding.
        setContainedBinding(this.includeReviewImages);
        this.ivAvatar = niceImageView2;
        this.ivLike = imageView4;
        this.layoutComment = constraintLayout3;
        this.layoutLike = constraintLayout4;
        this.llTitles = linearLayout;
        this.highlightRoot = highlightLayout;
        this.starSelectView = starSelectView;
        this.tvCommentCount = textView;
        this.tvGameIntro = textView2;
        this.tvGameName = textView3;
        this.tvGameScore = textView4;
        this.tvEmptyContentTip = textView5;
        this.tvItemContent = ellipsizeTextView;
        this.tvNickname = vMediumTextView;
        this.tvLikeCount = textView6;
        this.tvReviewTime = textView7;
        this.viewComment = view2;
    }

    /**
     * The boolean is packed into a Byte for the proxy's argument array; when PatchProxy supplies
     * no result, inflation falls through to the four-argument overload with the default component.
     */
    public static ItemPersonalHomepageReviewDetailBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{layoutInflater, viewGroup, new Byte(z ? (byte) 1 : (byte) 0)}, null, quickRedirect, true, 15114);
        return proxy.isSupported ? (ItemPersonalHomepageReviewDetailBinding) proxy.result : inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemPersonalHomepageReviewDetailBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z, Object obj) {
        // The cast holds because the data-binding mapper creates this layout's concrete subclass;
        // z decides whether the inflated root is attached to viewGroup.
        return (ItemPersonalHomepageReviewDetailBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.item_personal_homepage_review_detail, viewGroup, z, obj);
    }
}
