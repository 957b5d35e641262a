/*
 * Concrete binding whose only view is the root FrameLayout and whose one variable is a
 * ToastMessageBuilder. setVariable routes BR.data to setData, which stores the builder, sets dirty
 * bit 0x1, notifies observers and requests a rebind, while invalidateAll sets 0x2. executeBindings
 * only clears the bits, so the builder is kept for getData but no view of this binding reads it.
 */
package com.bd.ad.v.game.center.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.bd.ad.v.game.center.BR;

public class VItemDebugFrontierPushMsgLayoutBindingImpl extends VItemDebugFrontierPushMsgLayoutBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Null because only the root view is collected.
        sViewsWithIds = null;
    }
    private final android.widget.FrameLayout mboundView0;

    public VItemDebugFrontierPushMsgLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, View root) {
        // One slot, for the root at index 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private VItemDebugFrontierPushMsgLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
        );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigned, not ORed: 0x2 marks a full refresh and drops a pending 0x1.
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
        // Only BR.data is accepted; other ids return false, and an object of another type makes
        // the cast throw ClassCastException.
        if (BR.data == variableId) {
            setData((com.bd.ad.v.game.center.debug.setting.frontier.push.toast.ToastMessageBuilder) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setData(@Nullable com.bd.ad.v.game.center.debug.setting.frontier.push.toast.ToastMessageBuilder data) {
        this.mData = data;
        synchronized (this) {
            // ORed in, so a pending 0x2 from invalidateAll is kept.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.data);
        // Observers are notified before the rebind is requested.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clears both bits; no view depends on the builder, so nothing else happens in the
            // pass.
            mDirtyFlags = 0;
        }
    }

    /**
     * The all-ones start value is replaced by 0x2 when the constructor calls invalidateAll.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
