/*
 * Wires the ad card layout's views into the base binding and keeps the included double ad card
 * binding in step with it. Pending work sits in one long of dirty flags guarded by this object's
 * monitor. invalidateAll and onFieldChange set bits, hasPendingBindings reads them and then asks
 * the child, and executeBindings clears them before running the child's bindings. The lifecycle
 * owner and invalidation are both forwarded to the child.
 */
package com.bd.ad.v.game.center.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.bd.ad.v.game.center.BR;

public class ItemHomeFeedAdCardBindingImpl extends ItemHomeFeedAdCardBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        // The root at index 0 includes item_float_ball_double_ad_card, and that binding is placed
        // at index 2 of the array mapBindings returns.
        sIncludes.setIncludes(0, new String[] {"item_float_ball_double_ad_card"}, new int[] {2}, new int[] {com.bd.ad.v.game.center.R.layout.item_float_ball_double_ad_card});
        sViewsWithIds = new SparseIntArray();
        // ad_card_layout goes to index 1; the casts of bindings[1] and bindings[2] in the
        // constructor depend on these two tables.
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.ad_card_layout, 1);
    }
    private final android.widget.FrameLayout mboundView0;

    public ItemHomeFeedAdCardBindingImpl(@Nullable DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ItemHomeFeedAdCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[1]
            , (com.bd.ad.v.game.center.databinding.ItemFloatBallDoubleAdCardBinding) bindings[2]
        );
        setContainedBinding(this.adGroupLayout);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is bit 1, kept apart from bit 0, which onFieldChange uses for local field 0.
            mDirtyFlags = 0x2L;
        }
        adGroupLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (adGroupLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        adGroupLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local fields are the included bindings; any change of one marks its flag.
        if (localFieldId >= 0 && localFieldId < 1 && fieldId == BR._all) {
            synchronized (this) {
                // Example: localFieldId 0 on flags 0x2 gives 0x3, while localFieldId 1 or a
                // fieldId other than BR._all returns false and changes nothing.
                mDirtyFlags |= 1L << localFieldId;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(adGroupLayout);
    }

    private long mDirtyFlags = 0xffffffffffffffffL;
}
