package com.bd.ad.v.game.center.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.bd.ad.v.game.center.common.R;
import com.bd.ad.v.game.center.BR;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

/**
 * Binding for the settings screen. Slot 0 is the root and slot 1 is the included title bar. Slots
 * 2 to 40 are the views listed below, so there are 41 slots in all.
 */
public class ActivitySettingBindingImpl extends ActivitySettingBinding {
    /**
     * When PatchProxy reports a call as supported, each method returns the proxy's result and
     * skips its own body. Each method passes its own id.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 41 must equal the slot count passed to mapBindings and exceed the highest index used
        // below, which is 40.
        sIncludes = new ViewDataBinding.IncludedLayouts(41);
        // The title bar layout is included under the root (slot 0) and lands in slot 1. It is the
        // only included binding, so it is the only local field (id 0).
        sIncludes.setIncludes(0, 
            new String[] {"v_title_bar_layout"},
            new int[] {1},
            new int[] {R.layout.v_title_bar_layout});
        // Each id maps to its slot in the bindings array. Two ids must never share a slot, or one
        // view would overwrite the other.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.space_, 2);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.tv_setting_user_info, 3);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.space_6, 4);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.tv_real_name, 5);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.iv_real_name_verify, 6);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.space_0, 7);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.tv_account_manager, 8);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.space_account_manager, 9);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.group_account_manager, 10);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.tv_remind_phone, 11);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.tv_remind_phone_number, 12);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.space_phone, 13);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.cl_contact_to_us, 14);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.tv_qq_group_num, 15);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.tv_join_qq, 16);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.space_1, 17);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.lly_setting_question, 18);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.space_2, 19);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.group_interest_setting, 20);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.cl_interest_setting, 21);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.tv_interest_title, 22);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.tv_interest_selected, 23);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.tv_interest_selected_suffix, 24);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.v_interest_red_point, 25);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.space_interest_setting, 26);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.tv_privacy_setting, 27);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.space_a, 28);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.tv_play_setting, 29);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.space_11, 30);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.cl_setting_check_update, 31);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.tv_setting_version, 32);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.red_point, 33);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.space_3, 34);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.tv_clean_memory, 35);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.space_4, 36);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.tv_about, 37);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.space_10, 38);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.tv_setting_loginout, 39);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.view_info, 40);
    }

    public ActivitySettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and fills an array of 41 slots, using the include
        // and id tables above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 41, sIncludes, sViewsWithIds));
    }
    private ActivitySettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must follow the parameter order of the parent constructor. Swapping two slots
        // of the same type compiles but wires the wrong view. The 1 is the number of observed
        // local fields: only the title bar.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[31]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.Group) bindings[10]
            , (androidx.constraintlayout.widget.Group) bindings[20]
            , (android.widget.TextView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (android.view.View) bindings[33]
            , (com.bd.ad.v.game.center.common.databinding.VTitleBarLayoutBinding) bindings[1]
            , (android.view.View) bindings[2]
            , (android.view.View) bindings[7]
            , (android.view.View) bindings[17]
            , (android.view.View) bindings[38]
            , (android.view.View) bindings[30]
            , (android.view.View) bindings[19]
            , (android.view.View) bindings[34]
            , (android.view.View) bindings[36]
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[28]
            , (android.view.View) bindings[9]
            , (android.view.View) bindings[26]
            , (android.view.View) bindings[13]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[32]
            , (android.view.View) bindings[25]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[40]
            );
        // The root's tag was only needed while mapping. Clearing it keeps later lookups from
        // mistaking it for a binding tag.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Replaces the initial -1 flags with the full-rebind bit, so the first pass sets
        // everything.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13639).isSupported) {
            return;
        }
        synchronized(this) {
                // Bit 0x4 means "rebind everything". It is assigned rather than OR-ed, so any
                // partial bits are dropped because a full pass covers them.
                this.mDirtyFlags = 4L;
        }
        // The included title bar is invalidated too, or it would keep stale bindings after a full
        // rebind here.
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13640);
        if (proxy.isSupported) {
            return (boolean) proxy.result;
        }
        synchronized(this) {
            // Pending work counts if either this binding or the included title bar has unapplied
            // flags.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Integer(variableId), variable}, this, changeQuickRedirect, false, 13636);
        if (proxy.isSupported) {
            return (boolean) proxy.result;
        }
        // Returns false for any id other than userInfo, so the caller can tell the variable does
        // not belong to this layout. A non-String value fails the cast.
        boolean variableSet = true;
        if (BR.userInfo == variableId) {
            setUserInfo((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUserInfo(@Nullable String UserInfo) {
        if (PatchProxy.proxy(new Object[]{UserInfo}, this, changeQuickRedirect, false, 13637).isSupported) {
            return;
        }
        // The field is written before the flag is raised, so a pass that sees bit 0x2 also sees
        // the new value.
        this.mUserInfo = UserInfo;
        synchronized(this) {
            this.mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(BR.userInfo);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        if (PatchProxy.proxy(new Object[]{lifecycleOwner}, this, changeQuickRedirect, false, 13635).isSupported) {
            return;
        }
        super.setLifecycleOwner(lifecycleOwner);
        titleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{localFieldId, object, fieldId}, this, changeQuickRedirect, false, 13638);
        if (proxy.isSupported) {
            return (boolean) proxy.result;
        }
        switch (localFieldId) {
            case 0 :
                // Only local field 0 exists. Any other id is ignored and reported as no change.
                return onTitleBarChanged((com.bd.ad.v.game.center.common.databinding.VTitleBarLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onTitleBarChanged(com.bd.ad.v.game.center.common.databinding.VTitleBarLayoutBinding binding, int fieldId) {
        // Only a whole-object change on the title bar marks bit 0x1. Any other field id returns
        // false and leaves the flags untouched.
        if (fieldId == BR._all) {
            synchronized(this) {
                this.mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13641).isSupported) {
            return;
        }
                long dirtyFlags = 0;
        // Flags are read and cleared under the lock. A setter that runs during this pass raises
        // its bit again and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        java.lang.String userInfo = this.mUserInfo;
        // 0x6 = 0x2 (userInfo set) | 0x4 (full rebind). The title is therefore applied on the
        // first pass even when userInfo is still null.
        if ((dirtyFlags & 0x6L) != 0) {
            this.titleBar.setTitle(userInfo);
        }
        // Runs the title bar's own pending bindings after its title has been set here.
        executeBindingsOn(titleBar);
    }
    // dirty flag
    private  long mDirtyFlags = -1L;
}
