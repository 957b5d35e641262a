/*
 * Builds the container binding from an inflated root. mapBindings walks the view tree once, using
 * the include table and id map below, and returns an array of views and child bindings that the
 * private constructor casts into the parent's fields. The binding has no variables of its own. Its
 * dirty flags only mark that an observed include changed or that everything is invalid, and
 * executeBindings just lets the three child bindings run their own pending work. Invalidation,
 * pending checks and the lifecycle owner are forwarded to the same three children.
 */
package com.bd.ad.v.game.center.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.bd.ad.v.game.center.common.R;
import com.bd.ad.v.game.center.common.databinding.VTitleBarLayoutBinding;
import com.bd.ad.v.game.center.community.detail.views.CommunityDetailReviewListTitleLayout;
import com.bd.ad.v.game.center.community.detail.views.CommunityFloorDetailLayout;
import com.bd.ad.v.game.center.BR;
import com.bd.ad.v.game.center.home.views.VRefreshHeader;
import com.bd.ad.v.game.center.view.ScrollMonitorRecyclerView;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class LayoutCommunityDetailContainerBindingImpl extends LayoutCommunityDetailContainerBinding {
/**
 * Every overridden method except setVariable first calls PatchProxy. When the result reports
 * isSupported, the method returns at once, with the proxy's result where it returns a value, and
 * its own body is skipped.
 */
public static ChangeQuickRedirect quickRedirect;

	/**
	 * Slot 0 (the root) hosts the includes: the title bar in slot 1 and the bottom edit layout
	 * in slot 2. Slots 3 to 9 are views found by id and slot 10 is the community title bar include. All indices must match the bindings[] casts
	 * in the constructor.
	 */
	private static final ViewDataBinding.IncludedLayouts sIncludes;
	private static final SparseIntArray sViewsWithIds;
	static {
		// The size 11 must equal the slot count passed to mapBindings.
		sIncludes = new ViewDataBinding.IncludedLayouts(11);
		sIncludes.setIncludes(0, 
			new String[] {"v_title_bar_layout", "include_community_detail_btm_edit_layout", "layout_community_detail_title_bar"},
			new int[] {1, 2, 10},
			new int[] {R.layout.v_title_bar_layout, com.bd.ad.v.game.center.R.layout.include_community_detail_btm_edit_layout, com.bd.ad.v.game.center.R.layout.layout_community_detail_title_bar});
		// Maps each view id to its slot in the bindings array; mapBindings places the view with
		// that id at that index.
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(com.bd.ad.v.game.center.R.id.title_bar_layout_line, 3);
		sViewsWithIds.put(com.bd.ad.v.game.center.R.id.smart_refresh_layout, 4);
		sViewsWithIds.put(com.bd.ad.v.game.center.R.id.rf_header, 5);
		sViewsWithIds.put(com.bd.ad.v.game.center.R.id.detail_review_list, 6);
		sViewsWithIds.put(com.bd.ad.v.game.center.R.id.detail_review_list_title_layout, 7);
		sViewsWithIds.put(com.bd.ad.v.game.center.R.id.mask_for_keyboard, 8);
		sViewsWithIds.put(com.bd.ad.v.game.center.R.id.detail_reply_list_layout, 9);
	}
	/**
	 * The root ConstraintLayout from slot 0; the parent class has no field for it.
	 */
	private final ConstraintLayout mboundView0;

	public LayoutCommunityDetailContainerBindingImpl(DataBindingComponent bindingComponent, View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
	}
	private LayoutCommunityDetailContainerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// The 2 is the number of observed local fields, matching the two cases in onFieldChange:
		// id 0 is the bottom edit include and id 1 the title bar include.
		super(bindingComponent, root, 2
			, (IncludeCommunityDetailBtmEditLayoutBinding) bindings[2]
			, (CommunityFloorDetailLayout) bindings[9]
			, (ScrollMonitorRecyclerView) bindings[6]
			, (CommunityDetailReviewListTitleLayout) bindings[7]
			, (View) bindings[8]
			, (VRefreshHeader) bindings[5]
			, (SmartRefreshLayout) bindings[4]
			, (VTitleBarLayoutBinding) bindings[1]
			, (View) bindings[3]
			, (LayoutCommunityDetailTitleBarBinding) bindings[10]
			);
		this.mboundView0 = (ConstraintLayout) bindings[0];
		// Clears the tag that mapBindings used to find the root, then setRootTag ties the root
		// view to this binding.
		this.mboundView0.setTag(null);
		setRootTag(root);
		// Starts the first full bind by replacing the all-ones initial flags and scheduling a
		// rebind.
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 15363).isSupported) {
    return;
}
		synchronized(this) {
				// Assigns rather than ORs. Bits 0x1 and 0x2 belong to the two observed includes,
				// so 0x4 marks only that a full pass is due.
				mDirtyFlags = 0x4L;
		}
		titleBarLayout.invalidateAll();
		includeBtmEditLayout.invalidateAll();
		titleBar.invalidateAll();
		// The children are invalidated first, so the single rebind requested here finds them dirty
		// too.
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 15364);
if (proxy.isSupported) {
    return (boolean) proxy.result;
}
		// True when this binding or any of the three children still has work. The children count
		// because executeBindings runs them through this binding.
		synchronized(this) {
				if (mDirtyFlags != 0) {
					return true;
				}
		}
		if (titleBarLayout.hasPendingBindings()) {
			return true;
		}
		if (includeBtmEditLayout.hasPendingBindings()) {
			return true;
		}
		if (titleBar.hasPendingBindings()) {
			return true;
		}
		return false;
	}

	@Override
	public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
if (PatchProxy.proxy(new Object[]{lifecycleOwner}, this, quickRedirect, false, 15361).isSupported) {
    return;
}
		super.setLifecycleOwner(lifecycleOwner);
		titleBarLayout.setLifecycleOwner(lifecycleOwner);
		includeBtmEditLayout.setLifecycleOwner(lifecycleOwner);
		titleBar.setLifecycleOwner(lifecycleOwner);
	}

	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
PatchProxyResult proxy = PatchProxy.proxy(new Object[]{localFieldId, object, Integer.valueOf(fieldId)}, this, quickRedirect, false, 15362);
if (proxy.isSupported) {
    return (boolean) proxy.result;
}
		// Returning true tells the caller the change was recorded and a rebind is needed; any
		// other local field id is ignored.
		switch (localFieldId) {
			case 0 :
				return onChangeBtmEditLayout((IncludeCommunityDetailBtmEditLayoutBinding) object, fieldId);
			case 1 :
				return onChangeTitleBarLayout((VTitleBarLayoutBinding) object, fieldId);
		}
		return false;
	}
	private boolean onChangeBtmEditLayout(IncludeCommunityDetailBtmEditLayoutBinding ViewModel, int fieldId) {
		// Only a whole-object change (BR._all) sets bit 0x1. A change to a single property of the
		// include returns false and sets nothing.
		if (fieldId == BR._all) {
			synchronized(this) {
					mDirtyFlags |= 0x1L;
				}
			return true;
		}
		return false;
	}
	private boolean onChangeTitleBarLayout(VTitleBarLayoutBinding ViewModel, int fieldId) {
		if (fieldId == BR._all) {
			// Same rule as above, with bit 0x2 for the title bar include.
			synchronized(this) {
					mDirtyFlags |= 0x2L;
				}
			return true;
		}
		return false;
	}

	@Override
	public void executeBindings() {
if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 15365).isSupported) {
    return;
}
		long dirtyFlags = 0;
		// Flags are read and cleared under the lock, so a change arriving during the pass sets
		// bits for a later pass instead of being lost.
		synchronized(this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		// Each child runs its own pending bindings here, in the same order the other methods visit
		// them.
		executeBindingsOn(titleBarLayout);
		executeBindingsOn(includeBtmEditLayout);
		executeBindingsOn(titleBar);
	}
	// dirty flag
	private  long mDirtyFlags = 0xffffffffffffffffL;

	@Override
	public boolean setVariable(int variableId, Object variable)  {
		boolean variableSet = true;
		return variableSet;
	}

}
