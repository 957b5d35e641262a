/*
 * Links activity_exchange_center to its typed binding by giving each of fifteen view ids a slot
 * from 1 to 15 in sViewsWithIds. mapBindings then searches the inflated tree once and returns a
 * sixteen-slot array whose slot 0 is the root FrameLayout. The private constructor casts slots 1
 * to 15 to the superclass fields in declaration order, registers this binding on the root and
 * calls invalidateAll. With no variables or observed objects, the rebind cycle only moves
 * mDirtyFlags between 0x1 and 0.
 */
package com.bd.ad.v.game.center.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.bd.ad.v.game.center.BR;

public class ActivityExchangeCenterBindingImpl extends ActivityExchangeCenterBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // If a listed view is not found in the inflated tree, its slot stays null, and the
        // matching superclass field is then null too.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.btn_exchange_record, 1);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.btn_task_center, 2);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.iv_back, 3);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.iv_header_bg, 4);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.iv_header_foreground, 5);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.layout_error, 6);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.layout_loading, 7);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.layout_title_bar, 8);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.refresh_header, 9);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.refresh_layout, 10);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.rv_benefits, 11);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.tv_coin, 12);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.tv_coin_label, 13);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.tv_header_title, 14);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.view_header_space, 15);
    }
    private final android.widget.FrameLayout mboundView0;

    public ActivityExchangeCenterBindingImpl(@Nullable DataBindingComponent bindingComponent, View root) {
        // 16 equals the highest slot in sViewsWithIds plus one; adding a view means raising this
        // count, adding a table entry and adding a cast in the same position.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    private ActivityExchangeCenterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observable local fields, which matches an onFieldChange that
        // accepts none.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.FrameLayout) bindings[6]
            , (android.widget.FrameLayout) bindings[7]
            , (android.widget.FrameLayout) bindings[8]
            , (com.bd.ad.v.game.center.home.views.VRefreshHeader) bindings[9]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.view.View) bindings[15]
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
            // Reads under the same lock that invalidateAll and executeBindings write under, so a
            // flag change made on another thread is seen here.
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

    private long mDirtyFlags = 0xffffffffffffffffL;
}
