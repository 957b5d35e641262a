/*
 * Implements the activity_wxreservesetting binding, which owns an included title bar binding and
 * keeps it in step. mapBindings fills eight slots from both the include table and the id table.
 * invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each forward to the
 * child, and onFieldChange marks this binding dirty when field 0 reports a full change.
 */
package com.bd.ad.v.game.center.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.bd.ad.v.game.center.BR;

public class ActivityWxreservesettingBindingImpl extends ActivityWxreservesettingBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // The title bar include hangs off the root and takes slot 7.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        // The three arrays are parallel: include tag name, target slot in bindings, and the layout
        // resource to bind there.
        sIncludes.setIncludes(0,
            new String[] {"layout_title"},
            new int[] {7},
            new int[] {com.bd.ad.v.game.center.R.layout.layout_title});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.iv_close_tips, 1);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.layout_tips, 2);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.btn_bind_wx, 3);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.btn_unbind_wx, 4);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.btn_copy_name, 5);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.tv_wx_nickname, 6);
    }
    private final android.widget.FrameLayout mboundView0;

    public ActivityWxreservesettingBindingImpl(@Nullable DataBindingComponent bindingComponent, View root) {
        // Eight slots: the root at 0, six id'd views at 1 to 6, and the title bar binding at 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private ActivityWxreservesettingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (LayoutTitleBinding) bindings[7]
            , (android.widget.ImageView) bindings[1]
            , (android.view.View) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
        );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the invalidate-all flag, kept apart from bit 0, which onFieldChange sets
            // for the title bar.
            mDirtyFlags = 0x2L;
        }
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work still waiting in the title bar counts as pending here, even when this binding's own
        // flags are clear.
        if (titleBar.hasPendingBindings()) {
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
        titleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Field 0 is the title bar include.
        if (localFieldId == 0 && fieldId == BR._all) {
            synchronized (this) {
                // Only a full change sets bit 0; any other field id or change falls through to
                // return false and requests nothing.
                mDirtyFlags |= 0x1L;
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
        // Runs the title bar's pending bindings as part of this pass, after the parent's flags are
        // cleared.
        executeBindingsOn(titleBar);
    }

    private long mDirtyFlags = 0xffffffffffffffffL;
}
