/*
 * Concrete binding for activity_float_ball that maps the inflated tree into a 14-slot array and
 * keeps the nested include_float_ball_content binding in step with its own cycle. It has no
 * variables, so its only state is mDirtyFlags under synchronized(this). Bit 0 marks a change
 * reported by the nested binding, and bit 1 marks invalidateAll. invalidateAll,
 * hasPendingBindings, setLifecycleOwner and executeBindings each handle this binding and then
 * forward to includedContent.
 */
package com.bd.ad.v.game.center.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.bd.ad.v.game.center.BR;

public class ActivityFloatBallBindingImpl extends ActivityFloatBallBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // The root at slot 0 hosts one include whose binding fills slot 2, so sViewsWithIds never
        // uses 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(0, new String[] {"include_float_ball_content"}, new int[] {2}, new int[] {com.bd.ad.v.game.center.R.layout.include_float_ball_content});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.app_bar_layout, 1);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.iv_bg, 3);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.iv_bg_space, 4);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.iv_top_arrow, 5);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.left_space, 6);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.ll_content, 7);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.ll_exit_game, 8);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.ll_feed_back, 9);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.ll_game_circle, 10);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.ll_record, 11);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.root_frame, 12);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.view_space, 13);
    }
    private final android.widget.FrameLayout mboundView0;

    public ActivityFloatBallBindingImpl(@Nullable DataBindingComponent bindingComponent, View root) {
        // The 14 slots match sIncludes and equal the highest cast index in the private
        // constructor, 13, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private ActivityFloatBallBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (com.bd.ad.v.game.center.databinding.IncludeFloatBallContentBinding) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.view.View) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[11]
            , (android.view.View) bindings[12]
            , (android.widget.FrameLayout) bindings[13]
        );
        // Must run after super assigns includedContent and before invalidateAll, which calls into
        // it; it routes the nested binding's rebind requests through this parent.
        setContainedBinding(this.includedContent);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        // A full invalidate also invalidates the nested layout, so both rebind on the next pass.
        includedContent.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reached only when this binding's own flags are clear.
        if (includedContent.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the nested layout observes the same lifecycle.
        includedContent.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local fields are the included bindings; any change of one marks its flag.
        if (localFieldId >= 0 && localFieldId < 1 && fieldId == BR._all) {
            synchronized (this) {
                // Only localFieldId 0 passes the check: with BR._all it ORs in 1L << 0 = 0x1, so
                // after invalidateAll the flags read 0x3.
                mDirtyFlags |= 1L << localFieldId;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Cleared before the nested pass runs, so a change raised during that pass leaves
            // fresh bits instead of being erased.
            mDirtyFlags = 0;
        }
        executeBindingsOn(includedContent);
    }

    /**
     * All ones when the field is initialised; the constructor's invalidateAll then sets it to 0x2.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
