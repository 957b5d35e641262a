/*
 * Connects the face toolbar layout, inflated with more than one root view, to its view fields
 * without any data variables. The constructor fills a five-slot array through mapBindings, passes
 * the slots to the superclass, resets two binding tags, tags the roots and triggers the first
 * rebind. A single dirty-flag field, guarded by the instance lock, is all the state the rebind
 * methods share.
 */
package com.bd.ad.v.game.center.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.bd.ad.v.game.center.R;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

public class ViewFaceToolbarBindingImpl extends ViewFaceToolbarBinding {
    public static ChangeQuickRedirect changeQuickRedirect;

    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Slots 2, 3 and 4 are found by the ids iv_face_select, iv_image_select and tv_face_bar_send.
     * Slots 0 and 1 come from views carrying binding tags in the layout.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_face_select, 2);
        sViewsWithIds.put(R.id.iv_image_select, 3);
        sViewsWithIds.put(R.id.tv_face_bar_send, 4);
    }

    public ViewFaceToolbarBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View[] root) {
        // root[0] becomes the binding's root in the private constructor, but mapBindings searches
        // every view in the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includedLayouts, sViewsWithIds));
    }
    private ViewFaceToolbarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View[] root, Object[] bindings) {
        super(bindingComponent, root[0], 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[4]
            );
        // Only the two tag-found views get their tags cleared; the id-found views keep theirs.
        this.flFaceToolbar.setTag(null);
        this.toolbar.setTag(null);
        setRootTag(root);
        // This must run after setRootTag, so that the rebind it requests acts on a fully wired
        // binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // An isSupported result ends the call early, so neither the flag write nor requestRebind
        // happens.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16044).isSupported){
            return;
        }
        synchronized(this) {
                // The value 0x1 replaces whatever was there, including the initial all-ones.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true from construction until executeBindings has run once since the last
            // invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Every id, known or not, returns true, and nothing is kept.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0 there is nothing to observe, so the answer is always
        // false.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The lock keeps this read-and-zero step atomic with respect to invalidateAll.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    /* Pending-rebind flags; cleared by executeBindings(). */
    private long mDirtyFlags = 0xffffFFFFffffFFFFL;
}
