/*
 * Builds the package-installer binding by collecting the root FrameLayout and two id-bound views
 * in one pass and casting them into the parent's fields. Construction ends with invalidateAll,
 * which sets a single dirty bit and requests a rebind; executeBindings just clears it, as there
 * are no variables or observables to apply, so views change only through code that holds the
 * fields.
 */
package com.bd.ad.v.game.center.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.bd.ad.v.game.center.BR;
import com.bd.ad.v.game.center.R;

public class ActivityPackageInstallerBindingImpl extends ActivityPackageInstallerBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // tv_game_name fills slot 1 and ll_jump slot 2, matching the casts in the constructor;
        // with the root in slot 0 the array size below is 3.
        sViewsWithIds.put(R.id.tv_game_name, 1);
        sViewsWithIds.put(R.id.ll_jump, 2);
    }
    private final android.widget.FrameLayout mboundView0;

    public ActivityPackageInstallerBindingImpl(@Nullable DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ActivityPackageInstallerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
        );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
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
        // Returns false for every id because this binding declares no variables; a caller checking
        // the result learns the value was not applied.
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
