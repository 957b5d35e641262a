/*
 * Binds the settings screen layout. It resolves the screen's views into fixed slots, hands them to
 * the ActivitySettingBinding superclass, and forwards one bindable title string to the included
 * title bar binding. Setters and change callbacks only set bits in mDirtyFlags under the object
 * lock and request a rebind. executeBindings later consumes those bits, pushes the title and then
 * runs the title bar's own pending bindings. Invalidation, pending-work checks and the lifecycle
 * owner are all passed through to the included title bar.
 */
package com.bd.ad.v.game.center.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.bd.ad.v.game.center.common.R;
import com.bd.ad.v.game.center.BR;

/**
 * Binding for the settings screen. Slot 0 is the root and slot 1 is the included title bar; the
 * other slots are the views with ids.
 */
public class ActivitySettingBindingImpl extends ActivitySettingBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The size 15 must equal the count passed to mapBindings and cover the highest slot index,
        // 14, used in the id table below.
        sIncludes = new ViewDataBinding.IncludedLayouts(15);
        // The title bar is included under the root and lands in slot 1, the only local field.
        sIncludes.setIncludes(0,
            new String[] {"v_title_bar_layout"},
            new int[] {1},
            new int[] {R.layout.v_title_bar_layout});
        // Each entry maps a view id to its slot in the bindings array, and the private constructor
        // reads those slots back by index, so changing a number here means changing the matching
        // cast there.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.tv_about, 2);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.tv_real_name, 3);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.iv_real_name_verify, 4);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.space_6, 5);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.tv_setting_user_info, 6);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.view_info, 7);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.tv_setting_loginout, 8);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.space_10, 9);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.tv_account_manager, 10);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.tv_remind_phone, 11);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.tv_remind_phone_number, 12);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.tv_setting_version, 13);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.lly_setting_question, 14);
    }

    public ActivitySettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated root and returns a 15-element array filled according to
        // sIncludes and sViewsWithIds, which the private constructor then unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivitySettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 reserves observer slot 0 for the included title bar, which
        // onFieldChange handles.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.view.View) bindings[9]
            , (android.view.View) bindings[10]
            , (android.view.View) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.bd.ad.v.game.center.common.databinding.VTitleBarLayoutBinding) bindings[1]
            , (android.widget.TextView) bindings[13]
            , (android.view.View) bindings[14]
            );
        this.rootLayout.setTag(null);
        // Registers the title bar as a binding contained in this one before the first
        // invalidation.
        setContainedBinding(this.titleBar);
        setRootTag(root);
        // Schedules the first full pass, which pushes the initial title, possibly null, to the
        // title bar.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 means everything is stale, and it is assigned rather than OR-ed because
                // a full pass covers any narrower bits.
                mDirtyFlags = 0x4L;
        }
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included title bar counts too, so this can be true even when this
        // binding's own flags are zero.
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the title variable is known here, so any other id returns false, and a non-String
        // value for title fails the cast with ClassCastException.
        if (BR.title == variableId) {
            setTitle((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTitle(@Nullable String title) {
        this.mTitle = title;
        synchronized(this) {
            // Bit 0x2 marks the title as changed, and the next executeBindings pass pushes it to
            // the title bar.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.title);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        titleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the title bar, and any other id is ignored and reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeTitleBar((com.bd.ad.v.game.center.common.databinding.VTitleBarLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleBar(com.bd.ad.v.game.center.common.databinding.VTitleBarLayoutBinding titleBar, int fieldId) {
        // Only a whole-object change (BR._all) sets bit 0x1, and the title bar's own work still
        // runs through executeBindingsOn on every pass.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are read and cleared in one locked step, so a setter that runs during binding sets
        // a fresh bit for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String title = mTitle;
        // The title goes to the included title bar.
        if ((dirtyFlags & 0x6L) != 0) {
            // Mask 0x6 is title changed (0x2) or full invalidate (0x4). After setTitle the flags
            // are 0x2, and 0x2 & 0x6 = 0x2, so the title is set. After a title bar change alone,
            // 0x1 & 0x6 = 0, so this is skipped.
            this.titleBar.setTitle(title);
        }
        // This runs whatever the bits are, so the title bar applies its own pending bindings in
        // the same pass.
        executeBindingsOn(titleBar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
