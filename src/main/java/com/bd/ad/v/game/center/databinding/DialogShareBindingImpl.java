/*
 * Binds the share dialog's views into the generated base binding. The static table gives each view
 * id a slot in the array that mapBindings fills from the root view, and the private constructor
 * casts those slots into the base constructor. The layout has no variables, so the dirty-flag
 * methods only track whether a rebind was asked for, and executeBindings clears the flags without
 * touching any view. Construction ends with invalidateAll, which sets flag 0 and calls
 * requestRebind.
 */
package com.bd.ad.v.game.center.databinding;

import android.view.View;

import com.bd.ad.v.game.center.R;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

public
class DialogShareBindingImpl extends DialogShareBinding {
    /**
     * Read by invalidateAll through PatchProxy; when the proxy reports the call as supported, the
     * method returns before it changes any flag or asks for a rebind.
     */
    public static ChangeQuickRedirect patchRedirect;

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slot 0 is kept for the root
        // ConstraintLayout, so the ids take slots 1 to 15, and the constructor's casts depend on
        // this numbering.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.card_view_share, 1);
        sViewsWithIds.put(R.id.cl_content, 2);
        sViewsWithIds.put(R.id.tv_title_share_dialog, 3);
        sViewsWithIds.put(R.id.tv_title_2_share_dialog, 4);
        sViewsWithIds.put(R.id.iv_qr_share_dialog, 5);
        sViewsWithIds.put(R.id.tv_tips_share_dialog, 6);
        sViewsWithIds.put(R.id.tv_share, 7);
        sViewsWithIds.put(R.id.iv_icon, 8);
        sViewsWithIds.put(R.id.tv_app_name_prefix, 9);
        sViewsWithIds.put(R.id.tv_app_version, 10);
        sViewsWithIds.put(R.id.tv_app_developer, 11);
        sViewsWithIds.put(R.id.view_divider, 12);
        sViewsWithIds.put(R.id.tv_permissions, 13);
        sViewsWithIds.put(R.id.tv_privacy, 14);
        sViewsWithIds.put(R.id.tv_close, 15);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public DialogShareBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 16 is the array size: the root in slot 0 plus the 15 id slots from the table above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    private DialogShareBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
        , (androidx.cardview.widget.CardView) bindings[1]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
        , (android.widget.ImageView) bindings[8]
        , (com.bd.ad.v.game.center.base.ui.NiceImageView) bindings[5]
        , (android.widget.TextView) bindings[11]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[10]
        , (android.widget.ImageView) bindings[15]
        , (android.widget.TextView) bindings[13]
        , (android.widget.TextView) bindings[14]
        , (android.widget.ImageView) bindings[7]
        , (android.widget.ImageView) bindings[6]
        , (android.widget.ImageView) bindings[4]
        , (android.widget.ImageView) bindings[3]
        , (android.view.View) bindings[12]
        );
        // The root's tag is cleared after mapBindings has used it, and setRootTag then stores this
        // binding on the root view so the binding can be found from that view.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 6119).isSupported) {
            return;
        }
        synchronized(this) {
                // Replaces the flags with flag 0, the only flag this layout has, so
                // hasPendingBindings reports true until executeBindings clears it.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The field starts with all bits set, so a binding reads as pending even before the
        // constructor's invalidateAll narrows it to 0x1.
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
            // Copies and zeroes the flags under the lock. With no variables there is nothing to
            // apply, so the copy is not read.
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
