/*
 * Binds the upgrade-reminder dialog's four views without any data expressions. A static table
 * gives the views slots 1 to 4, mapBindings fills a five-slot array with the root in slot 0, and
 * the private constructor passes the slots to the parent. The dirty-flag word is read and written
 * only under this binding's lock. invalidateAll sets it, hasPendingBindings reports whether it is
 * nonzero and executeBindings resets it without updating views.
 */
package com.bd.ad.v.game.center.cloudgame.impl.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bd.ad.v.game.center.base.ui.RoundedConstraintLayout;
import com.bd.ad.v.game.center.cloudgame.impl.R;
import com.bd.ad.v.game.center.common.view.VMediumTextView12;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

public class CloudgameDialogUpgradeRemindBindingImpl extends CloudgameDialogUpgradeRemindBinding {
    public static ChangeQuickRedirect implChangeQuickRedirect;
    /**
     * No included layouts, so null is passed to mapBindings.
     */
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Slots start at 1 because the root view takes slot 0.
     */
    private static final SparseIntArray idViewMap = new SparseIntArray();
    /**
     * Starting at -1 sets every bit, so the binding is pending before its first binding pass.
     */
    private long dirtyFlags = -1;
    private final RoundedConstraintLayout rootLayout;

    static {
        idViewMap.put(R.id.ivCat, 1);
        idViewMap.put(R.id.ivClose, 2);
        idViewMap.put(R.id.tvContent, 3);
        idViewMap.put(R.id.btnUpgrade, 4);
    }

    public CloudgameDialogUpgradeRemindBindingImpl(DataBindingComponent component, View view) {
        // Five slots: four mapped ids plus the root.
        this(component, view, mapBindings(component, view, 5, includedLayouts, idViewMap));
    }

    private CloudgameDialogUpgradeRemindBindingImpl(DataBindingComponent component, View view, Object[] bindings) {
        // Example of the slot-to-parameter mapping: btnUpgrade comes from slot 4 but is the first
        // view argument, while ivCat and ivClose come from slots 1 and 2. A different view type at
        // any id throws ClassCastException.
        super(component, view, 0, (Button) bindings[4], (ImageView) bindings[1], (ImageView) bindings[2], (VMediumTextView12) bindings[3]);
        this.rootLayout = (RoundedConstraintLayout) bindings[0];
        // The root is a RoundedConstraintLayout here; its tag is cleared and setRootTag then
        // stores this binding on the root view.
        this.rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // If the proxy handles the call, the flag is not set and no rebind is requested.
        if (PatchProxy.proxy(new Object[0], this, implChangeQuickRedirect, false, 9359).isSupported) {
            return;
        }
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        // Asked for outside the synchronized block, after the flag has been set.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every variable id is accepted and no value is stored.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0 there is no observed field, so no change ever triggers a
        // rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long pendingFlags;
        synchronized (this) {
            pendingFlags = this.dirtyFlags;
            // Resetting to 0 under the lock is what makes hasPendingBindings return false until
            // the binding is invalidated again.
            this.dirtyFlags = 0;
        }
    }
}
