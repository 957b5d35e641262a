/*
 * Connects activity_exchange_record to its binding, with v_network_error_layout included from the
 * root and built into slot 3. mapBindings fills ten slots, and the constructor casts them into the
 * superclass fields. It then registers the included binding as a contained child and as tracked
 * local field 0. Each refresh step forwards to that child: invalidateAll invalidates it,
 * hasPendingBindings checks it, setLifecycleOwner passes the owner on and executeBindings runs it.
 * In mDirtyFlags, bit 0 records a child change and bit 1 a full invalidation.
 */
package com.bd.ad.v.game.center.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.bd.ad.v.game.center.BR;

public class ActivityExchangeRecordBindingImpl extends ActivityExchangeRecordBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        // Only slot 3 is filled from the include, and sViewsWithIds leaves 3 out, so the two
        // tables never claim the same slot.
        sIncludes.setIncludes(0, new String[] {"v_network_error_layout"}, new int[] {3}, new int[] {com.bd.ad.v.game.center.base.ui.R.layout.v_network_error_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.iv_back, 1);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.layout_empty, 2);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.pb_loading, 4);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.recycler_view, 5);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.refresh_footer, 6);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.smart_refresh_layout, 7);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.title_bar, 8);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.tv_customer_service, 9);
    }
    private final android.widget.FrameLayout mboundView0;

    public ActivityExchangeRecordBindingImpl(@Nullable DataBindingComponent bindingComponent, View root) {
        // Ten slots cover indexes 0 to 9: the root, the eight views with ids and the include.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private ActivityExchangeRecordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passing 1 reserves local field 0 for layoutError, the only id onFieldChange accepts.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[1]
            , (android.widget.FrameLayout) bindings[2]
            , (com.bd.ad.v.game.center.base.ui.databinding.VNetworkErrorLayoutBinding) bindings[3]
            , (android.widget.ProgressBar) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (com.bd.ad.v.game.center.home.views.VRefreshFooter) bindings[6]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[7]
            , (android.view.View) bindings[8]
            , (android.widget.TextView) bindings[9]
        );
        setContainedBinding(this.layoutError);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        layoutError.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Checked after this binding's own flags, so a child with pending work keeps this binding
        // pending even when mDirtyFlags is 0.
        if (layoutError.hasPendingBindings()) {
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
        // Passing the same owner keeps the child's lifecycle-aware observation in step with this
        // binding's.
        layoutError.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local fields are the included bindings; any change of one marks its flag.
        if (localFieldId >= 0 && localFieldId < 1 && fieldId == BR._all) {
            synchronized (this) {
                // With localFieldId 0 the shift yields 0x1, so flags of 0x2 become 0x3.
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
        executeBindingsOn(layoutError);
    }

    private long mDirtyFlags = 0xffffffffffffffffL;
}
