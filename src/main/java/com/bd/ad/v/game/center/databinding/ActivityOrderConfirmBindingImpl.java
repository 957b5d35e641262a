/*
 * Builds the order-confirm binding by walking the layout once, collecting the root FrameLayout and
 * twelve id-bound views into an array, and casting each slot to the type the parent expects. The
 * constructor then clears the root's plain tag, links the root to this binding and calls
 * invalidateAll, which sets one dirty bit and requests a rebind. executeBindings only clears that
 * bit, because no variables or observed fields feed any view, so the fields are left for callers
 * to fill.
 */
package com.bd.ad.v.game.center.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.bd.ad.v.game.center.BR;

public class ActivityOrderConfirmBindingImpl extends ActivityOrderConfirmBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each id maps to the slot the constructor reads, from iv_back at 1 up to
        // view_bg_for_click at 12; for example tv_sku_coin_for_game_task maps to 11, and
        // bindings[11] becomes tvSkuCoinForGameTask. Slot 0 is the root, so the array needs 13
        // entries.
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.iv_back, 1);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.tv_title, 2);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.layout_address, 3);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.tv_address, 4);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.tv_exchange_confirm, 5);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.iv_icon, 6);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.tv_name, 7);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.tv_price, 8);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.tv_coin_num, 9);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.iv_arrow_right, 10);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.tv_sku_coin_for_game_task, 11);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.view_bg_for_click, 12);
    }
    private final android.widget.FrameLayout mboundView0;

    public ActivityOrderConfirmBindingImpl(@Nullable DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private ActivityOrderConfirmBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A view whose type differs from its cast, such as a layout_address that is not a
        // LinearLayout, makes construction throw ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.view.View) bindings[12]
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

    /**
     * Holds all ones after field initialisation; the constructor's invalidateAll reduces it to
     * 0x1, and executeBindings to 0, which hasPendingBindings reports as no pending work.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
