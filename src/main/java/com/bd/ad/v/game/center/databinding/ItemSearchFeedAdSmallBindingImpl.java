/*
 * Concrete binding for item_search_feed_ad_small. It maps the root and twelve id-tagged views into
 * a 13-slot array and passes slots 1 to 12 to the parent's fields. Each of its two variables owns
 * a dirty bit, extraGame 0x1 and title 0x2, while 0x4 is the bit set by invalidateAll. Setting a
 * variable stores it, raises its bit, notifies property listeners and requests a rebind;
 * setVariable routes BR ids to those setters, and executeBindings clears every bit.
 */
package com.bd.ad.v.game.center.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.bd.ad.v.game.center.BR;

public class ItemSearchFeedAdSmallBindingImpl extends ItemSearchFeedAdSmallBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each id maps to the slot the constructor reads back, in field order: ad_creative_button
        // is slot 1 and extra_game_layout is slot 12.
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.ad_creative_button, 1);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.ad_description, 2);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.ad_dislike, 3);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.ad_icon, 4);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.ad_image, 5);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.ad_logo, 6);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.ad_rating, 7);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.ad_root, 8);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.ad_source, 9);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.ad_title, 10);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.ad_video_container, 11);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.extra_game_layout, 12);
    }
    private final android.widget.FrameLayout mboundView0;

    public ItemSearchFeedAdSmallBindingImpl(@Nullable DataBindingComponent bindingComponent, View root) {
        // 13 slots: slot 0 for the root plus one for each id in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private ItemSearchFeedAdSmallBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.view.View) bindings[7]
            , (android.widget.FrameLayout) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.FrameLayout) bindings[11]
            , (android.widget.FrameLayout) bindings[12]
        );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the root's mapping tag before setRootTag stores this binding on it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only 0x4, the bit above the variable bits 0x1 and 0x2, dropping any variable
            // bits already set.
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
        // Matches the id against BR.extraGame, then BR.title; the cast throws ClassCastException
        // if variable has the wrong type, and any other id returns false.
        if (BR.extraGame == variableId) {
            setExtraGame((com.bd.ad.v.game.center.search.model.SearchExtraGame) variable);
            return true;
        }
        if (BR.title == variableId) {
            setTitle((java.lang.String) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setExtraGame(@Nullable com.bd.ad.v.game.center.search.model.SearchExtraGame extraGame) {
        this.mExtraGame = extraGame;
        synchronized (this) {
            // OR-ing keeps bits set earlier, so after setExtraGame and setTitle the word is 0x3
            // until executeBindings runs.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.extraGame);
        super.requestRebind();
    }

    @Override
    public void setTitle(@Nullable java.lang.String title) {
        this.mTitle = title;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.title);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Resets every bit, including 0x4 and the variable bits, so hasPendingBindings turns
            // false.
            mDirtyFlags = 0;
        }
    }

    /**
     * Starts as all ones, but the constructor's invalidateAll runs after this initializer and
     * replaces it with 0x4.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
