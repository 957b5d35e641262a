/*
 * Implements the ugc game row binding with one dirty bit per variable: 0x1 is game, 0x2 is
 * extraGame, 0x4 is ugcPostingInfo and 0x8 is a full rebind. Each setter stores a value, sets its
 * bit and requests a rebind. executeBindings swaps the bits out under lock and updates only the
 * views whose inputs changed. Slot 10 gets the game's display name through
 * BindingAdapter.setTextWithHighlight, and slot 11 gets the posting's content.
 */
package com.bd.ad.v.game.center.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.bd.ad.v.game.center.BR;

public class ItemSearchResultUgcGameBindingImpl extends ItemSearchResultUgcGameBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 9 follow the same order as the base constructor's view parameters. Slots 10
        // and 11 are untagged text views, and slot 0 is the root.
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.ad_view_parent, 1);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.divider, 2);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.iv_ad_logo, 3);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.tt_media_view, 4);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.tt_native_ad_view, 5);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.tv_ad_logo, 6);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.tv_duration, 7);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.tv_game_tag, 8);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.tv_video_duration, 9);
    }
    private final android.widget.FrameLayout mboundView0;
    private final android.widget.TextView mboundView10;
    private final android.widget.TextView mboundView11;

    public ItemSearchResultUgcGameBindingImpl(@Nullable DataBindingComponent bindingComponent, View root) {
        // 12 slots cover indices 0 to 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private ItemSearchResultUgcGameBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[1]
            , (android.view.View) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (com.bytedance.msdk.api.format.TTMediaView) bindings[4]
            , (com.bytedance.msdk.api.format.TTNativeAdView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
        );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Each bound view's mapping tag is cleared once the view has been found.
        this.mboundView0.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        setRootTag(root);
        // The first pass then runs both bindings. With no variables set yet, both text views
        // receive null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 on its own matches both masks in executeBindings, 0x9 and 0xc.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // A value of the wrong type fails with ClassCastException in the cast, null passes
        // through, and an id not listed here returns false.
        if (BR.game == variableId) {
            setGame((com.bd.ad.v.game.center.search.model.SearchResultModel.GameListItemBean) variable);
            return true;
        }
        if (BR.extraGame == variableId) {
            setExtraGame((com.bd.ad.v.game.center.search.model.SearchExtraGame) variable);
            return true;
        }
        if (BR.ugcPostingInfo == variableId) {
            setUgcPostingInfo((com.bd.ad.v.game.center.ugc.model.UgcPostingInfo) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setGame(@Nullable com.bd.ad.v.game.center.search.model.SearchResultModel.GameListItemBean game) {
        this.mGame = game;
        synchronized (this) {
            // ORing the bit in keeps the bits of other setters that have not been bound yet.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.game);
        super.requestRebind();
    }

    @Override
    public void setExtraGame(@Nullable com.bd.ad.v.game.center.search.model.SearchExtraGame extraGame) {
        this.mExtraGame = extraGame;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.extraGame);
        super.requestRebind();
    }

    @Override
    public void setUgcPostingInfo(@Nullable com.bd.ad.v.game.center.ugc.model.UgcPostingInfo ugcPostingInfo) {
        this.mUgcPostingInfo = ugcPostingInfo;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The locals fix each variable for this pass, so a concurrent setter cannot change it
        // between the null check and the read.
        com.bd.ad.v.game.center.search.model.SearchResultModel.GameListItemBean game = mGame;
        com.bd.ad.v.game.center.ugc.model.UgcPostingInfo ugcPostingInfo = mUgcPostingInfo;
        // 0x9 means game (0x1) or a full rebind (0x8). After only setUgcPostingInfo the flags are
        // 0x4, so this block is skipped and only the content text is rewritten.
        if ((dirtyFlags & 0x9L) != 0) {
            String gameName = null;
            // With no game, gameName stays null and setTextWithHighlight receives null.
            if (game != null) {
                // read game.name_highlight, else game.name
                gameName = android.text.TextUtils.isEmpty(game.getName_highlight()) ? game.getName() : game.getName_highlight();
            }
            com.bd.ad.v.game.center.utils.BindingAdapter.setTextWithHighlight(this.mboundView10, gameName);
        }
        // 0xc means ugcPostingInfo (0x4) or a full rebind (0x8). A null posting passes null as the
        // text.
        if ((dirtyFlags & 0xcL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView11, ugcPostingInfo != null ? ugcPostingInfo.content : null);
        }
    }

    /**
     * Every bit is set until the constructor's invalidateAll replaces them with 0x8.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
