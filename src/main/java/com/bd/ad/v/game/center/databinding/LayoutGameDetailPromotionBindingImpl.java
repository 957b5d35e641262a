/*
 * Maps the cl_promotion and tv_original_price ids to slots 1 and 2 of a three-slot array and
 * passes them to the parent constructor as a ConstraintLayout and a TextView. The root is not kept
 * in a field; it is only untagged. A locked mDirtyFlags value is set by invalidateAll and cleared
 * by executeBindings, which writes no views.
 */
package com.bd.ad.v.game.center.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bd.ad.v.game.center.R;

public class LayoutGameDetailPromotionBindingImpl extends LayoutGameDetailPromotionBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers here fix the order of the casts in the private constructor: slot 1 must be
        // the ConstraintLayout and slot 2 the TextView.
        sViewsWithIds.put(R.id.cl_promotion, 1);
        sViewsWithIds.put(R.id.tv_original_price, 2);
    }

    public LayoutGameDetailPromotionBindingImpl(@Nullable DataBindingComponent bindingComponent, View root) {
        // Three slots: the root plus two ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private LayoutGameDetailPromotionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root in slot 0 is only cast to View and untagged right after this call, so it needs
        // no field.
        super(bindingComponent, root, 0
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
                , (android.widget.TextView) bindings[2]
        );
        ((View) bindings[0]).setTag(null);
        // Tags the root with this binding so bind on it returns this instance.
        setRootTag(root);
        // Schedules the first pass, which only clears the flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns the invalidate-all bit, replacing any bits already pending.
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
        // No variables are declared, so every id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the flag under the lock is the whole pass; hasPendingBindings then reports
            // false.
            mDirtyFlags = 0;
        }
    }

    /**
     * Overwritten with 0x1 by invalidateAll in the constructor.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
