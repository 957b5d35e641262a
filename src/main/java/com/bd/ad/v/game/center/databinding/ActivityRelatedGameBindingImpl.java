/*
 * Concrete binding for activity_related_game. mapBindings fills a seven-slot array, with the root
 * frame in slot 0 and six id-bearing views in slots 1 to 6. The constructor then reorders those
 * views into the parent's parameter order. There are no variables or includes, so the dirty-flag
 * cycle only marks and clears one pending pass.
 */
package com.bd.ad.v.game.center.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bd.ad.v.game.center.R;

public class ActivityRelatedGameBindingImpl extends ActivityRelatedGameBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers follow this table, not the parent constructor's parameter order.
        sViewsWithIds.put(R.id.btn_back, 1);
        sViewsWithIds.put(R.id.et_search, 2);
        sViewsWithIds.put(R.id.iv_clear_input, 3);
        sViewsWithIds.put(R.id.ll_search, 4);
        sViewsWithIds.put(R.id.ll_choose_local_file, 5);
        sViewsWithIds.put(R.id.fl_main_fragment_container, 6);
    }
    private final FrameLayout mboundView0;

    public ActivityRelatedGameBindingImpl(@Nullable DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ActivityRelatedGameBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter list. For example, the fragment container is
        // third there but sits in slot 6, and llSearch, last there, comes from slot 4.
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (EditText) bindings[2]
            , (FrameLayout) bindings[6]
            , (ImageView) bindings[3]
            , (LinearLayout) bindings[5]
            , (LinearLayout) bindings[4]
        );
        this.mboundView0 = (FrameLayout) bindings[0];
        // The marker tag is removed from root, and setRootTag then ties this binding to root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only flag and means a pass is pending.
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
        // Every id is rejected, since no variables exist.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // There is nothing to bind; clearing the flag makes hasPendingBindings return false.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * All bits are set until the constructor's invalidateAll narrows the value to 0x1.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
