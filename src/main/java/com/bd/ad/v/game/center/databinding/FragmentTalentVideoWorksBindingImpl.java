/*
 * Binds a layout whose only view is a RecyclerView at its root, with no variables and no observed
 * fields. The constructor maps that view into a single slot, clears its tag and requests a first
 * rebind; executeBindings then only resets the dirty flag, which is what hasPendingBindings reads.
 */
package com.bd.ad.v.game.center.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

public class FragmentTalentVideoWorksBindingImpl extends FragmentTalentVideoWorksBinding {
    public static ChangeQuickRedirect hotfixRedirect;

    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray viewIdMap;
    private long mDirtyFlags;

    static {
        includedLayouts = null;
        // With no id map, mapBindings finds views only through the layout's binding tags, which
        // here yields just the root.
        viewIdMap = null;
    }

    public FragmentTalentVideoWorksBindingImpl(DataBindingComponent bindingComponent, View root) {
        // One slot, filled by the root RecyclerView that the constructor below reads from slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, includedLayouts,
                viewIdMap));
    }

    private FragmentTalentVideoWorksBindingImpl(DataBindingComponent bindingComponent, View root,
                                                Object[] bindings) {
        super(bindingComponent, root, 0
                , (RecyclerView) bindings[0]
        );
        // Nonzero from the start, so hasPendingBindings returns true even if invalidateAll is
        // skipped by the patch proxy.
        this.mDirtyFlags = -1L;
        this.recyclerView.setTag((Object) null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        if (PatchProxy.proxy(new Object[0], this, hotfixRedirect, false, 14229).isSupported) {
            return;
        }
        synchronized (this) {
            this.mDirtyFlags = 1L;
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
        // Accepts any variable id and ignores the value, because this layout declares no
        // variables.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // Clearing under the lock lets a request that arrives later set the flag again for the
            // next pass.
            this.mDirtyFlags = 0;
        }
    }
}
