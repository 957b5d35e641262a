/*
 * Builds the recommend-card binding from an inflated view tree. A static table assigns each view
 * id an array slot, and mapBindings fills that array in one pass. The private constructor then
 * casts each slot into the parent's fields and stores this binding on the root. With no variables
 * or expressions, the rebind cycle only sets and clears one dirty bit.
 */
package com.bd.ad.v.game.center.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.bd.ad.v.game.center.BR;

public class ItemHomeFeedGameRecommendCardBindingImpl extends ItemHomeFeedGameRecommendCardBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so the walk creates no nested bindings.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots start at 1; slot 0 is the root. Each number must equal the bindings[] index used
        // for that view below; for example, cl_container at 2 becomes the
        // LongPressRoundedConstraintLayout argument.
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.arrow_layout, 1);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.cl_container, 2);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.cl_title, 3);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.cover, 4);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.download_button, 5);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.iv_arrow, 6);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.iv_game_icon, 7);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.iv_shadow, 8);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.loading, 9);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.score_layout, 10);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.tv_game_name, 11);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.tv_game_score, 12);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.tv_game_score_normal, 13);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.tv_test_label, 14);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.tv_title, 15);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.tv_ugc_content, 16);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.tv_ugc_share, 17);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.video_layout, 18);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.view_game_five_elements, 19);
    }
    private final android.widget.FrameLayout mboundView0;

    public ItemHomeFeedGameRecommendCardBindingImpl(@Nullable DataBindingComponent bindingComponent, View root) {
        // 20 = the root slot plus 19 ids; a slot stays null when its id is not found in the tree.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }

    private ItemHomeFeedGameRecommendCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A cast fails with ClassCastException if the layout puts a view of another class under
        // that id, for example if arrow_layout were not a FrameLayout.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[1]
            , (com.bd.ad.v.game.center.home.v2.widget.LongPressRoundedConstraintLayout) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (com.bd.ad.v.game.center.view.DownloadButton) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (com.bd.ad.v.game.center.view.videoshop.layer.loading.DefaultLoadingView) bindings[9]
            , (android.widget.FrameLayout) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (com.bd.ad.v.game.center.common.view.DinTextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.FrameLayout) bindings[18]
            , (com.bd.ad.v.game.center.gamedetail.views.GameCommonFiveElementsView) bindings[19]
        );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the layout marker tag before setRootTag stores the binding, so the binding is not
        // erased.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules the first binding pass.
        invalidateAll();
    }

    /**
     * Dirty bit 0x1 is written under the lock that hasPendingBindings and executeBindings also
     * take.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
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

    /**
     * Always false: the layout has no variables to accept.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Clearing the flags is the whole pass, since no view values depend on data.
     */
    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * Starts all-ones; invalidateAll in the constructor reduces it to 0x1, and it stays pending
     * until executeBindings.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
