/*
 * Builds the binding for an inflated home feed video card. mapBindings walks the tree once and
 * returns sixteen slots: slot 0 holds the root frame and slots 1 to 15 hold the views registered
 * by id. Those views are cast and passed in slot order to the parent constructor. The binding
 * starts dirty and invalidateAll schedules a rebind, but with no variables or observed fields
 * executeBindings only clears the flag.
 */
package com.bd.ad.v.game.center.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.bd.ad.v.game.center.BR;

public class ItemHomeFeedVideoCardBindingImpl extends ItemHomeFeedVideoCardBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers follow the parent constructor's parameter order; for example, tv_game_score
        // at 9 feeds the ninth view argument, the DinTextView tvGameScore.
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.cover, 1);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.download_button, 2);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.iv_icon, 3);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.iv_mark, 4);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.loading, 5);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.score_layout, 6);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.top_left_mask_group, 7);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.tv_game_name, 8);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.tv_game_score, 9);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.tv_game_score_normal, 10);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.tv_mark_title, 11);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.tv_test_label, 12);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.tv_ugc_content, 13);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.tv_ugc_share, 14);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.video_layout, 15);
    }
    private final android.widget.FrameLayout mboundView0;

    public ItemHomeFeedVideoCardBindingImpl(@Nullable DataBindingComponent bindingComponent, View root) {
        // 16 is the root slot plus the fifteen ids registered above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    private ItemHomeFeedVideoCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view class in the layout, or construction fails with
        // ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (com.bd.ad.v.game.center.view.DownloadButton) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (com.bd.ad.v.game.center.view.videoshop.layer.loading.DefaultLoadingView) bindings[5]
            , (android.widget.FrameLayout) bindings[6]
            , (android.widget.FrameLayout) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (com.bd.ad.v.game.center.common.view.DinTextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (com.bd.ad.v.game.center.home.v2.widget.LongPressRoundedConstraintLayout) bindings[15]
        );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Removes the layout's tag from the root frame before setRootTag ties this binding to the
        // root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Field initializers ran after super returned, so mDirtyFlags is all ones here;
        // invalidateAll narrows it to 0x1 and requests the first rebind.
        invalidateAll();
    }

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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so no field change can trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Resetting to 0 is the whole rebind; the views keep whatever values the layout and
            // callers gave them.
            mDirtyFlags = 0;
        }
    }

    /**
     * Nonzero means a rebind is pending; hasPendingBindings reads it under the same lock.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
