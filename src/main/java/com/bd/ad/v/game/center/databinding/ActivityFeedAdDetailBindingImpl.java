/*
 * Concrete binding for activity_feed_ad_detail with no variables, nested bindings or observed
 * fields, so its rebind cycle only clears a dirty flag. The public constructor maps the inflated
 * tree into a 12-slot array. The private constructor casts slots 1 to 11 into the parent's view
 * fields, with slot 0 holding the root FrameLayout. mDirtyFlags, read and written under
 * synchronized(this), stays nonzero from construction until the first executeBindings runs.
 */
package com.bd.ad.v.game.center.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.bd.ad.v.game.center.BR;

public class ActivityFeedAdDetailBindingImpl extends ActivityFeedAdDetailBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Null because the layout has no include, so mapBindings resolves views only through
        // sViewsWithIds.
        sIncludes = null;
        // Slot numbers must match the cast order in the private constructor; a shifted entry would
        // cast the wrong view.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.ad_view, 1);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.ad_view_parent, 2);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.tt_media_view, 3);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.ad_cover, 4);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.ad_click_layout, 5);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.tv_ad_name, 6);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.iv_ad_icon, 7);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.iv_ad_logo, 8);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.tv_ad_logo, 9);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.tv_ad_desc, 10);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.ad_click_button, 11);
    }
    private final android.widget.FrameLayout mboundView0;

    public ActivityFeedAdDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private ActivityFeedAdDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed local fields, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
        );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only bit 0 is used here, and hasPendingBindings checks nothing but whether the value
            // is nonzero.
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
        // No variables exist, so any id returns false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // There is nothing to bind, so the pass only marks the binding clean.
            mDirtyFlags = 0;
        }
    }

    /**
     * All ones until the constructor's invalidateAll sets it to 0x1.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
