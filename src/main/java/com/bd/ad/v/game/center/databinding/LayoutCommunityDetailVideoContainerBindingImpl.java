/*
 * Wires the community-detail video page layout to its binding. A static table gives each id'd view
 * and the one included bottom edit layout a fixed slot, and the constructor casts those slots into
 * the superclass fields. The other methods pass lifecycle, invalidation and rebind steps on to the
 * included binding. The layout binds no expressions of its own, so mDirtyFlags holds only bit 1,
 * set when the include reports a whole-object change, and bit 2, set by invalidateAll.
 * executeBindings resets the bits and re-executes the included binding.
 */
package com.bd.ad.v.game.center.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.bd.ad.v.game.center.R;
import com.bd.ad.v.game.center.base.ui.VTitleStatusBarView;
import com.bd.ad.v.game.center.community.detail.views.CommunityDetailReviewListTitleLayout;
import com.bd.ad.v.game.center.community.detail.views.CommunityFloorDetailLayout;
import com.bd.ad.v.game.center.BR;
import com.bd.ad.v.game.center.home.views.VRefreshHeader;
import com.bd.ad.v.game.center.view.ScrollMonitorRecyclerView;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.ss.android.videoshop.mediaview.SimpleMediaView;

public class LayoutCommunityDetailVideoContainerBindingImpl extends LayoutCommunityDetailVideoContainerBinding {
    /**
     * Every PatchProxy.proxy call here consults this hook. A supported call makes the method
     * return immediately, or return the proxy's result, without running its body.
     */
    public static ChangeQuickRedirect quickRedirect;
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Pending-change bits, read and written under synchronized(this); 0 means nothing is pending.
     */
    private long mDirtyFlags;
    /**
     * Root ConstraintLayout from slot 0, held only here and not exposed by the superclass.
     */
    private final ConstraintLayout mboundView0;

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object value) {
        return true;
    }

    static {
        // 18 slots: 0 is the root, 1 is the included edit layout, and 2–17 are the id'd views
        // below.
        IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(18);
        sIncludes = includedLayouts;
        // The include hangs off the root (index 0) and its binding lands in slot 1, which the
        // constructor casts to IncludeCommunityDetailBtmEditLayoutBinding.
        includedLayouts.setIncludes(0, new String[]{"include_community_detail_btm_edit_layout"}, new int[]{1}, new int[]{R.layout.include_community_detail_btm_edit_layout});
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // Each id maps to its slot in the array that mapBindings returns; changing a slot number
        // here needs the same change in the constructor's casts.
        sparseIntArray.put(R.id.rl_video_status_bar, 2);
        sparseIntArray.put(R.id.app_bar_layout, 3);
        sparseIntArray.put(R.id.rl_video_container, 4);
        sparseIntArray.put(R.id.ll_container, 5);
        sparseIntArray.put(R.id.v_filling, 6);
        sparseIntArray.put(R.id.simple_media_view, 7);
        sparseIntArray.put(R.id.rl_video_top, 8);
        sparseIntArray.put(R.id.u_back, 9);
        sparseIntArray.put(R.id.more_fun_iv, 10);
        sparseIntArray.put(R.id.smart_refresh_layout, 11);
        sparseIntArray.put(R.id.rf_header, 12);
        sparseIntArray.put(R.id.detail_review_list, 13);
        sparseIntArray.put(R.id.detail_review_list_title_layout, 14);
        sparseIntArray.put(R.id.mask_for_keyboard, 15);
        sparseIntArray.put(R.id.detail_reply_list_layout, 16);
        sparseIntArray.put(R.id.collapsing_layout, 17);
    }

    public LayoutCommunityDetailVideoContainerBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The count 18 must equal the IncludedLayouts size declared above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }

    private LayoutCommunityDetailVideoContainerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 means the include is observed as field 0. Examples of the slot
        // mapping: 16 (detail_reply_list_layout) becomes floorDetailLayout, 5 (ll_container)
        // becomes containerLayout, 9 (u_back) becomes backButton and 10 (more_fun_iv) becomes
        // moreFunImage.
        super(bindingComponent, root, 1, (AppBarLayout) bindings[3], (IncludeCommunityDetailBtmEditLayoutBinding) bindings[1], (CommunityFloorDetailLayout) bindings[16], (ScrollMonitorRecyclerView) bindings[13], (CommunityDetailReviewListTitleLayout) bindings[14], (LinearLayout) bindings[5], (View) bindings[15], (AppCompatImageView) bindings[10], (VRefreshHeader) bindings[12], (RelativeLayout) bindings[4], (VTitleStatusBarView) bindings[2], (RelativeLayout) bindings[8], (SimpleMediaView) bindings[7], (SmartRefreshLayout) bindings[11], (AppCompatImageView) bindings[9], (View) bindings[6], (CollapsingToolbarLayout) bindings[17]);
        this.mDirtyFlags = -1;
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        this.mboundView0 = constraintLayout;
        constraintLayout.setTag((Object) null);
        setRootTag(root);
        // Sets the flags to 2 and invalidates the include, so the first pass is a full one.
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 15402).isSupported) {
            return;
        }
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        // The include is invalidated too, so a full rebind also refreshes the bottom edit layout.
        this.includeBtmEditLayout.invalidateAll();
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 15403);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        synchronized (this) {
            // This binding's own bits are checked under the lock; the include is asked only when
            // they are 0.
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.includeBtmEditLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        if (PatchProxy.proxy(new Object[]{lifecycleOwner}, this, quickRedirect, false, 15400).isSupported) {
            return;
        }
        super.setLifecycleOwner(lifecycleOwner);
        // Gives the include the same owner, so its lifecycle-aware data follows this binding's
        // owner.
        this.includeBtmEditLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Integer(localFieldId), object, new Integer(fieldId)}, this, quickRedirect, false, 15401);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        } else if (localFieldId != 0) {
            return false;
        } else {
            return updateBtmEditLayoutState((IncludeCommunityDetailBtmEditLayoutBinding) object, fieldId);
        }
    }

    private boolean updateBtmEditLayoutState(IncludeCommunityDetailBtmEditLayoutBinding ViewBinding, int fieldId) {
        // Only BR._all, a whole-object change, sets bit 1; a change to a specific property returns
        // false.
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 15404).isSupported) {
            return;
        }
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            // Reading and resetting happen in one locked step, so a change arriving afterwards
            // sets fresh bits and causes another pass.
            this.mDirtyFlags = 0;
        }
        // The include runs its own pending bindings; nothing else in this layout is written.
        executeBindingsOn(this.includeBtmEditLayout);
    }
}
