/*
 * Binds the community-detail reply-list layout. A static table gives each id'd view and the one
 * included network-error layout a fixed slot, and the constructor casts those slots into the
 * superclass fields. The other methods pass binding steps on to the included layout. The layout
 * has no variables of its own, so mDirtyFlags records only two things: bit 1 when the included
 * binding reports a change, and bit 2 after invalidateAll. executeBindings clears those bits and
 * re-executes the included binding, and it writes nothing to this layout's own views.
 */
package com.bd.ad.v.game.center.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.bd.ad.v.game.center.base.ui.R;
import com.bd.ad.v.game.center.base.ui.databinding.VNetworkErrorLayoutBinding;
import com.bd.ad.v.game.center.common.view.VMediumTextView;
import com.bd.ad.v.game.center.BR;
import com.bd.ad.v.game.center.emoji.faceview.view.FaceToolBar;
import com.bd.ad.v.game.center.view.ScrollMonitorRecyclerView;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class LayoutCommunityDetailReplyListBindingImpl extends LayoutCommunityDetailReplyListBinding {
    /**
     * Every PatchProxy.proxy call below reads this hook. When the proxy reports the call as
     * supported, the method returns at once, or returns the proxy's result, and skips its own
     * body.
     */
    public static ChangeQuickRedirect quickRedirect;
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Pending-change bits, guarded by synchronized(this): 1 means the included network-error
     * binding changed, 2 means a full invalidation, and 0 means nothing is pending.
     */
    private long mDirtyFlags;

    @Override
    public boolean setVariable(int variableId, Object value) {
        // The layout declares no variables, so every id is refused with false.
        return false;
    }

    static {
        // Sixteen slots: 0 is the root, 1 holds the included network-error binding, and 2 to 15
        // hold the id'd views put below. This count must match the 16 passed to mapBindings.
        IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(16);
        sIncludes = includedLayouts;
        // The include sits under the root (index 0) and its binding lands in slot 1, the slot the
        // constructor casts to VNetworkErrorLayoutBinding.
        includedLayouts.setIncludes(0, new String[]{"v_network_error_layout"}, new int[]{1}, new int[]{R.layout.v_network_error_layout});
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(com.bd.ad.v.game.center.R.id.reply_post_content_layout, 2);
        sparseIntArray.put(com.bd.ad.v.game.center.R.id.reply_post_close_btn, 3);
        sparseIntArray.put(com.bd.ad.v.game.center.R.id.reply_post_title, 4);
        sparseIntArray.put(com.bd.ad.v.game.center.R.id.reply_post_line, 5);
        sparseIntArray.put(com.bd.ad.v.game.center.R.id.smart_refresh_layout, 6);
        sparseIntArray.put(com.bd.ad.v.game.center.R.id.rv_game_evaluate, 7);
        sparseIntArray.put(com.bd.ad.v.game.center.R.id.mask_for_edit_reply, 8);
        sparseIntArray.put(com.bd.ad.v.game.center.R.id.bottom_reply_list_edit_layout, 9);
        sparseIntArray.put(com.bd.ad.v.game.center.R.id.btm_edit_layout_top_rl, 10);
        sparseIntArray.put(com.bd.ad.v.game.center.R.id.btm_edit_layout_top_reply_name_tv, 11);
        sparseIntArray.put(com.bd.ad.v.game.center.R.id.btm_edit_layout_top_reply_close_btn, 12);
        sparseIntArray.put(com.bd.ad.v.game.center.R.id.reply_post_edit_text, 13);
        sparseIntArray.put(com.bd.ad.v.game.center.R.id.bottom_face_layout, 14);
        sparseIntArray.put(com.bd.ad.v.game.center.R.id.progress_bar, 15);
    }

    public LayoutCommunityDetailReplyListBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the root view once and returns a 16-entry array indexed by the slots
        // above, which the private constructor then casts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    private LayoutCommunityDetailReplyListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields; the included binding is field 0, which is
        // why onFieldChange handles only localFieldId 0. Example: slot 13 (reply_post_edit_text)
        // is cast to EditText, and slot 0, the root, to ConstraintLayout.
        super(bindingComponent, root, 1, (FaceToolBar) bindings[14], (LinearLayout) bindings[9], (AppCompatImageView) bindings[12], (TextView) bindings[11], (RelativeLayout) bindings[10], (VNetworkErrorLayoutBinding) bindings[1], (View) bindings[8], (ProgressBar) bindings[15], (AppCompatImageView) bindings[3], (ConstraintLayout) bindings[2], (EditText) bindings[13], (ConstraintLayout) bindings[0], (View) bindings[5], (VMediumTextView) bindings[4], (ScrollMonitorRecyclerView) bindings[7], (SmartRefreshLayout) bindings[6]);
        this.mDirtyFlags = -1L;
        // Clears the tag on the view held in sendLayout, so the binding marker that the layout put
        // there is not kept.
        this.sendLayout.setTag((Object) null);
        setRootTag(root);
        // Overwrites the -1 just set with 2, so the first executeBindings runs as a full pass and
        // the included layout is invalidated too.
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 15387).isSupported) {
            return;
        }
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        // Invalidates the include as well, so a full rebind here also refreshes the network-error
        // views.
        this.networkErrorLayout.invalidateAll();
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 15388);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        synchronized (this) {
            // This binding's own bits are checked under the lock; the include's pending state is
            // asked only after the lock is released.
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.networkErrorLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        if (PatchProxy.proxy(new Object[]{lifecycleOwner}, this, quickRedirect, false, 15385).isSupported) {
            return;
        }
        super.setLifecycleOwner(lifecycleOwner);
        // Gives the included binding the same owner, so its lifecycle-aware data follows this
        // binding's owner.
        this.networkErrorLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Integer(localFieldId), object, new Integer(fieldId)}, this, quickRedirect, false, 15386);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        } else if (localFieldId != 0) {
            return false;
        } else {
            return updateNetworkErrorState((VNetworkErrorLayoutBinding) object, fieldId);
        }
    }

    private boolean updateNetworkErrorState(VNetworkErrorLayoutBinding ViewBinding, int fieldId) {
        // Only a whole-object change (BR._all) from the include marks this binding dirty. Other
        // field ids return false and cause no rebind here.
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
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 15389).isSupported) {
            return;
        }
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            // The flags are read and reset in one locked step, so a change that arrives afterwards
            // sets new bits and schedules another pass.
            this.mDirtyFlags = 0;
        }
        // The included binding runs its own pending bindings; this layout has no expressions to
        // apply itself.
        executeBindingsOn(this.networkErrorLayout);
    }
}
