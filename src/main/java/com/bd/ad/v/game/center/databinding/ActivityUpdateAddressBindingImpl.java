/*
 * Maps the thirteen slots of the activity_update_address layout to views and passes slots 1 to 12
 * to the superclass; slot 0, the root FrameLayout, stays private. There are no variables or
 * observed fields, so the dirty-flag methods only track whether a binding pass is still pending:
 * invalidateAll sets bit 0x1, hasPendingBindings tests for any set bit, and executeBindings clears
 * them.
 */
package com.bd.ad.v.game.center.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.bd.ad.v.game.center.BR;

public class ActivityUpdateAddressBindingImpl extends ActivityUpdateAddressBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers must match the bindings[] indices in the private constructor; for example,
        // tv_save at 11 becomes the eleventh view argument.
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.et_user_address, 1);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.et_user_name, 2);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.et_user_phone, 3);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.et_user_qq, 4);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.iv_back, 5);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.iv_clear_input_user_address, 6);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.iv_clear_input_user_name, 7);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.iv_clear_input_user_phone, 8);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.iv_clear_input_user_qq, 9);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.tv_area_selector, 10);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.tv_save, 11);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.tv_title, 12);
    }
    private final android.widget.FrameLayout mboundView0;

    public ActivityUpdateAddressBindingImpl(@Nullable DataBindingComponent bindingComponent, View root) {
        // There are 13 slots: the root at 0 and the twelve id-mapped views at 1 to 12.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private ActivityUpdateAddressBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[1]
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[3]
            , (android.widget.EditText) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
        );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The root's tag is cleared, then setRootTag stores this binding on the root so the view
        // can later be matched back to it.
        setRootTag(root);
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
        // Always returns false: no variables are declared, so any id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields were registered (the count is 0), so there is no change to record.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * This starts with all bits set, then the constructor's invalidateAll narrows it to 0x1.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
