/*
 * Wraps a layout whose root is a RecyclerView and binds no variable. mapBindings fills one slot
 * with the root, the constructor passes it to the base class and clears its tag, and the only
 * state, mDirtyFlags, goes from 1 after invalidateAll to 0 after executeBindings.
 */
package com.bd.ad.v.game.center.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

public class IncludeCommunityDetailReviewListLayoutBindingImpl extends IncludeCommunityDetailReviewListLayoutBinding {
    public static ChangeQuickRedirect patchRedirect;
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private long mDirtyFlags;

    public IncludeCommunityDetailReviewListLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
        // One slot: the root RecyclerView at 0; sViewsWithIds is null, as no view is looked up by
        // id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private IncludeCommunityDetailReviewListLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (RecyclerView) bindings[0]);
        this.mDirtyFlags = -1;
        // The root's binding tag is cleared before setRootTag ties the view to this binding.
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 14306).isSupported) {
            return;
        }
        synchronized (this) {
            // A single bit that only makes hasPendingBindings true until executeBindings runs.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for any id without storing the value.
        return true;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // Clearing the flags is the entire bind pass; the RecyclerView is not touched.
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
