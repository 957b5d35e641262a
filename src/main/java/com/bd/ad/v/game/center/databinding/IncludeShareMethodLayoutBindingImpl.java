/*
 * Binds the share method layout. A static id table places the six named TextViews in slots 1 to 6
 * of the array that mapBindings fills, with the root FrameLayout in slot 0, and the constructor
 * passes them to the parent. With no variables, the binding only sets dirty bit 0x1 on
 * invalidation and clears it in executeBindings.
 */
package com.bd.ad.v.game.center.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.bd.ad.v.game.center.BR;

public class IncludeShareMethodLayoutBindingImpl extends IncludeShareMethodLayoutBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Keys are view ids from the layout and values are array slots, starting at 1 because slot
        // 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.cancel_view, 1);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.copy_link_view, 2);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.moment_view, 3);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.qq_view, 4);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.save_pic_view, 5);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.wechat_view, 6);
    }
    private final android.widget.FrameLayout mboundView0;

    public IncludeShareMethodLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, View root) {
        // Seven slots: the root plus the six ids in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private IncludeShareMethodLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot is cast to TextView, so every view listed in the table must be a TextView or a
        // subclass of it in the layout.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
        );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets 0x1 and requests the first rebind once all fields are in place.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only dirty bit; any nonzero value makes hasPendingBindings true.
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
        // No variables are declared, so every id is refused with false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The pass only clears the flag, since none of the six views carries a bound
            // expression.
            mDirtyFlags = 0;
        }
    }

    /**
     * Field initializers run before the constructor body, so invalidateAll there replaces this
     * all-ones value with 0x1.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
