/*
 * Concrete binding for dialog_reserve_activity. A static table maps nine view ids to slots 1 to 9.
 * mapBindings fills a ten-slot array with the root at slot 0 and each matched view at its slot.
 * The constructor then hands slots 1 to 9 to the base class in field order. With no variables or
 * observed fields, a rebind just clears the dirty flag.
 */
package com.bd.ad.v.game.center.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.bd.ad.v.game.center.BR;

public class DialogReserveActivityBindingImpl extends DialogReserveActivityBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each entry's value is the slot where mapBindings stores the view with that id. These
        // numbers must match the indexes the private constructor reads. For example, R.id.f maps
        // to 6, and bindings[6] is cast to TextView and passed as f.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.a, 1);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.b, 2);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.c, 3);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.d, 4);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.e, 5);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.f, 6);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.g, 7);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.h, 8);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.i, 9);
    }
    private final android.widget.FrameLayout mboundView0;

    public DialogReserveActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, View root) {
        // 10 is one root slot plus the nine table entries. The constructor reads up to
        // bindings[9], so the array needs at least ten elements.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private DialogReserveActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local fields because nothing is observed. Each cast throws ClassCastException if the
        // view found at that slot is not the declared type, such as a non-TextView at slot 6.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[1]
            , (android.view.View) bindings[2]
            , (android.view.View) bindings[3]
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
        );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the layout tag left on the root after mapping. setRootTag then records this
        // binding on the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only bit 0 is used because the layout has no variables. Any nonzero value counts as
            // pending in hasPendingBindings.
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
        // Returns false for every id because no variable is declared, which signals to the caller
        // that the value was ignored.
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

    /**
     * Starts with all bits set, but invalidateAll in the constructor lowers it to 0x1 before any
     * other method can observe it.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
