/*
 * Concrete binding for the community detail layout. The static tables put the root at slot 0, the
 * container at 1, the included error layout at 2, and the loading view, root layout and title bar
 * stub at 3 to 5. It has no variables. Its dirty-state work is only marking itself and
 * invalidating and executing the included error binding, which also receives the lifecycle owner.
 */
package com.bd.ad.v.game.center.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.bd.ad.v.game.center.BR;

public class ActivityCommunityDetailBindingImpl extends ActivityCommunityDetailBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Six slots. The include hangs under slot 0 and its binding is stored in slot 2, which is
        // why container_layout takes 1 and loading_view starts at 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, new String[] {"network_state_error_layout"}, new int[] {2}, new int[] {com.bd.ad.v.game.center.R.layout.network_state_error_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.container_layout, 1);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.loading_view, 3);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.root_layout, 4);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.title_bar_stub, 5);
    }
    private final android.widget.FrameLayout mboundView0;

    public ActivityCommunityDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ActivityCommunityDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[1]
            , (com.bd.ad.v.game.center.databinding.NetworkStateErrorLayoutBinding) bindings[2]
            , (android.view.View) bindings[3]
            , (android.widget.FrameLayout) bindings[4]
            , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[5])
        );
        // Gives the proxy this binding as its parent, which it uses when the stub is inflated
        // later.
        this.titleBarStub.setContainingBinding(this);
        // Makes the included error binding a child, so its rebind requests go through this
        // binding.
        setContainedBinding(this.errorLayout);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the invalidate-all flag; bit 0 is reserved for local field 0 in
            // onFieldChange.
            mDirtyFlags = 0x2L;
        }
        errorLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (errorLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables exist in this layout, so every id is refused.
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding is given the same owner as this one.
        errorLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local fields are the included bindings; any change of one marks its flag.
        if (localFieldId >= 0 && localFieldId < 1 && fieldId == BR._all) {
            synchronized (this) {
                // With one local field declared, only id 0 passes the range check, and 1L << 0
                // sets bit 0, or 0x1.
                mDirtyFlags |= 1L << localFieldId;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // No expression here reads data, so the flags are just cleared before the included
            // binding runs its own pending pass.
            mDirtyFlags = 0;
        }
        executeBindingsOn(errorLayout);
    }

    /**
     * invalidateAll in the constructor replaces this all-ones start value with 0x2.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
