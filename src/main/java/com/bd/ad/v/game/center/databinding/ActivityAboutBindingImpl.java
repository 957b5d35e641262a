/*
 * Generated data binding for the about screen: it looks up the screen's views and an included
 * title bar binding, then keeps the title bar's text in sync through a dirty-flag bitmask. Each
 * public method first asks PatchProxy whether the call is redirected, and returns the redirect's
 * result instead of running its body when it is. invalidateAll and the title bar's change callback
 * set bits under the object's lock. executeBindings takes and clears those bits in one step, then
 * writes the title string and runs the title bar's own pending bindings.
 */
package com.bd.ad.v.game.center.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.bd.ad.v.game.center.BR;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

public class ActivityAboutBindingImpl extends ActivityAboutBinding  {
    public static ChangeQuickRedirect patchRedirect;

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Twelve binding slots: the v_title_bar_layout include sits in root slot 0 and is stored
        // in slot 1, while the ids below fill slots 2 to 11.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(0, 
            new String[] {"v_title_bar_layout"},
            new int[] {1},
            new int[] {com.bd.ad.v.game.center.common.R.layout.v_title_bar_layout});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.v_about_icon_iv, 2);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.v_about_version_tv, 3);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.v_about_policy_ll, 4);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.privacy_policy, 5);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.user_agreement, 6);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.rl_debug_info, 7);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.tv_debug_info, 8);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.tv_debug_info_copy, 9);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.tv_debug_info_report, 10);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.tv_debug_info_report_lark, 11);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityAboutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the inflated tree and returns the 12-element array that the private
        // constructor unpacks by slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityAboutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields: only the title bar, which appears as field
        // id 0 in onFieldChange.
        super(bindingComponent, root, 1
            , (com.bd.ad.v.game.center.common.databinding.VTitleBarLayoutBinding) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[6]
            , (com.bd.ad.v.game.center.base.ui.NiceImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 13121).isSupported) {
            return;
        }
        synchronized(this) {
                // This is an assignment, not an OR, so any pending title bar bit is dropped and
                // only the full-rebind bit 0x2 remains; the title bar is invalidated on its own
                // just after.
                mDirtyFlags = 0x2L;
        }
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        PatchProxyResult redirectResult = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 13122);
        if (redirectResult.isSupported) {
            return (Boolean) redirectResult.result;
        }
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included title bar counts as pending work for this binding too.
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        if (PatchProxy.proxy(new Object[]{lifecycleOwner}, this, patchRedirect, false, 13119).isSupported) {
            return;
        }
        super.setLifecycleOwner(lifecycleOwner);
        titleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        PatchProxyResult redirectResult = PatchProxy.proxy(new Object[]{Integer.valueOf(localFieldId),object,Integer.valueOf(fieldId)}, this, patchRedirect, false, 13120);
        if (redirectResult.isSupported) {
            return (Boolean) redirectResult.result;
        }
        switch (localFieldId) {
            case 0 :
                return onChangeTitleBar((com.bd.ad.v.game.center.common.databinding.VTitleBarLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleBar(com.bd.ad.v.game.center.common.databinding.VTitleBarLayoutBinding TitleBar, int fieldId) {
        // Only a whole-object change of the title bar marks bit 0x1; a change to a single property
        // returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 13123).isSupported) {
            return;
        }
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing under the lock means flags set during this pass wait for the
            // next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only bit 0x2 rewrites the title, for example right after invalidateAll; a flags value of
        // 0x1 from the title bar skips this step but still reaches executeBindingsOn.
        if ((dirtyFlags & 0x2L) != 0) {
            this.titleBar.setTitle(getRoot().getResources().getString(com.bd.ad.v.game.center.R.string.v_title_about));
        }
        executeBindingsOn(titleBar);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // This layout declares no variables, so every id is reported as set and the value is
        // ignored.
        return true;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): titleBar
        flag 1 (0x2L): null
    flag mapping end*/
}
