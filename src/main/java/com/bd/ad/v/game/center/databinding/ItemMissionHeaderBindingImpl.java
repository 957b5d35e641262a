/*
 * Binds a MissionGoldBean to the mission page header by writing its acquired and available strings
 * into two text views. The remaining views are located and passed to the superclass but receive no
 * bound values here. setGoldBean and invalidateAll set a dirty bit and call requestRebind.
 * executeBindings snapshots and clears the bits under a lock, then reads the bean and writes the
 * two views. setVariable, setGoldBean, invalidateAll and executeBindings first offer the call to
 * PatchProxy and return early when it reports support.
 */
package com.bd.ad.v.game.center.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.bd.ad.v.game.center.BR;
import com.bd.ad.v.game.center.R;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

public class ItemMissionHeaderBindingImpl extends ItemMissionHeaderBinding {

    /** PatchRedirect */
    public static ChangeQuickRedirect patchRedirect;

    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Ids cover slots 3 through 10. Slots 0 to 2 have no entry, and the constructor clears the
     * tags of the root and the two bound text views.
     */
    private static final android.util.SparseIntArray viewIdMap = new android.util.SparseIntArray();
    static {
        viewIdMap.put(R.id.tv_title, 3);
        viewIdMap.put(R.id.tv_gold_slash, 4);
        viewIdMap.put(R.id.tv_exchange, 5);
        viewIdMap.put(R.id.space_shadow_top, 6);
        viewIdMap.put(R.id.tv_daily_day_suffix, 7);
        viewIdMap.put(R.id.tv_daily_day, 8);
        viewIdMap.put(R.id.tv_daily_day_prefix, 9);
        viewIdMap.put(R.id.recyclerView, 10);
    }
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    // 0x1: bound bean changed, 0x2: full rebind requested
    private long dirtyFlags = -1L;

    public ItemMissionHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 11 slots, indices 0 through 10. The superclass receives 1 through 10, and slot 0 is kept
        // as rootLayout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, includedLayouts, viewIdMap));
    }
    private ItemMissionHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (android.widget.Space) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (com.bd.ad.v.game.center.common.view.VMediumTextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.acquiredText.setTag(null);
        this.availableText.setTag(null);
        setRootTag(root);
        // Sets 0x2 so the first pass writes both texts, as null if no bean has been set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 15078).isSupported) {
            return;
        }
        synchronized(this) {
                // Assigns instead of ORing. A pending 0x1 is dropped but still covered, because
                // executeBindings checks both bits together.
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
        PatchProxyResult proxyResult= PatchProxy.proxy(new Object[]{variableId,variable}, this, patchRedirect, false, 15076);
        if(proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        boolean variableSet = true;
        // Only BR.goldBean is handled. Any other id returns false.
        if (BR.goldBean == variableId) {
            setGoldBean((com.bd.ad.v.game.center.mission.bean.MissionGoldBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setGoldBean(com.bd.ad.v.game.center.mission.bean.MissionGoldBean GoldBean) {
        if (PatchProxy.proxy(new Object[]{GoldBean}, this, patchRedirect, false, 15077).isSupported) {
            return;
        }
        this.goldBean = GoldBean;
        synchronized(this) {
            // Example: the field holds 0x2 after construction, this makes it 0x3, and the pass
            // triggered by requestRebind writes the new gold values.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.goldBean);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 15079).isSupported) {
            return;
        }
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear happen under the lock, so a bean set after this line raises a
            // fresh bit and triggers another pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        com.bd.ad.v.game.center.mission.bean.MissionGoldBean goldBean = this.goldBean;
        java.lang.String goldBeanAcquired = null;
        java.lang.String goldBeanAvailable = null;

        if ((dirtyFlags & 0x3L) != 0) {

            // Both values come from the bean reference captured above. The two texts therefore
            // match each other even if setGoldBean replaces the field during this pass.
            if(goldBean != null) {
                // read goldBean.acquired
                goldBeanAcquired = goldBean.acquired;
                // read goldBean.available
                goldBeanAvailable = goldBean.available;
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Both views are rewritten whenever bit 0x1 or 0x2 is set. Neither is skipped when
            // only one of the values changed.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.acquiredText, goldBeanAcquired);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.availableText, goldBeanAvailable);
        }
    }
}
