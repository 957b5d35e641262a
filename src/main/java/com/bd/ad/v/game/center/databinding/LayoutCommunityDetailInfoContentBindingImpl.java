/*
 * Finds the info content views and includes through mapBindings, then moves the three variables
 * into child bindings: gameSummary into the game info include, and account and label into the user
 * info include. Each setter stores its value, sets its own dirty bit, notifies observers and
 * requests a rebind. executeBindings later reads and clears the bits and pushes only the values
 * whose own bit, or the full-invalidation bit, is set. The child bindings are then run from here,
 * and the lifecycle owner, invalidation and pending checks are forwarded to all three includes.
 */
package com.bd.ad.v.game.center.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.bd.ad.v.game.center.R;
import com.bd.ad.v.game.center.BR;
import com.bd.ad.v.game.center.gamedetail.model.ReviewReplyModel;
import com.bd.ad.v.game.center.model.GameSummaryBean;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

public class LayoutCommunityDetailInfoContentBindingImpl extends LayoutCommunityDetailInfoContentBinding {
/**
 * Every overridden method checks this through PatchProxy first. An isSupported result makes the
 * method return early, with the proxy result where the method returns one.
 */
public static ChangeQuickRedirect ChangeQuickRedirect;

	private static final ViewDataBinding.IncludedLayouts sIncludes;
	private static final SparseIntArray sViewsWithIds;
	static {
		sIncludes = new ViewDataBinding.IncludedLayouts(11);
		// Slot 0, the root LinearLayout, hosts the user info include in slot 2 and the game info
		// include in slot 4.
		sIncludes.setIncludes(0, 
			new String[] {"include_community_detail_user_info_layout", "include_community_detail_game_info_layout"},
			new int[] {2, 4},
			new int[] {R.layout.include_community_detail_user_info_layout, R.layout.include_community_detail_game_info_layout});
		// Slot 1, the content ConstraintLayout, hosts the works shop include in slot 3, so the
		// includes sit at two levels of the tree.
		sIncludes.setIncludes(1, 
			new String[] {"include_community_detail_info_works_shop_layout"},
			new int[] {3},
			new int[] {R.layout.include_community_detail_info_works_shop_layout});
		// Slots 5 to 10 are plain views found by id; the size 11 above covers slots 0 to 10.
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.detail_label_ll, 5);
		sViewsWithIds.put(R.id.layout_label_ding, 6);
		sViewsWithIds.put(R.id.layout_label_fine, 7);
		sViewsWithIds.put(R.id.content_tv, 8);
		sViewsWithIds.put(R.id.img_container, 9);
		sViewsWithIds.put(R.id.detail_btm_space, 10);
	}
	private final LinearLayout mboundView0;

	public LayoutCommunityDetailInfoContentBindingImpl(DataBindingComponent bindingComponent, View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
	}
	private LayoutCommunityDetailInfoContentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// There are 3 observed local fields, one per include; onFieldChange uses ids 0, 1 and 2
		// for works shop, user info and game info.
		super(bindingComponent, root, 3
			, (ConstraintLayout) bindings[1]
			, (TextView) bindings[8]
			, (View) bindings[10]
			, (IncludeCommunityDetailGameInfoLayoutBinding) bindings[4]
			, (LinearLayout) bindings[5]
			, (IncludeCommunityDetailUserInfoLayoutBinding) bindings[2]
			, (IncludeCommunityDetailInfoWorksShopLayoutBinding) bindings[3]
			, (LinearLayout) bindings[9]
			, (LinearLayout) bindings[6]
			, (LinearLayout) bindings[7]
			);
		// contentLayout and the root are not in the id map, so mapBindings finds them by tag, and
		// their tags are cleared once they are held.
		this.contentLayout.setTag(null);
		this.mboundView0 = (LinearLayout) bindings[0];
		this.mboundView0.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
if (PatchProxy.proxy(new Object[0], this, ChangeQuickRedirect, false, 15373).isSupported) {
    return;
}
		synchronized(this) {
				// Bit 0x40 is the full-invalidation bit. Bits 0x1 to 0x4 belong to the includes,
				// and 0x8, 0x10 and 0x20 to gameSummary, account and label.
				mDirtyFlags = 0x40L;
		}
		userInfoLayout.invalidateAll();
		worksShopLayout.invalidateAll();
		gameInfoLayout.invalidateAll();
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, ChangeQuickRedirect, false, 15374);
if (proxy.isSupported) {
    return (boolean) proxy.result;
}
		synchronized(this) {
				if (mDirtyFlags != 0) {
					return true;
				}
		}
		if (userInfoLayout.hasPendingBindings()) {
			return true;
		}
		if (worksShopLayout.hasPendingBindings()) {
			return true;
		}
		if (gameInfoLayout.hasPendingBindings()) {
			return true;
		}
		return false;
	}

	@Override
	public boolean setVariable(int variableId, Object variable)  {
PatchProxyResult proxy = PatchProxy.proxy(new Object[]{variableId, variable}, this, ChangeQuickRedirect, false, 15370);
if (proxy.isSupported) {
    return (boolean) proxy.result;
}
		boolean variableSet = true;
		// Unknown ids leave variableSet false, so the caller can tell the variable does not belong
		// to this layout.
		if (BR.gameSummary == variableId) {
			setGameSummary((GameSummaryBean) variable);
		}
		else if (BR.account == variableId) {
			setAccount((ReviewReplyModel.ReplyBean.AccountBean) variable);
		}
		else if (BR.label == variableId) {
			setLabel((String) variable);
		}
		else {
			variableSet = false;
		}
		return variableSet;
	}

	@Override
	public void setGameSummary(GameSummaryBean gameSummary) {
if (PatchProxy.proxy(new Object[]{gameSummary}, this, ChangeQuickRedirect, false, 15375).isSupported) {
    return;
}
		// The value is stored before the bit is set, because executeBindings reads mGameSummary
		// after it takes the flags.
		this.mGameSummary = gameSummary;
		synchronized(this) {
			mDirtyFlags |= 0x8L;
		}
		// Observers of this binding are told the property changed before the rebind is requested.
		notifyPropertyChanged(BR.gameSummary);
		super.requestRebind();
	}

	@Override
	public void setAccount(ReviewReplyModel.ReplyBean.AccountBean account) {
if (PatchProxy.proxy(new Object[]{account}, this, ChangeQuickRedirect, false, 15371).isSupported) {
    return;
}
		this.mAccount = account;
		synchronized(this) {
			mDirtyFlags |= 0x10L;
		}
		notifyPropertyChanged(BR.account);
		super.requestRebind();
	}

	@Override
	public void setLabel(String label) {
if (PatchProxy.proxy(new Object[]{label}, this, ChangeQuickRedirect, false, 15376).isSupported) {
    return;
}
		this.mLabel = label;
		synchronized(this) {
			mDirtyFlags |= 0x20L;
		}
		notifyPropertyChanged(BR.label);
		super.requestRebind();
	}

	@Override
	public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
if (PatchProxy.proxy(new Object[]{lifecycleOwner}, this, ChangeQuickRedirect, false, 15369).isSupported) {
    return;
}
		super.setLifecycleOwner(lifecycleOwner);
		userInfoLayout.setLifecycleOwner(lifecycleOwner);
		worksShopLayout.setLifecycleOwner(lifecycleOwner);
		gameInfoLayout.setLifecycleOwner(lifecycleOwner);
	}

	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
PatchProxyResult proxy = PatchProxy.proxy(new Object[]{localFieldId, object, Integer.valueOf(fieldId)}, this, ChangeQuickRedirect, false, 15372);
if (proxy.isSupported) {
    return (boolean) proxy.result;
}
		switch (localFieldId) {
			case 0 :
				return onChangeWorksShopLayout((IncludeCommunityDetailInfoWorksShopLayoutBinding) object, fieldId);
			case 1 :
				return onChangeUserInfoLayout((IncludeCommunityDetailUserInfoLayoutBinding) object, fieldId);
			case 2 :
				return onChangeGameInfoLayout((IncludeCommunityDetailGameInfoLayoutBinding) object, fieldId);
		}
		return false;
	}
	private boolean onChangeWorksShopLayout(IncludeCommunityDetailInfoWorksShopLayoutBinding ViewModel, int fieldId) {
		// Only BR._all marks the include; changes to its single properties are not tracked here.
		if (fieldId == BR._all) {
			synchronized(this) {
					mDirtyFlags |= 0x1L;
				}
			return true;
		}
		return false;
	}
	private boolean onChangeUserInfoLayout(IncludeCommunityDetailUserInfoLayoutBinding ViewModel, int fieldId) {
		if (fieldId == BR._all) {
			synchronized(this) {
					mDirtyFlags |= 0x2L;
				}
			return true;
		}
		return false;
	}
	private boolean onChangeGameInfoLayout(IncludeCommunityDetailGameInfoLayoutBinding ViewModel, int fieldId) {
		if (fieldId == BR._all) {
			synchronized(this) {
					mDirtyFlags |= 0x4L;
				}
			return true;
		}
		return false;
	}

	@Override
	public void executeBindings() {
if (PatchProxy.proxy(new Object[0], this, ChangeQuickRedirect, false, 15377).isSupported) {
    return;
}
		long dirtyFlags = 0;
		// Read and clear under the lock. A setter that runs during the pass sets its bit again and
		// gets its own later pass.
		synchronized(this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		GameSummaryBean gameSummary = mGameSummary;
		ReviewReplyModel.ReplyBean.AccountBean accountBean = mAccount;
		String label = mLabel;

		// Each mask is the variable's own bit plus 0x40. Example: after only setLabel the flags
		// are 0x20, so 0x48 and 0x50 miss and only the label is pushed. After invalidateAll they
		// are 0x40, and all three pushes run.
		if ((dirtyFlags & 0x48L) != 0) {
			this.gameInfoLayout.setGameSummary(gameSummary);
		}
		if ((dirtyFlags & 0x50L) != 0) {
			this.userInfoLayout.setReplyAccount(accountBean);
		}
		if ((dirtyFlags & 0x60L) != 0) {
			this.userInfoLayout.setTagText(label);
		}
		// Children run after their variables were set above, so they bind the new values in this
		// same pass.
		executeBindingsOn(userInfoLayout);
		executeBindingsOn(worksShopLayout);
		executeBindingsOn(gameInfoLayout);
	}
	// dirty flag
	private  long mDirtyFlags = 0xffffffffffffffffL;
}
