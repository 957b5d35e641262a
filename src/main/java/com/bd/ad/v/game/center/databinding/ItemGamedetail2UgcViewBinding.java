/*
 * Holds the fifteen views of the item_gamedetail2_ugc_view layout and two bindable data variables,
 * a game detail and a UGC posting info. Callers get an instance from the static inflate or bind
 * methods. These delegate to DataBindingUtil, which resolves the concrete subclass for the layout,
 * and that subclass supplies the abstract setters. Every view field is final and assigned once in
 * the constructor, so a reference read from it stays the same for the life of the binding.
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
 * Views and variables of the item_gamedetail2_ugc_view layout.
 */
public abstract class ItemGamedetail2UgcViewBinding extends ViewDataBinding {
    public final com.bd.ad.v.game.center.view.DownloadButton btnDownloadGame;
    public final android.widget.ImageView ivGameIcon;
    public final android.widget.ImageView ivInviteAvatar;
    public final android.widget.ImageView ivMore;
    public final android.widget.ImageView ivVideoCover;
    public final android.widget.ImageView ivVideoMute;
    public final android.widget.ImageView ivVideoPlay;
    public final com.bd.ad.v.game.center.gamedetail2.view.LongPressView longPressView;
    public final android.widget.TextView tvGameDesc;
    public final android.widget.TextView tvGameInfo;
    public final android.widget.TextView tvGameTitle;
    public final android.widget.TextView tvGameUgcInfo;
    public final android.widget.TextView tvInviteContent;
    public final android.view.View videoMask;
    public final com.ss.android.videoshop.mediaview.SimpleMediaView videoView;
    @Bindable
    protected com.bd.ad.v.game.center.gamedetail.model.GameDetailBean mGameDetail;
    /**
     * Holds the value last passed to setUgcPostingInfo. It is null until that setter is first
     * called.
     */
    @Bindable
    protected com.bd.ad.v.game.center.ugc.model.UgcPostingInfo mUgcPostingInfo;

    /**
     * Receives views that the subclass has already looked up by id, in the same order as the
     * fields. _localFieldCount tells the base class how many observable fields it must track.
     */
    protected ItemGamedetail2UgcViewBinding(Object _bindingComponent, View _root, int _localFieldCount
            , com.bd.ad.v.game.center.view.DownloadButton btnDownloadGame
            , android.widget.ImageView ivGameIcon
            , android.widget.ImageView ivInviteAvatar
            , android.widget.ImageView ivMore
            , android.widget.ImageView ivVideoCover
            , android.widget.ImageView ivVideoMute
            , android.widget.ImageView ivVideoPlay
            , com.bd.ad.v.game.center.gamedetail2.view.LongPressView longPressView
            , android.widget.TextView tvGameDesc
            , android.widget.TextView tvGameInfo
            , android.widget.TextView tvGameTitle
            , android.widget.TextView tvGameUgcInfo
            , android.widget.TextView tvInviteContent
            , android.view.View videoMask
            , com.ss.android.videoshop.mediaview.SimpleMediaView videoView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnDownloadGame = btnDownloadGame;
        this.ivGameIcon = ivGameIcon;
        this.ivInviteAvatar = ivInviteAvatar;
        this.ivMore = ivMore;
        this.ivVideoCover = ivVideoCover;
        this.ivVideoMute = ivVideoMute;
        this.ivVideoPlay = ivVideoPlay;
        this.longPressView = longPressView;
        this.tvGameDesc = tvGameDesc;
        this.tvGameInfo = tvGameInfo;
        this.tvGameTitle = tvGameTitle;
        this.tvGameUgcInfo = tvGameUgcInfo;
        this.tvInviteContent = tvInviteContent;
        this.videoMask = videoMask;
        this.videoView = videoView;
    }

    /**
     * The implementation stores the value, marks it dirty and schedules a rebind rather than
     * updating views at once.
     */
    public abstract void setGameDetail(@Nullable com.bd.ad.v.game.center.gamedetail.model.GameDetailBean gameDetail);

    /**
     * Returns exactly what the last setter call stored, which may be null.
     */
    @Nullable
    public com.bd.ad.v.game.center.gamedetail.model.GameDetailBean getGameDetail() {
        return mGameDetail;
    }

    public abstract void setUgcPostingInfo(@Nullable com.bd.ad.v.game.center.ugc.model.UgcPostingInfo ugcPostingInfo);

    @Nullable
    public com.bd.ad.v.game.center.ugc.model.UgcPostingInfo getUgcPostingInfo() {
        return mUgcPostingInfo;
    }

    /**
     * When root is non-null, LayoutInflater uses it to build the layout params of the inflated
     * root. The view is added to root only if attachToRoot is true.
     */
    public static ItemGamedetail2UgcViewBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.item_gamedetail2_ugc_view, root, attachToRoot);
    }

    /**
     * Inflates with no parent and no attachment, so the caller must add getRoot() to a container
     * itself.
     */
    public static ItemGamedetail2UgcViewBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.item_gamedetail2_ugc_view, null, false);
    }

    /**
     * Binds a view tree that was already inflated from this layout. If a binding is already
     * attached to that view, DataBindingUtil returns it instead of creating a new one.
     */
    public static ItemGamedetail2UgcViewBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}
