/*
 * Binds the face panel layout, which is inflated with more than one root view, to typed view
 * references; the layout has no data variables. The constructor fills a five-slot array through
 * mapBindings, hands the slots to the superclass, clears the binding tags, registers itself on the
 * roots and requests the first rebind. After that the only mutable state is mDirtyFlags.
 * invalidateAll sets it, executeBindings clears it and hasPendingBindings reads it, each under the
 * instance lock.
 */
package com.bd.ad.v.game.center.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.bd.ad.v.game.center.R;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

public class ViewFacePanelBindingImpl extends ViewFacePanelBinding {
    public static ChangeQuickRedirect changeQuickRedirect;

    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Maps view ids to slots in the bindings array: rv_bottom_icon goes to slot 3 and backspace to
     * slot 4. mapBindings finds those two by id, while slots 0 to 2 are filled from views the
     * layout marks with binding tags.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rv_bottom_icon, 3);
        sViewsWithIds.put(R.id.backspace, 4);
    }

    public ViewFacePanelBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View[] root) {
        // The slot count of 5 is one more than the highest index used in sViewsWithIds, which is
        // 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includedLayouts, sViewsWithIds));
    }
    private ViewFacePanelBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View[] root, Object[] bindings) {
        super(bindingComponent, root[0], 0
            , (android.widget.ImageView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.viewpager.widget.ViewPager) bindings[0]
            , (com.bd.ad.v.game.center.emoji.faceview.DotIndicator) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            );
        // The three tag-found views have already been located, so their binding tags are reset to
        // null.
        this.clFaceBar.setTag(null);
        this.facePagerRoot.setTag(null);
        this.mIndicator.setTag(null);
        // setRootTag stores this binding on the root views so it can be looked up from them later;
        // invalidateAll then schedules the first executeBindings.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // When the PatchProxy result reports isSupported, the method returns at once, leaving
        // mDirtyFlags unchanged and requesting no rebind.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16040).isSupported){
            return;
        }
        synchronized(this) {
                // One bit is enough because the layout has no variables; the first call replaces
                // the initial all-ones value with 0x1.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value, whether the initial all-ones or 0x1, counts as pending until
            // executeBindings resets it to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Nothing is stored; every variable id is reported as set.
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
        // The read and the reset share the lock with invalidateAll, so they cannot interleave with
        // a concurrent invalidation; there are no variables, so no views are updated.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    /* Pending-rebind flags; cleared by executeBindings(). */
    private long mDirtyFlags = 0xffffFFFFffffFFFFL;
}
