/*
 * Binds a MissionGroupBean to a mission group header. The bean's title goes to titleText and its
 * description to a second text view held privately here. The RecyclerView slot is only handed to
 * the superclass for other code to fill. setGroupBean marks bit 0x1 and invalidateAll marks 0x2,
 * each requesting a rebind. executeBindings snapshots and clears the flags, then rewrites both
 * texts whenever either bit was set.
 */
package com.bd.ad.v.game.center.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.bd.ad.v.game.center.BR;
import com.bd.ad.v.game.center.R;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

public class ItemMissionGroupBindingImpl extends ItemMissionGroupBinding {

    /** PatchRedirect */
    public static ChangeQuickRedirect patchRedirect;

    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Only the RecyclerView needs an id entry (slot 3). Slots 0 to 2 are the root and the two text
     * views whose tags the constructor clears.
     */
    private static final android.util.SparseIntArray viewIdMap = new android.util.SparseIntArray();
    static {
        viewIdMap.put(R.id.item_rv, 3);
    }
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    private final android.widget.TextView titleView;

    // 0x1: bound bean changed, 0x2: full rebind requested
    private long dirtyFlags = -1L;

    public ItemMissionGroupBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 4 slots, indices 0 through 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includedLayouts, viewIdMap));
    }
    private ItemMissionGroupBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (com.bd.ad.v.game.center.common.view.VMediumTextView) bindings[1]
            );
        this.titleText.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Despite its name, this view receives groupBean.description, not the title.
        this.titleView = (android.widget.TextView) bindings[2];
        this.titleView.setTag(null);
        setRootTag(root);
        // Sets 0x2 so the first pass writes both texts, as null if no bean is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 15070).isSupported) {
            return;
        }
        synchronized(this) {
                // Assigns 0x2 over any pending 0x1. Both bits fall inside the 0x3 mask checked in
                // executeBindings, so nothing is skipped.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        PatchProxyResult proxyResult= PatchProxy.proxy(new Object[]{variableId,variable}, this, patchRedirect, false, 15069);
        if(proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        boolean variableSet = true;
        // Any other variable id is rejected with false and changes nothing.
        if (BR.groupBean == variableId) {
            setGroupBean((com.bd.ad.v.game.center.mission.bean.MissionGroupBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setGroupBean(com.bd.ad.v.game.center.mission.bean.MissionGroupBean GroupBean) {
        if (PatchProxy.proxy(new Object[]{GroupBean}, this, patchRedirect, false, 15071).isSupported) {
            return;
        }
        this.groupBean = GroupBean;
        synchronized(this) {
            // The bean is stored first and the bit raised before requestRebind, so the requested
            // pass sees both.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.groupBean);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 15072).isSupported) {
            return;
        }
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear happen under one lock, so a change arriving after this line is
            // kept for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        com.bd.ad.v.game.center.mission.bean.MissionGroupBean groupBean = this.groupBean;
        java.lang.String groupBeanTitle = null;
        java.lang.String groupBeanDescription = null;

        if ((dirtyFlags & 0x3L) != 0) {

            // A null bean leaves both strings null, and both text views are then set to null.
            if(groupBean != null) {
                // read groupBean.title
                groupBeanTitle = groupBean.title;
                // read groupBean.description
                groupBeanDescription = groupBean.description;
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Example: setGroupBean after construction turns 0x2 into 0x3. 0x3 & 0x3 is 3, which
            // is non-zero, so both texts are written.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, groupBeanTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, groupBeanDescription);
        }
    }
}
