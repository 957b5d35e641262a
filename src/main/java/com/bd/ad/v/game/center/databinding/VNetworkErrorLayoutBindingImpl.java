/*
 * Binds no variables. It maps the four views of a network error layout, an image, a message, a
 * reload text and the root, into the base class. It keeps only a dirty flag, which invalidateAll
 * sets and executeBindings clears.
 */
package com.bd.ad.v.game.center.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.bd.ad.v.game.center.R;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

public class VNetworkErrorLayoutBindingImpl extends VNetworkErrorLayoutBinding {
    public static ChangeQuickRedirect patchRedirect;

    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray viewIndexMap;



    /**
     * Starts at -1, so hasPendingBindings reports true until the first executeBindings clears it.
     */
    private long dirtyFlags = -1;

    static {
        includedLayouts = null;
        viewIndexMap = new SparseIntArray();
        // Slots 1 through 3 are found by id. Slot 0 is the root LinearLayout.
        viewIndexMap.put(R.id.error_layout_image, 1);
        viewIndexMap.put(R.id.error_layout_tx, 2);
        viewIndexMap.put(R.id.reload_tv, 3);
    }

    public VNetworkErrorLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Four slots, 0 through 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includedLayouts, viewIndexMap));
    }
    private VNetworkErrorLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[3]
            );
        // Only the root layout's tag is cleared.
        this.networkErrorLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 7641).isSupported) {
            return;
        }

        synchronized(this) {
                // Uses bit 0x1 because this binding has no variable bits to keep apart.
                dirtyFlags = 0x1L;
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
        // Returns true for any id and stores nothing.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void executeBindings() {
        // Copies and clears the flags under the lock. No view is written, since there are no bound
        // values.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
}
