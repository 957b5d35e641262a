/*
 * Binds an empty-state list item whose Integer status picks which of three views is visible.
 * Status 0 shows a text view, 1 shows a ConstraintLayout Group, 2 shows a progress bar, and any
 * other value hides all three. setStatus or setVariable stores the value, sets bit 0x1 and
 * requests a rebind, while invalidateAll sets bit 0x2. executeBindings takes a snapshot of the
 * flags and clears them under lock, then applies visibility when either bit is set. The two
 * TextViews found only by id go to the superclass and are not bound here, and most methods first
 * call PatchProxy.proxy and return early when its result is supported.
 */
package com.bd.ad.v.game.center.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.bd.ad.v.game.center.BR;
import com.bd.ad.v.game.center.R;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

public class ItemMineGameCircleEmptyBindingImpl extends ItemMineGameCircleEmptyBinding {

    public static ChangeQuickRedirect quickRedirect;

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the ids of the two untagged views to slots 4 and 5 of the array mapBindings builds,
     * placing them after the four tagged views at slots 0 to 3.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_load_fail, 4);
        sViewsWithIds.put(R.id.tv_refresh, 5);
    }

    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    private final android.widget.TextView mboundView1;
    private final androidx.constraintlayout.widget.Group mboundView2;
    private final android.widget.ProgressBar mboundView3;

    /**
     * All bits are set until the constructor's invalidateAll narrows the value to 0x2.
     */
    private long mDirtyFlags = -1L;

    public ItemMineGameCircleEmptyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ItemMineGameCircleEmptyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 4 and 5 are the views located through sViewsWithIds; slots 0 to 3 are kept in this
        // class's own fields below.
        super(bindingComponent, root, 0, (android.widget.TextView) bindings[4], (android.widget.TextView) bindings[5]
        );
        // initialize components
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (androidx.constraintlayout.widget.Group) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.ProgressBar) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 15030).isSupported) return;
        synchronized (this) {
            // Replaces a pending 0x1, but both bits pass the same 0x3 test, so the next bind still
            // runs in full.
            mDirtyFlags = 2L;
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
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Integer(variableId), variable}, this, quickRedirect, false, 15029);
        if (proxyResult.isSupported) {
            return (boolean) proxyResult.result;
        }
        boolean variableSet = true;
        // Any id other than status returns false and stores nothing, and a non-Integer value for
        // status fails the cast.
        if (BR.status == variableId) {
            setStatus((java.lang.Integer) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setStatus(java.lang.Integer Status) {
        if (PatchProxy.proxy(new Object[]{Status}, this, quickRedirect, false, 15028).isSupported) return;
        // Stored before the flag is set, so a bind that sees 0x1 reads the new value.
        this.mStatus = Status;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.status);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The superclass was given zero local fields, so there is nothing observed to report.
        return false;
    }

    @Override
    public void executeBindings() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 15031).isSupported) return;
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking the snapshot and clearing in one block means a concurrent setStatus is either
            // included now or leaves its bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // status
        java.lang.Integer status = mStatus;
        boolean statusJavaLangObjectNull0 = false;
        boolean statusJavaLangObjectNull1 = false;
        boolean statusJavaLangObjectNull2 = false;

        if ((dirtyFlags & 0x3L) != 0) {


            // read ViewDataBinding.safeUnbox(status)
            int statusValue = ViewDataBinding.safeUnbox(status);
            // read ViewDataBinding.safeUnbox(status) == 0
            statusJavaLangObjectNull0 = (statusValue) == (0);
            // read ViewDataBinding.safeUnbox(status) == 1
            statusJavaLangObjectNull1 = (statusValue) == (1);
            // read ViewDataBinding.safeUnbox(status) == 2
            statusJavaLangObjectNull2 = (statusValue) == (2);

            if ((dirtyFlags & 0x3L) != 0) {
                if (statusJavaLangObjectNull0) {
                    // These bits go only into the local copy and record which branch each
                    // comparison took: 0x80/0x40 for 0, 0x8/0x4 for 1 and 0x20/0x10 for 2.
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x40L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (statusJavaLangObjectNull1) {
                    dirtyFlags |= 0x8L;
                } else {
                    dirtyFlags |= 0x4L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (statusJavaLangObjectNull2) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }
        }

        if ((dirtyFlags & 0x3L) != 0) {
            // Example: status 2 gives GONE, GONE, VISIBLE, which leaves only the progress bar
            // shown.
            this.mboundView1.setVisibility(statusJavaLangObjectNull0 ? android.view.View.VISIBLE : android.view.View.GONE);
            // A Group applies its visibility to every view it references in the parent
            // ConstraintLayout, so one call shows or hides that whole set.
            this.mboundView2.setVisibility(statusJavaLangObjectNull1 ? android.view.View.VISIBLE : android.view.View.GONE);
            this.mboundView3.setVisibility(statusJavaLangObjectNull2 ? android.view.View.VISIBLE : android.view.View.GONE);
        }
    }
}
