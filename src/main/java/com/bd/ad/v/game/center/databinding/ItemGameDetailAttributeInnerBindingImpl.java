/*
 * Binds a single String to a layout whose root view is itself the TextView, so mapBindings needs
 * only slot 0. a() stores the text, sets dirty bit 0x1 and schedules a pass; invalidateAll sets
 * 0x2; executeBindings copies and clears the bits under the lock and, if either was set, writes
 * mText to the TextView, passing null on like any other value.
 */
package com.bd.ad.v.game.center.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class ItemGameDetailAttributeInnerBindingImpl extends ItemGameDetailAttributeInnerBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * The root of the layout is this TextView, read from slot 0.
     */
    private final TextView mboundView0;

    public ItemGameDetailAttributeInnerBindingImpl(@Nullable DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private ItemGameDetailAttributeInnerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
        );
        this.mboundView0 = (TextView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules the first pass, which writes a null mText until a() supplies a string.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2L is the full-refresh bit, separate from 0x1L, the text-changed bit.
            mDirtyFlags = 0x2L;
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
        // Every id returns false, so the text is set only through a().
        return false;
    }

    @Override
    public void a(@Nullable String text) {
        this.mText = text;
        synchronized (this) {
            // OR-ing keeps a pending 0x2, so flags of 0x3 still mean a single pass.
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Clearing inside the lock means a call to a() during the pass raises a new bit and
            // gets its own pass.
            mDirtyFlags = 0;
        }
        // Example: a("text") leaves flags at 0x1; 0x1 & 0x3 is nonzero, so the view gets the text,
        // while a pass with flags 0 writes nothing.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView0, mText);
        }
    }

    /**
     * The initializer runs before the constructor body, whose invalidateAll then sets it to 0x2L.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
