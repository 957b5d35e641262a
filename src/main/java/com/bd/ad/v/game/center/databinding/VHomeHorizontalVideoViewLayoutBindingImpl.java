/*
 * Binds a TopVideoCardBean's header title into the title text of a layout that also holds a
 * horizontal recycler view. setTopVideoCard, or setVariable with id 29, stores the bean, sets bit
 * 0x1 and requests a rebind. invalidateAll sets bit 0x2. executeBindings copies and clears the
 * flags under the lock, then writes the title text whenever either bit is set.
 */
package com.bd.ad.v.game.center.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.bd.ad.v.game.center.R;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

public class VHomeHorizontalVideoViewLayoutBindingImpl extends VHomeHorizontalVideoViewLayoutBinding {
    public static ChangeQuickRedirect patchRedirect;

    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray viewIndexMap;



    /**
     * Starts at -1, so a binding is pending from construction until the first executeBindings.
     */
    private long dirtyFlags = -1;

    static {
        includedLayouts = null;
        viewIndexMap = new SparseIntArray();
        // Slot 2, the recycler view, is found by id. Slots 0 and 1 are the root layout and the
        // title view.
        viewIndexMap.put(R.id.video_rv, 2);
    }

    /**
     * The root ConstraintLayout is kept here because the base class takes only the title view and
     * the recycler view.
     */
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public VHomeHorizontalVideoViewLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Three slots, 0 through 2, one for each mapped view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includedLayouts, viewIndexMap));
    }
    private VHomeHorizontalVideoViewLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.bd.ad.v.game.center.common.view.VMediumTextView12) bindings[1]
            , (com.bd.ad.v.game.center.home.views.HorizontalRecyclerView) bindings[2]
            );
        // After mapping, the tags of the root layout and the title view are reset to null.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.headerTitleView.setTag(null);
        setRootTag(root);
        // Forces a first full pass so the title is written even if no card is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 7488).isSupported) {
            // Skips the body when PatchProxy reports the call as supported.
            return;
        }

        synchronized(this) {
                // Bit 0x2 alone is enough, since executeBindings checks the mask 0x3.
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
    public boolean setVariable(int variableId, Object variable)  {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Integer(variableId), variable}, this, patchRedirect, false, 7487);
        if (proxy.isSupported) {
            return (boolean) proxy.result;
        }

        boolean variableSet = true;
        // Only id 29 is handled. Other ids return false. A non-TopVideoCardBean value makes the
        // cast throw ClassCastException.
        if (29 == variableId) {
            setTopVideoCard((com.bd.ad.v.game.center.home.model.bean.TopVideoCardBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTopVideoCard(com.bd.ad.v.game.center.home.model.bean.TopVideoCardBean TopVideoCard) {
        if (PatchProxy.proxy(new Object[]{TopVideoCard}, this, patchRedirect, false, 7486).isSupported) {
            return;
        }

        // Stores the bean, sets bit 0x1, notifies listeners of property 29, and schedules
        // executeBindings.
        this.mTopVideoCard = TopVideoCard;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 7489).isSupported) {
            return;
        }

        // Snapshot-and-clear under the lock, so a concurrent setter's bit survives for a later
        // pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String TopVideoCardHeaderTitle = null;
        com.bd.ad.v.game.center.home.model.bean.TopVideoCardBean TopVideoCard = this.mTopVideoCard;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null card leaves the title null, and that null is still passed to setText.
                if (TopVideoCard != null) {
                    // read TopVideoCard.header_title
                    TopVideoCardHeaderTitle = TopVideoCard.getHeader_title();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.headerTitleView, TopVideoCardHeaderTitle);
        }
    }
}
