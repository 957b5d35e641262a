/*
 * Binds a fragment layout made of a SmartRefreshLayout at its root and a RecyclerView found by id,
 * with no variables and no observed fields. The constructor maps both views once, clears the
 * root's tag, then calls invalidateAll, which marks the binding dirty and requests a rebind.
 * executeBindings only clears the dirty flag, so the binding's use is to hand out typed view
 * references.
 */
package com.bd.ad.v.game.center.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bd.ad.v.game.center.R;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FragmentTalentStarVideoTabBindingImpl extends FragmentTalentStarVideoTabBinding {
    /**
     * Passed to each PatchProxy.proxy call in this class; when such a call reports the method as
     * supported, the method's own body is skipped.
     */
    public static ChangeQuickRedirect hotfixRedirect;

    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray viewIdMap;
    /**
     * Zero means nothing is pending and any other value makes hasPendingBindings return true;
     * reads and writes happen under this object's lock.
     */
    private long mDirtyFlags;

    static {
        includedLayouts = null;
        viewIdMap = new SparseIntArray();
        // The RecyclerView is found by id and put in slot 1; slot 0 holds the root, which
        // mapBindings finds through the layout's tag.
        viewIdMap.put(R.id.rv_star_tab, 1);
    }

    public FragmentTalentStarVideoTabBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, includedLayouts,
                viewIdMap));
    }

    private FragmentTalentStarVideoTabBindingImpl(DataBindingComponent bindingComponent, View root,
                                                  Object[] bindings) {
        super(bindingComponent, root, 0
                , (RecyclerView) bindings[1]
                , (SmartRefreshLayout) bindings[0]
        );
        // Starts nonzero so the binding counts as pending even when invalidateAll returns early
        // through the patch proxy.
        this.mDirtyFlags = -1L;
        this.refreshLayout.setTag((Object) null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        if (PatchProxy.proxy(new Object[0], this, hotfixRedirect, false, 14225).isSupported) {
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
            // Reading and clearing under the lock means a rebind request that sets the flag after
            // this point is kept for the next pass rather than lost.
            this.mDirtyFlags = 0;
        }
    }
}
