/*
 * Binds the floating-ball empty-state layout, whose root is a ConstraintLayout, to two typed child
 * views and a private root reference. mapBindings fills three slots: slot 0 is the tagged root and
 * slots 1 and 2 are the error image and refresh text, found by id. The child views go to the
 * superclass, while the root is kept in this class. A single dirty flag under the instance lock
 * links invalidateAll, executeBindings and hasPendingBindings.
 */
package com.bd.ad.v.game.center.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.bd.ad.v.game.center.R;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

public class ViewFloatEmptyLayoutBindingImpl extends ViewFloatEmptyLayoutBinding {
    public static ChangeQuickRedirect changeQuickRedirect;

    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * iv_float_ball_err maps to slot 1 and tv_fb_refresh maps to slot 2; slot 0 is the root.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_float_ball_err, 1);
        sViewsWithIds.put(R.id.tv_fb_refresh, 2);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ViewFloatEmptyLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots cover index 0 for the root and the two id slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includedLayouts, sViewsWithIds));
    }
    private ViewFloatEmptyLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The image at slot 1 is cast to AppCompatImageView and the text at slot 2 to TextView, in
        // the superclass's parameter order.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // This cast requires the layout's root to be a ConstraintLayout; any other root type
        // throws a ClassCastException here.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root was found through its binding tag, which is cleared now that the lookup is
        // done.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // On an isSupported result the method ends early and the flags stay unchanged.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16060).isSupported){
            return;
        }
        synchronized(this) {
                // One bit marks the whole binding stale, because the layout declares no variables.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A nonzero value means pending, whether it is the initial all-ones or 0x1.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Always answers true, whatever the id, and stores nothing.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so there is never a field change to report.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are swapped to 0 atomically with respect to invalidateAll, which makes
        // hasPendingBindings false afterwards.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    /* Pending-rebind flags; cleared by executeBindings(). */
    private long mDirtyFlags = 0xffffFFFFffffFFFFL;
}
