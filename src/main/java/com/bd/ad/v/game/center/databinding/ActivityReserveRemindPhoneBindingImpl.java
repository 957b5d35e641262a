/*
 * Binds the reserve-remind phone layout, whose only variable, title, is shown as text by a nested
 * title binding. Setters record a dirty bit and schedule a rebind. executeBindings then takes and
 * clears the bits under the object lock and pushes only what changed. Bit 0x1 marks a change from
 * the nested binding, 0x2 the title variable and 0x4 a full invalidation.
 */
package com.bd.ad.v.game.center.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.bd.ad.v.game.center.BR;

public class ActivityReserveRemindPhoneBindingImpl extends ActivityReserveRemindPhoneBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Six slots: 0 is the root, 4 is the included layout_title, and 1, 2, 3 and 5 are the
        // views found by id below.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, new String[] {"layout_title"}, new int[] {4}, new int[] {com.bd.ad.v.game.center.R.layout.layout_title});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.et_input_phone, 1);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.group_phone, 2);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.iv_clear, 3);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.switch_remind, 5);
    }
    private final android.widget.FrameLayout mboundView0;

    public ActivityReserveRemindPhoneBindingImpl(@Nullable DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ActivityReserveRemindPhoneBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 reserves bit 0x1 for the nested title binding, which is the bit
        // onFieldChange sets.
        super(bindingComponent, root, 1
            , (com.bd.ad.v.game.center.login.views.LGFormattedEditText) bindings[1]
            , (androidx.constraintlayout.widget.Group) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (com.bd.ad.v.game.center.databinding.LayoutTitleBinding) bindings[4]
            , (android.widget.CompoundButton) bindings[5]
        );
        setContainedBinding(this.reserveRemindPhoneTitle);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Field initializers have already set every flag bit by this point; this call narrows them
        // to 0x4 and schedules the first full pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        reserveRemindPhoneTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (reserveRemindPhoneTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.title == variableId) {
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
        // requestRebind defers view updates to executeBindings, so several setter calls made
        // before that pass are applied together.
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        reserveRemindPhoneTitle.setLifecycleOwner(lifecycleOwner);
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
            // Taking and zeroing the flags under the lock lets a setter that runs during this pass
            // leave fresh bits for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Object title = mTitle;
        // 0x6 is the title bit or the full-invalidation bit. After setTitle, dirtyFlags is 0x2 and
        // the title is pushed; a nested-only change leaves 0x1 and skips it. A null title stays
        // null rather than becoming text.
        if ((dirtyFlags & 0x6L) != 0) {
            this.reserveRemindPhoneTitle.setTitle(title != null ? title.toString() : null);
        }
        // Runs after the title was handed over above, so the nested views show it in this same
        // pass.
        executeBindingsOn(reserveRemindPhoneTitle);
    }

    private long mDirtyFlags = 0xffffffffffffffffL;
}
