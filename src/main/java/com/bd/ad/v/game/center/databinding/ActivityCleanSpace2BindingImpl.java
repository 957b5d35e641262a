/*
 * Concrete binding for the clean-space layout. Its static table gives the eleven views that have
 * ids slots 1 to 11, and mapBindings fills twelve slots with the root at 0. The private
 * constructor then casts each slot to its view type for the parent. There are no variables and no
 * observed fields, so a binding cycle only sets and clears one dirty bit.
 */
package com.bd.ad.v.game.center.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.bd.ad.v.game.center.BR;

public class ActivityCleanSpace2BindingImpl extends ActivityCleanSpace2Binding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These slot numbers must agree with the indices cast in the private constructor. For
        // example, tv_sort_type goes to slot 5 and reaches the parent as its fifth view,
        // tvSortType.
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.iv_sort_arrow, 1);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.tv_clean, 2);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.tv_selected_game_num, 3);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.tv_selected_space_size, 4);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.tv_sort_type, 5);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.recycler_view, 6);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.iv_back, 7);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.layout_system_cache, 8);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.iv_system_cache_selection, 9);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.tv_game_num, 10);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.tv_system_cache_size, 11);
    }
    private final android.widget.FrameLayout mboundView0;

    public ActivityCleanSpace2BindingImpl(@Nullable DataBindingComponent bindingComponent, View root) {
        // 12 is one root slot plus the eleven views in the table. A smaller count would leave the
        // higher slots out of the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    /**
     * Reached only through the public constructor, which always supplies the array that
     * mapBindings built.
     */
    private ActivityCleanSpace2BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
        );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // The root tag is cleared and then setRootTag links the root to this binding.
        // invalidateAll runs last, after every view field has been assigned.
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
        // True from construction until executeBindings runs, because invalidateAll leaves bit 0
        // set.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables exist in this layout, so any id is refused with false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so a change notification never marks the binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flags is the whole pass; no view depends on data.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * Overwritten with 0x1 by invalidateAll in the constructor, since field initializers run
     * before the constructor body.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
