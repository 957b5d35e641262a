/*
 * Concrete binding for layout_search_result_title_bar. It finds five id'd views in a single
 * mapBindings pass and passes them to the parent constructor in slot order. Apart from the base
 * class it keeps no field for the root. It declares no variables, and its rebind only clears a
 * dirty-flag word guarded by the instance lock.
 */
package com.bd.ad.v.game.center.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bd.ad.v.game.center.R;

public class LayoutSearchResultTitleBarBindingImpl extends LayoutSearchResultTitleBarBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots start at 1 because mapBindings reserves slot 0 for the root.
        sViewsWithIds.put(R.id.search_input, 1);
        sViewsWithIds.put(R.id.query_text, 2);
        sViewsWithIds.put(R.id.back_button, 3);
        sViewsWithIds.put(R.id.close_result_button, 4);
        sViewsWithIds.put(R.id.close_button, 5);
    }

    public LayoutSearchResultTitleBarBindingImpl(@Nullable DataBindingComponent bindingComponent, View root) {
        // Six slots: the root plus the five id'd views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private LayoutSearchResultTitleBarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the id table. For example, R.id.query_text maps to slot 2, which
        // becomes queryText, so the two lists must stay in the same order.
        super(bindingComponent, root, 0
                , (android.widget.EditText) bindings[1]
                , (android.widget.TextView) bindings[2]
                , (android.widget.ImageView) bindings[3]
                , (android.widget.ImageView) bindings[4]
                , (android.widget.ImageView) bindings[5]
        );
        ((View) bindings[0]).setTag(null);
        // Registers this binding on the root view so that lookups from the view return this
        // instance.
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
     * Begins with every bit set; invalidateAll in the constructor replaces it with 0x1.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
