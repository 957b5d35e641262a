/*
 * Maps the account switch layout into the parent's fields and keeps the nested title bar binding
 * in step with this one. The static tables say which array slot each view lands in, and the
 * constructor maps the view tree once into that array. A dirty-flag word records what is owed:
 * invalidateAll sets it and schedules a rebind, and executeBindings clears it. Because this layout
 * binds no values of its own, executeBindings only passes the work on to the title binding.
 */
package com.bd.ad.v.game.center.func.login.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ActivityMultiAccountManagerBindingImpl extends ActivityMultiAccountManagerBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are five slots: the root at 0, the included title bar at 1 and the three views
        // with ids at 2 to 4, as set below.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0,
            new String[] {"layout_title"},
            new int[] {1},
            new int[] {com.bd.ad.v.game.center.R.layout.layout_title});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.add_account, 2);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.mask, 3);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.rv_multi_account_list, 4);
    }
    public ActivityMultiAccountManagerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 5 has to cover every slot index used in the tables above, and the highest of these
        // is 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ActivityMultiAccountManagerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.view.View) bindings[2]
            , (android.view.View) bindings[3]
            , (android.view.View) bindings[0]
            , (com.bd.ad.v.game.center.databinding.LayoutTitleBinding) bindings[1]
            , (com.bd.ad.v.game.center.mine.multiaccounts.MaxHeightRecyclerView) bindings[4]
            );
        // Drops the tag the root carried for mapping now that its slot is filled, before
        // setRootTag stores the binding on it.
        this.multiAccountRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 stands for a full rebind, and bit 0x1 is left for changes reported through
            // onFieldChange.
            mDirtyFlags = 0x2L;
        }
        multiAccountTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (multiAccountTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        multiAccountTitle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Only a change to the whole observed object sets bit 0x1; any other field id is
                // ignored, and the method returns false.
                if (fieldId == com.bd.ad.v.game.center.BR._all) {
                    synchronized(this) {
                        mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(multiAccountTitle);
    }

    private long mDirtyFlags = 0xffffffffffffffffL;
}
