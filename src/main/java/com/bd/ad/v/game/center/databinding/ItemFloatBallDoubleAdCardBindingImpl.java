/*
 * Fills ItemFloatBallDoubleAdCardBinding's seventeen view fields from the layout's tree. The
 * public constructor has mapBindings place each listed id's view in an 18-slot array. The private
 * constructor casts slots 1 to 17 in order into the superclass constructor, keeps slot 0 as the
 * top FrameLayout, tags root and requests a first pass. The layout has no variables or observed
 * fields, so the dirty flag only tracks whether that pass has run.
 */
package com.bd.ad.v.game.center.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.bd.ad.v.game.center.BR;

public class ItemFloatBallDoubleAdCardBindingImpl extends ItemFloatBallDoubleAdCardBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The slot numbers here must match the cast positions in the private constructor, one slot
        // for each of the seventeen ids.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.ad_click_btn, 1);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.ad_click_button, 2);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.ad_click_layout, 3);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.ad_close_img, 4);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.ad_cover, 5);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.ad_extra_view, 6);
        // ad_loading takes slot 7, which is cast to DefaultLoadingView and becomes the adLoading
        // field.
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.ad_loading, 7);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.ad_video_media_view, 8);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.ad_view_parent, 9);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.inner_ad_layout, 10);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.iv_ad_icon, 11);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.iv_ad_logo, 12);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.ll_ad_score, 13);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.tv_ad_desc, 14);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.tv_ad_logo, 15);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.tv_ad_name, 16);
        // The highest slot is 17, which is why the array below needs 18 entries.
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.tv_ad_score, 17);
    }
    private final android.widget.FrameLayout mboundView0;

    public ItemFloatBallDoubleAdCardBindingImpl(@Nullable DataBindingComponent bindingComponent, View root) {
        // 18 is one slot for the top view at index 0 plus the seventeen mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }

    private ItemFloatBallDoubleAdCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the local field count, because no observable objects are tracked.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.view.View) bindings[6]
            , (com.bd.ad.v.game.center.view.videoshop.layer.loading.DefaultLoadingView) bindings[7]
            , (android.view.ViewGroup) bindings[8]
            , (android.widget.FrameLayout) bindings[9]
            , (android.widget.FrameLayout) bindings[10]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
        );
        // Slot 0 must be a FrameLayout; a different top view type would throw ClassCastException
        // here.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Clears the top view's tag, then records this binding on root so DataBindingUtil can find
        // it from the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets the single pending bit before requestRebind schedules executeBindings.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True from construction until the first binding pass clears the flag.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables are declared, so every id gets false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0, no field change can trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // No view receives any value, so the pass only resets the flag to 0.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * The all-ones start value is replaced by 0x1L through invalidateAll in the constructor body.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
