/*
 * Binds the header of a horizontal free-play game icon row to a BaseCardBean. setCardBean stores
 * the bean, marks bit 0x1 and requests a rebind; executeBindings then writes the card's header
 * title into headerTitleText. The row's other views are only resolved and handed to the base
 * class. Nothing is observed, so changes inside the bean show only after setCardBean or
 * invalidateAll is called again.
 */
package com.bd.ad.v.game.center.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bd.ad.v.game.center.R;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

public class VHomeHorizontalFreeplayGameIconViewLayoutBindingImpl extends VHomeHorizontalFreeplayGameIconViewLayoutBinding {
    public static ChangeQuickRedirect patchRedirect;

    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray viewIdMap;

    /**
     * Bits 0x1 (card bean) and 0x2 (full refresh), guarded by the instance lock; it starts with
     * all bits set until invalidateAll resets it to 0x2.
     */
    private long dirtyFlags = -1L;
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    public VHomeHorizontalFreeplayGameIconViewLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Five slots: the root at 0, the title text at 1 from its binding tag, and the title icon,
        // more text and icon list at 2 to 4 from viewIdMap.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includedLayouts, viewIdMap));
    }

    static {
        includedLayouts = null;
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.freeplay_game_title_icon, 2);
        viewIdMap.put(R.id.tv_more, 3);
        viewIdMap.put(R.id.icon_rv, 4);
    }

    private VHomeHorizontalFreeplayGameIconViewLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 local fields; the views are handed over in the order title icon, icon list,
        // header title, more text.
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[2]
                , (com.bd.ad.v.game.center.home.views.HorizontalRecyclerView) bindings[4]
                , (com.bd.ad.v.game.center.common.view.VMediumTextView) bindings[1]
                , (android.widget.TextView) bindings[3]
        );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.headerTitleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 7401).isSupported) {
            return;
        }
        synchronized (this) {
            // Sets only the full-refresh bit, which the 0x3 mask in executeBindings picks up, so
            // the title is rewritten on the next pass.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work while any flag bit remains set; there is no included binding to
        // consult.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{variableId, variable}, this, patchRedirect, false, 7400);
        if (proxy.isSupported) {
            return (boolean) proxy.result;
        }

        boolean variableSet = true;
        // Accepts only variable id 29, routed to setCardBean; other ids return false.
        if (29 == variableId) {
            setCardBean((com.bd.ad.v.game.center.model.BaseCardBean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setCardBean(com.bd.ad.v.game.center.model.BaseCardBean CardBean) {
        if (PatchProxy.proxy(new Object[]{CardBean}, this, patchRedirect, false, 7402).isSupported) {
            return;
        }
        // Stores the bean before marking 0x1 so the requested pass reads the new card.
        this.mCardBean = CardBean;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields are registered, so there is never a field change to handle.
        return false;
    }

    @Override
    public void executeBindings() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 7403).isSupported) {
            return;
        }
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String cardBeanHeaderTitle = null;
        com.bd.ad.v.game.center.model.BaseCardBean cardBean = mCardBean;

        // Mask 0x3 covers a new card bean and a full refresh; a null bean leaves the title null,
        // and null is still passed to the text view.
        if ((dirtyFlags & 0x3L) != 0) {


                if (cardBean != null) {
                    // read cardBean.header_title
                    cardBeanHeaderTitle = cardBean.getHeader_title();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.headerTitleText, cardBeanHeaderTitle);
        }
    }

    /* flag mapping
        flag 0 (0x1L): cardBean
        flag 1 (0x2L): null
    flag mapping end*/
}
