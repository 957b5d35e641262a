/*
 * Implements the search result binding. Static tables place five views with IDs in slots 1 to 5
 * and the included title bar layout in slot 6, and mapBindings fills a seven-entry array from the
 * inflated tree with the root FrameLayout at 0. The constructor passes slots 1 to 6 to the
 * parent's fields. With no variables or observed fields, the rebind methods only set and clear one
 * dirty bit.
 */
package com.bd.ad.v.game.center.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.bd.ad.v.game.center.BR;

public class VActivitySearchResultBindingImpl extends VActivitySearchResultBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Seven slots: the root at 0, IDs at 1 to 5 and the include at 6. The include entry is
        // keyed to 0 because the root is its parent in the tree.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, new String[] {"layout_search_result_title_bar"}, new int[] {6}, new int[] {com.bd.ad.v.game.center.R.layout.layout_search_result_title_bar});
        // Each ID's slot here must match the index cast in the private constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.empty_container, 1);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.feedback_button, 2);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.loading_view, 3);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.refresh_layout, 4);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.rv_search_result, 5);
    }
    private final android.widget.FrameLayout mboundView0;

    public VActivitySearchResultBindingImpl(@Nullable DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the existing tree and resolves the include at slot 6 into its own
        // binding object.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private VActivitySearchResultBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed local fields; slot 6 is cast to LayoutSearchResultTitleBarBinding because
        // it already holds a binding, not a view.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[3]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (com.bd.ad.v.game.center.databinding.LayoutSearchResultTitleBarBinding) bindings[6]
        );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the mapping tag on the root before setRootTag records this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value keeps hasPendingBindings true until the next pass.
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
        // No variables are declared, so every id returns false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The pass only resets the flag; no view values are bound by this layout.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    private long mDirtyFlags = 0xffffffffffffffffL;
}
