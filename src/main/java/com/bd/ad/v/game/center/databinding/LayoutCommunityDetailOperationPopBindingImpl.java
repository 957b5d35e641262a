/*
 * Binds the community detail operation pop layout, a set of menu sections and items under a root
 * FrameLayout, with no variables, observed fields or included layouts. mapBindings fills 28 slots
 * using the id map below. The private constructor hands the views to the parent in the parent's
 * parameter order, which differs from slot order. The dirty flag only records that an initial pass
 * is due; executeBindings clears it and binds nothing.
 */
package com.bd.ad.v.game.center.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bd.ad.v.game.center.R;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

public class LayoutCommunityDetailOperationPopBindingImpl extends LayoutCommunityDetailOperationPopBinding {
public static ChangeQuickRedirect quickRedirect;

	/**
	 * Null because the layout has no include tags, so mapBindings resolves only the mapped ids and
	 * the root.
	 */
	private static final ViewDataBinding.IncludedLayouts includedLayouts;
	private static final SparseIntArray viewIdMap;
	static {
		includedLayouts = null;
		// Slots follow the id order here: the sections detail_other, detail_user and
		// detail_manager sit at 1, 5 and 9, each followed by its items.
		viewIdMap = new SparseIntArray();
		viewIdMap.put(R.id.detail_other, 1);
		viewIdMap.put(R.id.other_copy, 2);
		viewIdMap.put(R.id.other_share, 3);
		viewIdMap.put(R.id.other_report, 4);
		viewIdMap.put(R.id.detail_user, 5);
		viewIdMap.put(R.id.user_copy, 6);
		viewIdMap.put(R.id.user_delete, 7);
		viewIdMap.put(R.id.user_share, 8);
		viewIdMap.put(R.id.detail_manager, 9);
		viewIdMap.put(R.id.manager_copy, 10);
		viewIdMap.put(R.id.manager_copy_line, 11);
		viewIdMap.put(R.id.manager_report, 12);
		viewIdMap.put(R.id.manager_report_line, 13);
		viewIdMap.put(R.id.manager_sticky, 14);
		viewIdMap.put(R.id.manager_sticky_line, 15);
		viewIdMap.put(R.id.manager_fine, 16);
		viewIdMap.put(R.id.manager_fine_line, 17);
		viewIdMap.put(R.id.manager_boutique, 18);
		viewIdMap.put(R.id.manager_boutique_line, 19);
		viewIdMap.put(R.id.manager_delete, 20);
		viewIdMap.put(R.id.manager_delete_line, 21);
		viewIdMap.put(R.id.manager_forbid_speech_day, 22);
		viewIdMap.put(R.id.manager_forbid_speech_day_line, 23);
		viewIdMap.put(R.id.manager_forbid_speech_three_day, 24);
		viewIdMap.put(R.id.manager_forbid_speech_three_day_line, 25);
		viewIdMap.put(R.id.manager_forbid_speech, 26);
		viewIdMap.put(R.id.manager_share, 27);
	}
	private final FrameLayout mboundView0;

	public LayoutCommunityDetailOperationPopBindingImpl(DataBindingComponent bindingComponent, View root) {
		// 28 is one root slot plus the 27 mapped ids; it must grow whenever the map grows.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 28, includedLayouts, viewIdMap));
	}
	private LayoutCommunityDetailOperationPopBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// 0 local fields, since nothing is observed. The casts follow the parent's parameter
		// order, not slot order: slot 9 is the first argument. Each cast must match the view type
		// in its slot.
		super(bindingComponent, root, 0
			, (LinearLayout) bindings[9]
			, (LinearLayout) bindings[1]
			, (LinearLayout) bindings[5]
			, (TextView) bindings[18]
			, (View) bindings[19]
			, (TextView) bindings[10]
			, (View) bindings[11]
			, (TextView) bindings[20]
			, (View) bindings[21]
			, (TextView) bindings[16]
			, (View) bindings[17]
			, (TextView) bindings[26]
			, (TextView) bindings[22]
			, (View) bindings[23]
			, (TextView) bindings[24]
			, (View) bindings[25]
			, (TextView) bindings[12]
			, (View) bindings[13]
			, (TextView) bindings[27]
			, (TextView) bindings[14]
			, (View) bindings[15]
			, (TextView) bindings[2]
			, (TextView) bindings[4]
			, (TextView) bindings[3]
			, (TextView) bindings[6]
			, (TextView) bindings[7]
			, (TextView) bindings[8]
			);
		this.mboundView0 = (FrameLayout) bindings[0];
		this.mboundView0.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 15381).isSupported) {
    return;
}
		synchronized(this) {
				// Replaces the all-ones initial flags with 0x1, the only bit this binding uses.
				mDirtyFlags = 0x1L;
		}
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized(this) {
				if (mDirtyFlags != 0) {
					return true;
				}
		}
		return false;
	}

	@Override
	public void executeBindings() {
		long dirtyFlags = 0;
		// Clearing the flags under the lock is the whole pass. It turns hasPendingBindings false,
		// since there is nothing to push into the views.
		synchronized(this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
	}
	// dirty flag
	private  long mDirtyFlags = 0xffffffffffffffffL;

	@Override
	public boolean setVariable(int variableId, Object variable)  {
		boolean variableSet = true;
		return variableSet;
	}

	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// With no observed fields, no change is ever recorded.
		return false;
	}
}
