/*
 * Maps the tip dialog's six views that have ids into a 7-slot array through the static id table,
 * casts them into the base constructor, and stores this binding on the root. The layout has no
 * variables: invalidateAll sets flag 0 and requests a rebind, hasPendingBindings reports whether
 * any flag is set, and executeBindings clears the flags without updating any view.
 */
package com.bd.ad.v.game.center.databinding;

import android.view.View;

import com.bd.ad.v.game.center.R;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

public
class DialogTipActivityBindingImpl extends DialogTipActivityBinding {
    public static ChangeQuickRedirect patchRedirect;

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Slot 0 is the root ConstraintLayout, so the ids take slots 1 to 6. The constructor's
        // casts depend on this; for example btn_iknow in slot 6 becomes knowButton.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 1);
        sViewsWithIds.put(R.id.scrollview, 2);
        sViewsWithIds.put(R.id.tv_content, 3);
        sViewsWithIds.put(R.id.view_top_shadow, 4);
        sViewsWithIds.put(R.id.view_bottom_shadow, 5);
        sViewsWithIds.put(R.id.btn_iknow, 6);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public DialogTipActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 7 is the root slot plus the six id slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private DialogTipActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
        , (android.widget.Button) bindings[6]
        , (com.bd.ad.v.game.center.view.MaxHeightScrollView) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (com.bd.ad.v.game.center.common.view.VMediumTextView) bindings[1]
        , (android.view.View) bindings[4]
        , (android.view.View) bindings[5]
        );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // A supported PatchProxy result skips both the flag reset and the rebind request.
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 6146).isSupported) {
            return;
        }
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The flags start with all bits set, so this reports true until executeBindings first
        // zeroes them.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Reports every variable id as set and stores nothing.
        return true;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The copied flags are not read, because no view is bound to a variable.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
