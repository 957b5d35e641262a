/*
 * Concrete binding for layout_reply_edit_item. It finds the seven id'd views in one mapBindings
 * pass over the inflated tree and hands them to the parent constructor. The layout declares no
 * variables, so setVariable and onFieldChange decline everything and executeBindings only clears
 * the dirty flags. invalidateAll still sets a flag and calls requestRebind.
 */
package com.bd.ad.v.game.center.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.bd.ad.v.game.center.BR;

public class LayoutReplyEditItemBindingImpl extends LayoutReplyEditItemBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slot 0 holds the root FrameLayout,
        // so numbering starts at 1.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.cl_reply_bar, 1);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.et_reply, 2);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.iv_like, 3);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.iv_reply, 4);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.tv_like_count, 5);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.tv_reply_count, 6);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.tv_send, 7);
    }
    private final android.widget.FrameLayout mboundView0;

    public LayoutReplyEditItemBindingImpl(@Nullable DataBindingComponent bindingComponent, View root) {
        // Eight slots: the root plus the seven id'd views listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private LayoutReplyEditItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast matches the slot the id table assigned. For example, R.id.et_reply went to
        // slot 2 and becomes etReply, so reordering either side breaks the casts.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.EditText) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
        );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registers this binding on the root so that later lookups from the view return this
        // instance.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables exist, so every id is reported as unhandled.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    private long mDirtyFlags = 0xffffffffffffffffL;
}
