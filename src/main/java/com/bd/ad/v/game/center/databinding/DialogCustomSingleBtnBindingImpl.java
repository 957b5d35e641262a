/*
 * Binds a DialogConfig into dialog_custom_single_btn. setConfig, or setVariable with BR.config,
 * stores the config, sets dirty bit 0x1 and requests a rebind, and executeBindings later copies
 * the config's title, message and confirm text into three TextViews. Bit 0x2 is set by
 * invalidateAll and forces the same writes. The flags are read and cleared under a lock, so a
 * change that arrives mid-pass schedules another pass.
 */
package com.bd.ad.v.game.center.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.bd.ad.v.game.center.BR;

public class DialogCustomSingleBtnBindingImpl extends DialogCustomSingleBtnBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Null because the bound views are found by their layout tags, not by id.
        sViewsWithIds = null;
    }
    private final android.widget.FrameLayout mboundView0;
    private final android.widget.TextView mboundView2;
    private final android.widget.TextView mboundView3;

    public DialogCustomSingleBtnBindingImpl(@Nullable DataBindingComponent bindingComponent, View root) {
        // Four slots: 0 is the root, 1 the confirm button, and 2 and 3 the title and message
        // views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private DialogCustomSingleBtnBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
        );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        // The confirm button came in through the parent constructor, so its tag is cleared here
        // alongside the others.
        this.btnConfirm.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 means everything is dirty; it is assigned rather than ORed because it also
            // covers bit 0x1.
            mDirtyFlags = 0x2L;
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
        if (BR.config == variableId) {
            setConfig((com.bd.ad.v.game.center.videoeditor.dialog.CustomSingleBtnDialog.DialogConfig) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setConfig(@Nullable com.bd.ad.v.game.center.videoeditor.dialog.CustomSingleBtnDialog.DialogConfig config) {
        this.mConfig = config;
        synchronized (this) {
            // The OR keeps a pending 0x2 from invalidateAll; for example 0x2 | 0x1 = 0x3, and the
            // next pass still writes all three texts.
            mDirtyFlags |= 0x1L;
        }
        // Tells listeners on this binding that the config property changed.
        notifyPropertyChanged(BR.config);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.bd.ad.v.game.center.videoeditor.dialog.CustomSingleBtnDialog.DialogConfig config = mConfig;
        // Masks both bits: 0x1 from setConfig and 0x2 from invalidateAll.
        if ((dirtyFlags & 0x3L) != 0) {
            // Title, message and button text come from the config; no config clears them.
            this.mboundView2.setText(config != null ? config.getTitle() : null);
            this.mboundView3.setText(config != null ? config.getMessage() : null);
            this.btnConfirm.setText(config != null ? config.getConfirmText() : null);
        }
    }

    private long mDirtyFlags = 0xffffffffffffffffL;
}
