/*
 * Concrete binding for activity_exchange_result that maps the inflated tree into an array, passes
 * each slot to the parent constructor, and keeps the nested network-error binding in step with its
 * own rebind cycle. The layout binds no variables, so its only state is mDirtyFlags, a bit set
 * guarded by synchronized(this). Bit 0 is raised when the nested binding reports a change, and bit
 * 1 by invalidateAll. invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings
 * each handle this binding and then forward to layoutError.
 */
package com.bd.ad.v.game.center.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.bd.ad.v.game.center.BR;

public class ActivityExchangeResultBindingImpl extends ActivityExchangeResultBinding {
    /**
     * Slot 0, the root FrameLayout, hosts one include of v_network_error_layout whose binding
     * lands in slot 8 of the 24-slot array, which is why sViewsWithIds skips 8.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(24);
        sIncludes.setIncludes(0, new String[] {"v_network_error_layout"}, new int[] {8}, new int[] {com.bd.ad.v.game.center.base.ui.R.layout.v_network_error_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.btn_back, 1);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.btn_copy_order_num, 2);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.btn_copy_secret, 3);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.btn_customer_service, 4);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.iv_sku_image, 5);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.layout_address, 6);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.layout_content, 7);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.layout_secret_code, 9);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.layout_sku, 10);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.pb_loading, 11);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.tv_address, 12);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.tv_exchange_result, 13);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.tv_order_num, 14);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.tv_order_time, 15);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.tv_secret, 16);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.tv_sku_name, 17);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.tv_sku_price, 18);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.tv_sku_rule, 19);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.tv_sku_rule_title, 20);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.tv_user_name, 21);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.tv_user_phone, 22);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.view_exchange_result, 23);
    }
    private final android.widget.FrameLayout mboundView0;

    public ActivityExchangeResultBindingImpl(@Nullable DataBindingComponent bindingComponent, View root) {
        // mapBindings walks root and fills a 24-slot array, the same size given to sIncludes,
        // which the private constructor then unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }

    private ActivityExchangeResultBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count: one observed slot, id 0, for layoutError, matching the
        // localFieldId < 1 check in onFieldChange.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.FrameLayout) bindings[6]
            , (android.widget.FrameLayout) bindings[7]
            , (com.bd.ad.v.game.center.base.ui.databinding.VNetworkErrorLayoutBinding) bindings[8]
            , (android.widget.FrameLayout) bindings[9]
            , (android.widget.FrameLayout) bindings[10]
            , (android.widget.ProgressBar) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[22]
            , (android.view.View) bindings[23]
        );
        // Marks layoutError as contained in this binding, so its rebind requests are routed
        // through this parent; it must follow super, which assigns the field.
        setContainedBinding(this.layoutError);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the root's plain view tag before setRootTag stores this binding on it, so a later
        // lookup of the root's binding returns this object.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 is used rather than bit 0, because bit 0 belongs to the nested binding in
            // onFieldChange; any nonzero value makes hasPendingBindings true.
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
        // The layout declares no variables, so every id is reported as not handled.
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
                // Worked case: localFieldId 0 with fieldId BR._all gives 1L << 0 = 0x1, raising
                // bit 0 and leaving bit 1 from invalidateAll intact. Any other field id returns
                // false and leaves the flags unchanged.
                mDirtyFlags |= 1L << localFieldId;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The flags are cleared under the lock before the nested pass runs, so a change raised
            // during that pass sets fresh bits instead of being wiped.
            mDirtyFlags = 0;
        }
        executeBindingsOn(layoutError);
    }

    private long mDirtyFlags = 0xffffffffffffffffL;
}
