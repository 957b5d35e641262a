/*
 * Fills ItemAdLaunchBinding from an inflated view tree and keeps a dirty flag for bind passes that
 * have no data to apply. The public constructor has mapBindings sort the views into a 13-slot
 * array using the id table from the static block. The private constructor then casts each slot
 * into a base field, records the binding on the root and marks it dirty. mDirtyFlags is the only
 * mutable state: invalidateAll sets it, hasPendingBindings reads it and executeBindings clears it,
 * each under the object's lock.
 */
package com.bd.ad.v.game.center.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.bd.ad.v.game.center.BR;

public class ItemAdLaunchBindingImpl extends ItemAdLaunchBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its array slot; slot 0 is reserved for the layout root, so
        // R.id.root_view lands in slot 7 and becomes the rootView field.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.ad_click_button, 1);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.ad_click_layout, 2);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.ad_cover, 3);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.ad_view_parent, 4);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.iv_ad_icon, 5);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.iv_ad_logo, 6);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.root_view, 7);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.tt_media_view, 8);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.tt_native_ad_view, 9);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.tv_ad_desc, 10);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.tv_ad_logo, 11);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.tv_ad_name, 12);
    }
    private final android.widget.FrameLayout mboundView0;

    public ItemAdLaunchBindingImpl(@Nullable DataBindingComponent bindingComponent, View root) {
        // 13 is the root slot plus the 12 mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private ItemAdLaunchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.view.View) bindings[7]
            , (com.bytedance.msdk.api.format.TTMediaView) bindings[8]
            , (com.bytedance.msdk.api.format.TTNativeAdView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
        );
        // Slot 0 holds the layout root, so this cast throws ClassCastException if the root is not
        // a FrameLayout.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs after every field is set; mDirtyFlags's initializer has already run, because Java
        // applies field initializers as soon as super(...) returns.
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
