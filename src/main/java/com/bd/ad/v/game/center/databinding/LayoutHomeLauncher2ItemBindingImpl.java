/*
 * Concrete binding for the home launcher item layout. A static table assigns each of the twelve
 * view ids a slot from 1 to 12. The constructor walks the view tree into a thirteen-slot array,
 * passes slots 1 to 12 to the superclass fields, keeps slot 0 as the FrameLayout root, clears its
 * layout tag, registers the binding on it and marks it dirty. With no variables or observed
 * fields, a rebind only clears that flag.
 */
package com.bd.ad.v.game.center.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.bd.ad.v.game.center.BR;

public class LayoutHomeLauncher2ItemBindingImpl extends LayoutHomeLauncher2ItemBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // mapBindings reads this table to place each id'd view. For example, tv_name goes to
        // bindings[9], which the constructor casts to a TextView for tvName.
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.card_view, 1);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.card_view_icon, 2);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.iv_icon, 3);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.iv_left_bottom, 4);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.iv_recommend, 5);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.iv_top, 6);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.pb_download, 7);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.pb_loading, 8);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.tv_name, 9);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.view_flash, 10);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.view_icon_bg, 11);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.view_name_red_dot, 12);
    }
    /**
     * This is the root view from slot 0, held here so its layout tag can be cleared.
     */
    private final android.widget.FrameLayout mboundView0;

    public LayoutHomeLauncher2ItemBindingImpl(@Nullable DataBindingComponent bindingComponent, View root) {
        // 13 slots: the root at 0 plus twelve id'd views at 1 through 12.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private LayoutHomeLauncher2ItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match both the view's real type in the layout and the slot number in the
        // static table, or construction throws ClassCastException.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[1]
            , (androidx.cardview.widget.CardView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ProgressBar) bindings[7]
            , (android.widget.ProgressBar) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.view.View) bindings[10]
            , (android.view.View) bindings[11]
            , (android.view.View) bindings[12]
        );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Removes the layout tag that marked the root for mapBindings.
        this.mboundView0.setTag(null);
        // Stores this binding on the root so bind(view) on the same view returns it.
        setRootTag(root);
        // Placed last, after all fields are set, because it requests a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A single bit is enough: the layout has no variables, so the only dirty state is
            // "rebind owed".
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until executeBindings has run and zeroed the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variable ids belong to this layout, so the answer is false for any id.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields were registered, so nothing here reacts to a change.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // There are no expressions to apply to the twelve views, so binding only resets the
            // flag.
            mDirtyFlags = 0;
        }
    }

    /**
     * The all-ones start is short-lived: the constructor's invalidateAll sets it to 0x1 right
     * after this initializer runs.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
