/*
 * Concrete binding for the basic-mode settings layout: mapBindings fills three slots, with the
 * root FrameLayout at 0, the Switch at 1 and the included title bar at 2. The title bar is the one
 * local field and holds dirty bit 0, while bit 1 is this binding's own invalidate flag.
 * Invalidation, pending checks, the lifecycle owner and rebinds all cascade to titleBar, and this
 * layout binds no expression of its own.
 */
package com.bd.ad.v.game.center.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.bd.ad.v.game.center.BR;

public class ActivityBasicModeSettingBindingImpl extends ActivityBasicModeSettingBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Size 3 covers slots 0 to 2; the include sits under root slot 0 and fills slot 2 from the
        // common module's v_title_bar_layout.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, new String[] {"v_title_bar_layout"}, new int[] {2}, new int[] {com.bd.ad.v.game.center.common.R.layout.v_title_bar_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.setting_switch, 1);
    }
    private final android.widget.FrameLayout mboundView0;

    public ActivityBasicModeSettingBindingImpl(@Nullable DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ActivityBasicModeSettingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, the title bar, which fixes its dirty bit at 0x1.
        super(bindingComponent, root, 1
            , (android.widget.Switch) bindings[1]
            , (com.bd.ad.v.game.center.common.databinding.VTitleBarLayoutBinding) bindings[2]
        );
        // Makes titleBar a child, so its rebinds run from this binding.
        setContainedBinding(this.titleBar);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is this binding's own flag, one position above the title bar's bit 0.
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
        // Own flags are checked first, so the child is consulted only when this binding has
        // nothing pending.
        return titleBar.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the title bar uses the same owner as this binding.
        titleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The one local field is the included title bar; any change of it marks its flag.
        if (localFieldId == 0 && fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Cleared before the child rebind, so a change that arrives meanwhile sets a new bit.
            mDirtyFlags = 0;
        }
        executeBindingsOn(titleBar);
    }

    /**
     * All bits are set until the constructor's invalidateAll narrows the value to 0x2.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
