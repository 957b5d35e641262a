/*
 * Generated implementation of the privacy variant of the about binding: it maps 13 binding slots
 * onto the parent's view fields and forwards the title variable into the included title bar. Three
 * dirty bits drive the work: 0x1 for a title bar change, 0x2 for a new title and 0x4 for a full
 * rebind. setTitle and invalidateAll set bits under the object's lock and request a rebind, and
 * setVariable reaches this through setTitle. executeBindings takes the bits, pushes mTitle into
 * the title bar when 0x2 or 0x4 is among them, and then runs the title bar's own pending bindings.
 * PatchProxy may take over each public method and return its own result instead.
 */
package com.bd.ad.v.game.center.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.bd.ad.v.game.center.BR;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

public class ActivityAboutForPrivacyBindingImpl extends ActivityAboutForPrivacyBinding  {
    public static ChangeQuickRedirect patchRedirect;

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Thirteen slots: the title bar include goes from root slot 0 into slot 1, and the ids
        // below take slots 2 to 12.
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(0, 
            new String[] {"v_title_bar_layout"},
            new int[] {1},
            new int[] {com.bd.ad.v.game.center.common.R.layout.v_title_bar_layout});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.iv_app_icon, 2);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.tv_app_name, 3);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.tv_app_version, 4);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.ll_btn_container, 5);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.cl_user_agreement, 6);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.space_3, 7);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.cl_website, 8);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.tv_websit_url, 9);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.space_4, 10);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.cl_cp_tool, 11);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.view_info, 12);
    }
    // views
    private final android.widget.LinearLayout mboundView0;

    public ActivityAboutForPrivacyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityAboutForPrivacyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the parent constructor's parameter order, not the slot order; for
        // example, slot 11 becomes cpToolLayout and slot 1 becomes the title bar.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (com.bd.ad.v.game.center.base.ui.NiceImageView) bindings[2]
            , (com.bd.ad.v.game.center.common.databinding.VTitleBarLayoutBinding) bindings[1]
            , (android.widget.LinearLayout) bindings[5]
            , (android.view.View) bindings[7]
            , (android.view.View) bindings[10]
            , (com.bd.ad.v.game.center.common.view.VMediumTextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[9]
            , (android.view.View) bindings[12]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 13131).isSupported) {
            return;
        }
        synchronized(this) {
                // Plain assignment leaves only the full-rebind bit 0x4, which executeBindings
                // matches through its 0x6 mask.
                mDirtyFlags = 0x4L;
        }
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        PatchProxyResult redirectResult = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 13132);
        if (redirectResult.isSupported) {
            return (Boolean) redirectResult.result;
        }
        synchronized(this) {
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
    public boolean setVariable(int variableId, Object variable)  {
        PatchProxyResult redirectResult = PatchProxy.proxy(new Object[]{Integer.valueOf(variableId),variable}, this, patchRedirect, false, 13128);
        if (redirectResult.isSupported) {
            return (Boolean) redirectResult.result;
        }
        boolean variableSet = true;
        // Only BR.title is accepted, and a non-null value that is not a String throws
        // ClassCastException on the cast. Any other id returns false and stores nothing.
        if (BR.title == variableId) {
            setTitle((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTitle(String Title) {
        if (PatchProxy.proxy(new Object[]{Title}, this, patchRedirect, false, 13129).isSupported) {
            return;
        }
        // The field is stored before the bit is set, so the scheduled rebind reads the new value;
        // a null title is passed to the title bar unchanged.
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Observers of the title property are told first, and then a rebind is scheduled.
        notifyPropertyChanged(BR.title);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        if (PatchProxy.proxy(new Object[]{lifecycleOwner}, this, patchRedirect, false, 13127).isSupported) {
            return;
        }
        super.setLifecycleOwner(lifecycleOwner);
        titleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        PatchProxyResult redirectResult = PatchProxy.proxy(new Object[]{Integer.valueOf(localFieldId),object,Integer.valueOf(fieldId)}, this, patchRedirect, false, 13130);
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
        // Only a whole-object change of the title bar sets bit 0x1; any other field id returns
        // false.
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
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 13133).isSupported) {
            return;
        }
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the bits under the lock means a setTitle that arrives mid-pass
            // is kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String title = mTitle;
        // The mask 0x6 covers a new title (0x2) and a full rebind (0x4). For example, flags of 0x1
        // alone give 0x1 & 0x6 = 0, so the title is not rewritten, but the title bar still
        // executes its bindings below.
        if ((dirtyFlags & 0x6L) != 0) {
            this.titleBar.setTitle(title);
        }
        executeBindingsOn(titleBar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): titleBar
        flag 1 (0x2L): title
        flag 2 (0x4L): null
    flag mapping end*/
}
