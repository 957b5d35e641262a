/*
 * Fills the ad privacy setting binding from its layout and keeps the title variable in step with
 * the included title bar. setTitle stores the object, sets dirty bit 0x2 and requests a rebind.
 * executeBindings reads and clears the bits under the lock and, when bit 0x2 or the
 * full-invalidate bit 0x4 is set, hands the title bar the object's string form. The title bar's
 * own bindings run on every pass, and its changes reach this binding as local field 0.
 */
package com.bd.ad.v.game.center.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.bd.ad.v.game.center.BR;

public class ActivityAdPrivacySettingBindingImpl extends ActivityAdPrivacySettingBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, new String[] {"v_title_bar_layout"}, new int[] {3}, new int[] {com.bd.ad.v.game.center.common.R.layout.v_title_bar_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.ad_switch, 1);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.header_image, 2);
    }
    private final android.widget.FrameLayout mboundView0;

    public ActivityAdPrivacySettingBindingImpl(@Nullable DataBindingComponent bindingComponent, View root) {
        // There are four slots: 0 is the root FrameLayout, 1 the switch, 2 the header image and 3
        // the title bar binding from sIncludes.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ActivityAdPrivacySettingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.CompoundButton) bindings[1]
            , (android.view.View) bindings[2]
            , (com.bd.ad.v.game.center.common.databinding.VTitleBarLayoutBinding) bindings[3]
        );
        // This registers the title bar as a contained binding of this one; invalidateAll below
        // then marks both for a first full pass.
        setContainedBinding(this.titleBar);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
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
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.title == variableId) {
            // Any type passes this cast, since the title is declared as Object.
            setTitle((java.lang.Object) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setTitle(@Nullable java.lang.Object title) {
        this.mTitle = title;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.title);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        titleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local fields are the included bindings; any change of one marks its flag.
        if (localFieldId >= 0 && localFieldId < 1 && fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 1L << localFieldId;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Reading and clearing under one lock means a setTitle that lands during the pass
            // leaves a new bit for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Object title = this.mTitle;
        // The title bar shows the screen's title.
        if ((dirtyFlags & 0x6L) != 0) {
            // A null title stays null rather than becoming the text "null"; any other object shows
            // its toString, so for example the Integer 5 shows as "5".
            this.titleBar.setTitle(title == null ? null : title.toString());
        }
        executeBindingsOn(titleBar);
    }

    private long mDirtyFlags = 0xffffffffffffffffL;
}
