/*
 * Gives typed access to 33 views of the item_gamedetail2_card_view layout and one bindable
 * GameDetailBean. The views include plain header views, FrameLayout containers, image views, three
 * RecyclerViews, a star rating view, text views and a media view with its cover, loading and play
 * images. A concrete subclass passes the views to the constructor in field order and implements
 * setGameDetail. Callers get an instance through inflate or bind, assign the game detail, and let
 * the binding fill the views that depend on it while they drive the rest directly.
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
 * Views and variables of the item_gamedetail2_card_view layout.
 */
public abstract class ItemGamedetail2CardViewBinding extends ViewDataBinding {
    /**
     * activityEntry, attributeHeader and redeemHeader are typed as plain View, so without a cast
     * only View methods such as visibility and click listeners are reachable.
     */
    public final android.view.View activityEntry;
    public final android.view.View attributeHeader;
    /**
     * Only the FrameLayout itself is exposed; any child views must be reached or added through it.
     */
    public final android.widget.FrameLayout attributeLayout;
    /**
     * Custom view classes keep their own declared types here, so their public methods can be
     * called without casting.
     */
    public final com.bd.ad.v.game.center.gamedetail2.view.FadingEdgeLayout bulletEdgeLayout;
    public final android.widget.FrameLayout bulletScreenLayout;
    public final android.widget.FrameLayout commentLayout;
    public final android.widget.FrameLayout communityLayout;
    public final com.bd.ad.v.game.center.view.DownloadButton downloadButton;
    public final com.bd.ad.v.game.center.gamedetail.views.GameCommonFiveElementsView gameInfoView;
    public final android.widget.FrameLayout introLayout;
    public final android.widget.ImageView ivActivityIcon;
    public final android.widget.ImageView ivAttributeArrow;
    public final android.widget.ImageView ivBulletSwitch;
    public final android.widget.ImageView ivLabel;
    public final android.widget.ImageView ivRedeemArrow;
    public final android.widget.ImageView ivRefresh;
    public final android.widget.ImageView ivShare;
    public final com.bd.ad.v.game.center.gamedetail2.view.LongPressView longPressLayout;
    public final android.view.View redeemHeader;
    public final android.widget.FrameLayout redeemLayout;
    /**
     * Nothing in this binding sets an adapter or layout manager on rvAttributes, rvBulletScreen or
     * rvRedeem; a RecyclerView shows no items until both are supplied.
     */
    public final androidx.recyclerview.widget.RecyclerView rvAttributes;
    public final com.bd.ad.v.game.center.mine.multiaccounts.MaxHeightRecyclerView rvBulletScreen;
    public final androidx.recyclerview.widget.RecyclerView rvRedeem;
    public final com.bd.ad.v.game.center.view.starrating.StarRatingView starView;
    public final android.widget.TextView titleLayout;
    public final android.widget.TextView tvActivityText;
    public final android.widget.TextView tvCommentCount;
    public final com.bd.ad.v.game.center.gamedetail2.view.MarqueeTextView tvGameName;
    /**
     * The concrete subclass writes the game score into this view on each bind pass where the game
     * detail changed or everything was invalidated. Text set here by hand can therefore be
     * replaced on the next pass.
     */
    public final android.widget.TextView tvGameScore;
    /**
     * videoContainer, videoCover, videoLoadingView and videoPlayView are independent references;
     * nothing in this binding coordinates their visibility or state.
     */
    public final com.ss.android.videoshop.mediaview.SimpleMediaView videoContainer;
    public final android.widget.ImageView videoCover;
    public final android.widget.ImageView videoLoadingView;
    public final android.widget.ImageView videoPlayView;
    @Bindable
    protected com.bd.ad.v.game.center.gamedetail.model.GameDetailBean mGameDetail;

    /**
     * Parameter order must match the field order the subclass casts from its bindings array.
     * Swapping two views of the same type would still compile but would put each view in the wrong
     * field.
     */
    protected ItemGamedetail2CardViewBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.view.View activityEntry
            , android.view.View attributeHeader
            , android.widget.FrameLayout attributeLayout
            , com.bd.ad.v.game.center.gamedetail2.view.FadingEdgeLayout bulletEdgeLayout
            , android.widget.FrameLayout bulletScreenLayout
            , android.widget.FrameLayout commentLayout
            , android.widget.FrameLayout communityLayout
            , com.bd.ad.v.game.center.view.DownloadButton downloadButton
            , com.bd.ad.v.game.center.gamedetail.views.GameCommonFiveElementsView gameInfoView
            , android.widget.FrameLayout introLayout
            , android.widget.ImageView ivActivityIcon
            , android.widget.ImageView ivAttributeArrow
            , android.widget.ImageView ivBulletSwitch
            , android.widget.ImageView ivLabel
            , android.widget.ImageView ivRedeemArrow
            , android.widget.ImageView ivRefresh
            , android.widget.ImageView ivShare
            , com.bd.ad.v.game.center.gamedetail2.view.LongPressView longPressLayout
            , android.view.View redeemHeader
            , android.widget.FrameLayout redeemLayout
            , androidx.recyclerview.widget.RecyclerView rvAttributes
            , com.bd.ad.v.game.center.mine.multiaccounts.MaxHeightRecyclerView rvBulletScreen
            , androidx.recyclerview.widget.RecyclerView rvRedeem
            , com.bd.ad.v.game.center.view.starrating.StarRatingView starView
            , android.widget.TextView titleLayout
            , android.widget.TextView tvActivityText
            , android.widget.TextView tvCommentCount
            , com.bd.ad.v.game.center.gamedetail2.view.MarqueeTextView tvGameName
            , android.widget.TextView tvGameScore
            , com.ss.android.videoshop.mediaview.SimpleMediaView videoContainer
            , android.widget.ImageView videoCover
            , android.widget.ImageView videoLoadingView
            , android.widget.ImageView videoPlayView
    ) {
        // ViewDataBinding needs the root and field count before any view field is assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.activityEntry = activityEntry;
        this.attributeHeader = attributeHeader;
        this.attributeLayout = attributeLayout;
        this.bulletEdgeLayout = bulletEdgeLayout;
        this.bulletScreenLayout = bulletScreenLayout;
        this.commentLayout = commentLayout;
        this.communityLayout = communityLayout;
        this.downloadButton = downloadButton;
        this.gameInfoView = gameInfoView;
        this.introLayout = introLayout;
        this.ivActivityIcon = ivActivityIcon;
        this.ivAttributeArrow = ivAttributeArrow;
        this.ivBulletSwitch = ivBulletSwitch;
        this.ivLabel = ivLabel;
        this.ivRedeemArrow = ivRedeemArrow;
        this.ivRefresh = ivRefresh;
        this.ivShare = ivShare;
        this.longPressLayout = longPressLayout;
        this.redeemHeader = redeemHeader;
        this.redeemLayout = redeemLayout;
        this.rvAttributes = rvAttributes;
        this.rvBulletScreen = rvBulletScreen;
        this.rvRedeem = rvRedeem;
        this.starView = starView;
        this.titleLayout = titleLayout;
        this.tvActivityText = tvActivityText;
        this.tvCommentCount = tvCommentCount;
        this.tvGameName = tvGameName;
        this.tvGameScore = tvGameScore;
        this.videoContainer = videoContainer;
        this.videoCover = videoCover;
        this.videoLoadingView = videoLoadingView;
        this.videoPlayView = videoPlayView;
    }

    /**
     * The subclass stores the bean, marks it dirty and schedules a rebind. Passing null leaves the
     * score and intro texts empty on the next pass.
     */
    public abstract void setGameDetail(@Nullable com.bd.ad.v.game.center.gamedetail.model.GameDetailBean gameDetail);

    /**
     * Returns the last bean set, or null before any set.
     */
    @Nullable
    public com.bd.ad.v.game.center.gamedetail.model.GameDetailBean getGameDetail() {
        return mGameDetail;
    }

    /**
     * With attachToRoot false, root only supplies layout parameters; with true, the inflated root
     * is added to it.
     */
    public static ItemGamedetail2CardViewBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.item_gamedetail2_card_view, root, attachToRoot);
    }

    /**
     * Inflates with no parent, so the root gets no layout parameters until added to a container.
     */
    public static ItemGamedetail2CardViewBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.item_gamedetail2_card_view, null, false);
    }

    /**
     * Reuses a binding already attached to the view; otherwise it builds one from the layout tag
     * the view carries.
     */
    public static ItemGamedetail2CardViewBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}
