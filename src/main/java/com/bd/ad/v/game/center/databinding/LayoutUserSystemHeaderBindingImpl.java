/*
 * Connects the seven views of the user-system header layout to the typed fields of
 * LayoutUserSystemHeaderBinding, without binding any expressions. The public constructor passes no
 * id map, so mapBindings locates all seven views by their layout tags. The private constructor
 * then casts each array slot to its field type, clears those tags and calls invalidateAll.
 * dirtyFlags is the only mutable state. invalidateAll sets it and requests a rebind,
 * hasPendingBindings reads it, and executeBindings resets it to zero under the same lock.
 */
package com.bd.ad.v.game.center.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.bd.ad.v.game.center.usersystem.view.LeftActivityLayout;
import com.bd.ad.v.game.center.usersystem.view.RightActivityLayout;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

public class LayoutUserSystemHeaderBindingImpl extends LayoutUserSystemHeaderBinding {
    public static ChangeQuickRedirect quickRedirect;

    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    private static final SparseIntArray viewIdMap = null;
    /**
     * Starts with every bit set, so the binding counts as pending until a pass clears it. The
     * constructor's invalidateAll narrows it to 0x1.
     */
    private long dirtyFlags = -1L;

    public LayoutUserSystemHeaderBindingImpl(DataBindingComponent bindingComponent, View[] views) {
        // 7 is the number of slots mapBindings fills, so every index cast in the private
        // constructor, 0 to 6, must stay below it.
        this(bindingComponent, views, mapBindings(bindingComponent, views, 7, includedLayouts, viewIdMap));
    }

    private LayoutUserSystemHeaderBindingImpl(DataBindingComponent bindingComponent, View[] views, Object[] objects) {
        // The binding is built over an array of root views, and views[0] is the one handed to the
        // superclass as the root.
        super(bindingComponent, views[0], 0
                , (Guideline) objects[4]
                , (Guideline) objects[2]
                , (ImageView) objects[0]
                , (LeftActivityLayout) objects[5]
                , (RightActivityLayout) objects[6]
                , (LottieAnimationView) objects[3]
                , (Guideline) objects[1]
        );
        this.endGuideline.setTag(null);
        this.middleGuideline.setTag(null);
        this.headerBackground.setTag(null);
        this.leftActivityLayout.setTag(null);
        this.rightActivityLayout.setTag(null);
        this.lottieView.setTag(null);
        this.startGuideline.setTag(null);
        setRootTag(views);
        // Runs last, so the flags are set only once every field and the root tag are in place.
        // requestRebind then schedules an executeBindings pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // When the PatchProxy check reports the call as supported, both the flag reset and the
        // rebind request are skipped.
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 7183).isSupported) {
            return;
        }

        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are taken and cleared under the lock and no view is written, so a pass only
        // makes hasPendingBindings return false afterwards.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
}
