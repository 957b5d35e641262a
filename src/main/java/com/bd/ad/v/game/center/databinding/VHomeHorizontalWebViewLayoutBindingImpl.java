/*
 * Binds a WebViewCardBean's header title into the header text view of the web view card layout.
 * setWebViewCard, or setVariable with id 29, stores the card, sets dirty bit 0x1 and requests a
 * rebind. invalidateAll sets bit 0x2. executeBindings takes and clears the flags under the lock,
 * and writes the header text when either bit is set.
 */
package com.bd.ad.v.game.center.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.bd.ad.v.game.center.R;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

public class VHomeHorizontalWebViewLayoutBindingImpl extends VHomeHorizontalWebViewLayoutBinding {
    /**
     * This handle, under this name, is the one every PatchProxy call in this class passes.
     */
    public static ChangeQuickRedirect patchRedirect5;

    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray viewIndexMap;



    /**
     * Starts with all bits set, so a binding counts as pending until the first executeBindings.
     */
    private long dirtyFlags = -1;

    static {
        includedLayouts = null;
        viewIndexMap = new SparseIntArray();
        // The more-games layout and the cover image are found by id in slots 2 and 3. The header
        // title is in slot 1 and the root is in slot 0.
        viewIndexMap.put(R.id.home_layout_more_game, 2);
        viewIndexMap.put(R.id.cover_iv, 3);
    }

    /**
     * The root ConstraintLayout is kept here because the base constructor does not take it.
     */
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public VHomeHorizontalWebViewLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Four slots, 0 through 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includedLayouts, viewIndexMap));
    }
    private VHomeHorizontalWebViewLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.bd.ad.v.game.center.base.ui.NiceImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[2]
            , (com.bd.ad.v.game.center.common.view.VMediumTextView) bindings[1]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Only the root and the header title view have their tags cleared.
        this.headerTitleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect5, false, 7495).isSupported) {
            return;
        }

        synchronized(this) {
                // A plain assignment of 0x2 forces a full write on the next executeBindings.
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
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Integer(variableId), variable}, this, patchRedirect5, false, 7493);
        if (proxy.isSupported) {
            return (boolean) proxy.result;
        }

        boolean variableSet = true;
        // Only id 29 is accepted. Other ids return false. A value of the wrong type makes the cast
        // throw ClassCastException.
        if (29 == variableId) {
            setWebViewCard((com.bd.ad.v.game.center.home.model.bean.WebViewCardBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setWebViewCard(com.bd.ad.v.game.center.home.model.bean.WebViewCardBean WebViewCard) {
        if (PatchProxy.proxy(new Object[]{WebViewCard}, this, patchRedirect5, false, 7494).isSupported) {
            return;
        }

        // Stores the card, sets bit 0x1, notifies listeners of property 29 and schedules a rebind.
        this.mWebViewCard = WebViewCard;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect5, false, 7496).isSupported) {
            return;
        }

        // The flags are copied and zeroed under the lock, so a setter running meanwhile leaves its
        // bit for the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String WebViewCardHeaderTitle = null;
        com.bd.ad.v.game.center.home.model.bean.WebViewCardBean WebViewCard = this.mWebViewCard;

        if ((dirtyFlags & 0x3L) != 0) {



                // With no card, the header text is set from null.
                if (WebViewCard != null) {
                    // read WebViewCard.header_title
                    WebViewCardHeaderTitle = WebViewCard.getHeader_title();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.headerTitleView, WebViewCardHeaderTitle);
        }
    }
}
