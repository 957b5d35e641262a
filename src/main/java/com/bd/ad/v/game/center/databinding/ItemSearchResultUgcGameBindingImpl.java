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
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.ad_click_button, 1);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.ad_click_layout, 2);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.ad_cover, 3);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.ad_view_parent, 4);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.divider, 5);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.download_button, 6);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.extra_game_layout, 7);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.game_info_view, 8);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.iv_ad_icon, 9);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.iv_ad_logo, 10);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.iv_game_name_tag, 11);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.rv_ad_icon, 12);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.tt_media_view, 13);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.tt_native_ad_view, 14);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.tv_ad_desc, 15);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.tv_ad_logo, 16);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.tv_ad_name, 17);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.tv_duration, 18);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.tv_game_tag, 19);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.tv_recommend, 20);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.tv_video_duration, 21);
    }
    private final android.widget.FrameLayout mboundView0;

    public ItemSearchResultUgcGameBindingImpl(@Nullable DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }

    private ItemSearchResultUgcGameBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.FrameLayout) bindings[4]
            , (android.view.View) bindings[5]
            , (com.bd.ad.v.game.center.view.DownloadButton) bindings[6]
            , (android.widget.FrameLayout) bindings[7]
            , (android.view.View) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (android.view.View) bindings[13]
            , (android.view.View) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[21]
        );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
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
        if (BR.extraGame == variableId) {
            setExtraGame((java.lang.Object) variable);
            return true;
        }
        if (BR.game == variableId) {
            setGame((com.bd.ad.v.game.center.search.model.SearchResultModel.GameListItemBean) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setExtraGame(@Nullable java.lang.Object extraGame) {
        this.mExtraGame = extraGame;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.extraGame);
        super.requestRebind();
    }

    @Override
    public void setGame(@Nullable com.bd.ad.v.game.center.search.model.SearchResultModel.GameListItemBean game) {
        this.mGame = game;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.game);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    private long mDirtyFlags = 0xffffffffffffffffL;
}
