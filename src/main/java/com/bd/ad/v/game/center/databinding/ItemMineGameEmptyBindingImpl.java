/*
 * Holds an empty-state list item that declares no binding variables; its layout has a root
 * ConstraintLayout and one image found by id, and none of it is bound to data. The constructor and
 * invalidateAll schedule a rebind, but executeBindings only clears the dirty flags. setVariable
 * accepts any id without storing the value, and only invalidateAll calls PatchProxy.proxy.
 */
package com.bd.ad.v.game.center.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.bd.ad.v.game.center.R;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

public class ItemMineGameEmptyBindingImpl extends ItemMineGameEmptyBinding {

    public static ChangeQuickRedirect quickRedirect;

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Places iv_empty at slot 1 of the two-slot array, after the root at slot 0.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_empty, 1);
    }

    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    private long mDirtyFlags = -1L;

    public ItemMineGameEmptyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ItemMineGameEmptyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (android.widget.ImageView) bindings[1]
        );
        // initialize components
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 15035).isSupported) return;
        synchronized (this) {
            // With no variables, bit 0x1 is the only flag and stands for a full rebind.
            mDirtyFlags = 1L;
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
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for every id and ignores the value, since the class has no field to hold
        // it.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Clearing the flags is the whole bind, which makes hasPendingBindings return false
            // afterward.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
