/*
 * Binds a GameSummaryBean to the item_talent_recommend_game layout: the root FrameLayout, an
 * ImageView at slot 1 and a TextView at slot 2. setGame stores the bean, sets bit 0x1 and requests
 * a rebind, and invalidateAll sets 0x2. executeBindings copies and clears the bits under the lock.
 * When either bit is present, it writes the game's icon into the image view and its name into the
 * text view.
 */
package com.bd.ad.v.game.center.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.bd.ad.v.game.center.BR;

public class ItemTalentRecommendGameBindingImpl extends ItemTalentRecommendGameBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    private final android.widget.FrameLayout mboundView0;
    private final android.widget.ImageView mboundView1;
    private final android.widget.TextView mboundView2;

    public ItemTalentRecommendGameBindingImpl(@Nullable DataBindingComponent bindingComponent, View root) {
        // Three slots: root at 0, and the image and text views at 1 and 2, which mapBindings finds
        // even though sViewsWithIds is null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ItemTalentRecommendGameBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
        );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the full-refresh bit, and 0x1 belongs to game.
            mDirtyFlags = 0x2L;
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
        // Only BR.game is accepted; other ids return false, and a value that is not a
        // GameSummaryBean fails at the cast.
        if (BR.game == variableId) {
            setGame((com.bd.ad.v.game.center.model.GameSummaryBean) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setGame(@Nullable com.bd.ad.v.game.center.model.GameSummaryBean game) {
        this.mGame = game;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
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
        long dirtyFlags;
        synchronized (this) {
            // Copying then zeroing under the lock means a setGame that arrives during this pass
            // sets a fresh bit and another rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.bd.ad.v.game.center.model.GameSummaryBean game = mGame;
        com.bd.ad.v.game.center.api.bean.ImageBean gameIcon = null;
        String gameName = null;
        // The mask 0x3 covers setGame (0x1) and invalidateAll (0x2); for example, right after
        // construction the flags are 0x2, 0x2 & 0x3 is nonzero, and both views are written.
        if ((dirtyFlags & 0x3L) != 0) {
            // With a null game, icon and name stay null and are still passed to the adapters, so
            // the views are handed null instead of being skipped.
            if (game != null) {
                // read game.icon
                gameIcon = game.getIcon();
                // read game.name
                gameName = game.getName();
            }
            com.bd.ad.v.game.center.utils.BindingAdapter.setImageBean(this.mboundView1, gameIcon);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, gameName);
        }
    }

    /**
     * Starts all ones, but the constructor's invalidateAll replaces it with 0x2.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
