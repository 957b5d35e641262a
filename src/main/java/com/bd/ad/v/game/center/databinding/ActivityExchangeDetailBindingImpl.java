/*
 * Wires activity_exchange_detail to its binding, including an included v_network_error_layout
 * whose binding takes slot 3. mapBindings fills twelve slots: slot 0 with the root FrameLayout,
 * slot 3 with the include, and the rest from sViewsWithIds. The nested binding is registered as a
 * contained child and as the one tracked local field. invalidateAll, hasPendingBindings,
 * setLifecycleOwner and executeBindings each pass through to it, so the pair rebinds together. In
 * mDirtyFlags, bit 0 marks a change reported by the child and bit 1 marks a full invalidation.
 */
package com.bd.ad.v.game.center.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.bd.ad.v.game.center.BR;

public class ActivityExchangeDetailBindingImpl extends ActivityExchangeDetailBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        // The include hangs off the view in slot 0 and is built into bindings[3] from the base.ui
        // layout resource, which is why slot 3 is absent from sViewsWithIds.
        sIncludes.setIncludes(0, new String[] {"v_network_error_layout"}, new int[] {3}, new int[] {com.bd.ad.v.game.center.base.ui.R.layout.v_network_error_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.benefit_gallery, 1);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.iv_back, 2);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.tv_award_name, 4);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.tv_coin_num, 5);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.tv_description, 6);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.tv_exchange_award, 7);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.tv_title, 8);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.pb_loading, 9);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.layout_content, 10);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.layout_empty, 11);
    }
    private final android.widget.FrameLayout mboundView0;

    public ActivityExchangeDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private ActivityExchangeDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (com.bd.ad.v.game.center.exchange.view.BenefitGalleryView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (com.bd.ad.v.game.center.base.ui.databinding.VNetworkErrorLayoutBinding) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.ProgressBar) bindings[9]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[11]
        );
        // Makes this binding the child's container, so the child's rebind requests go through this
        // binding.
        setContainedBinding(this.layoutError);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only bit 1; bit 0 is left for onFieldChange to raise when the child changes.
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
        layoutError.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local fields are the included bindings; any change of one marks its flag.
        if (localFieldId >= 0 && localFieldId < 1 && fieldId == BR._all) {
            synchronized (this) {
                // Example: a change on local field 0 with fieldId BR._all ORs in 1L << 0, turning
                // flags 0x0 into 0x1 and returning true. Local field 1, or any other fieldId,
                // fails the test and returns false.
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
        // Called on every pass no matter which bit was set, and only after this binding's flags
        // are cleared.
        executeBindingsOn(layoutError);
    }

    private long mDirtyFlags = 0xffffffffffffffffL;
}
