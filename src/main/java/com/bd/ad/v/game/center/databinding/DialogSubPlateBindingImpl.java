/*
 * Binds the sub-plate dialog layout, which has no variables: it maps the root ConstraintLayout and
 * four child views and hands the children to DialogSubPlateBinding. The only state is mDirtyFlags,
 * which invalidateAll sets, executeBindings clears and hasPendingBindings tests. No view is
 * written during a rebind.
 */
package com.bd.ad.v.game.center.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bd.ad.v.game.center.R;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

public class DialogSubPlateBindingImpl extends DialogSubPlateBinding {
    public static ChangeQuickRedirect quickRedirect;
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    private static final SparseIntArray viewIds = new SparseIntArray();
    private long mDirtyFlags;
    private final ConstraintLayout mboundView0;

    static {
        // All four children are found by id at indexes 1 to 4 of the 5-slot array, and index 0 is
        // the root.
        viewIds.put(R.id.iv_close, 1);
        viewIds.put(R.id.view, 2);
        viewIds.put(R.id.rv, 3);
        viewIds.put(R.id.loading_pb, 4);
    }

    public DialogSubPlateBindingImpl(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 5, includedLayouts, viewIds));
    }

    private DialogSubPlateBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        super(dataBindingComponent, view, 0, (ImageView) objArr[1], (ProgressBar) objArr[4], (RecyclerView) objArr[3], (View) objArr[2]);
        // All bits are set so the binding is pending even if invalidateAll returns early through
        // the patch proxy.
        this.mDirtyFlags = -1;
        this.mboundView0 = (ConstraintLayout) objArr[0];
        this.mboundView0.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 14015).isSupported) {
            return;
        }
        synchronized (this) {
            // Any non-zero value keeps hasPendingBindings true until executeBindings clears it.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int i, Object obj) {
        // Every variable id is reported as accepted, though nothing is stored.
        return true;
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Only resets the flags, which ends the pending state.
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }
}
