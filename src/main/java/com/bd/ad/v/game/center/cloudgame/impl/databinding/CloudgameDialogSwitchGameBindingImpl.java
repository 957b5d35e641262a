/*
 * Binds the switch-game dialog's ten views without any data expressions or observed fields. The
 * static id table assigns slots 1 to 10, mapBindings fills an eleven-slot array with the root at
 * slot 0, and the private constructor forwards the slots to the parent in the parent's own
 * parameter order. A dirty-flag word guarded by this binding's monitor marks pending work:
 * invalidateAll sets it, hasPendingBindings tests it against zero and executeBindings zeroes it.
 * Because nothing is bound to data, a binding pass changes no view.
 */
package com.bd.ad.v.game.center.cloudgame.impl.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bd.ad.v.game.center.base.ui.NiceImageView;
import com.bd.ad.v.game.center.cloudgame.impl.R;
import com.bd.ad.v.game.center.common.view.VMediumTextView;
import com.bd.ad.v.game.center.common.view.shape.VShapeConstraintLayout;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

public class CloudgameDialogSwitchGameBindingImpl extends CloudgameDialogSwitchGameBinding {
    public static ChangeQuickRedirect implChangeQuickRedirect;
    /**
     * The dialog has no included binding layouts, so mapBindings receives null here.
     */
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Maps view ids to slots; slot 0 is left for the root view.
     */
    private static final SparseIntArray idViewMap = new SparseIntArray();
    /**
     * All bits set at construction, so hasPendingBindings is true from the start; invalidateAll
     * later narrows the value to 1.
     */
    private long dirtyFlags = -1;
    private final VShapeConstraintLayout rootLayout;

    static {
        idViewMap.put(R.id.ivClose, 1);
        idViewMap.put(R.id.tvTitle, 2);
        idViewMap.put(R.id.ivGameIconCurrent, 3);
        idViewMap.put(R.id.icArrow, 4);
        idViewMap.put(R.id.ivGameIconNew, 5);
        idViewMap.put(R.id.tvGameNameNew, 6);
        idViewMap.put(R.id.tvGameNameCurrent, 7);
        idViewMap.put(R.id.tvCurrentRank, 8);
        idViewMap.put(R.id.btnNoSwitch, 9);
        idViewMap.put(R.id.btnSwitch, 10);
    }

    public CloudgameDialogSwitchGameBindingImpl(DataBindingComponent component, View view) {
        // Eleven slots: ten mapped ids plus the root.
        this(component, view, mapBindings(component, view, 11, includedLayouts, idViewMap));
    }

    private CloudgameDialogSwitchGameBindingImpl(DataBindingComponent component, View view, Object[] bindings) {
        // The slot order does not follow the parameter order. For example, btnNoSwitch comes from
        // slot 9 and btnSwitch from slot 10, and tvGameNameCurrent (slot 7) is passed before
        // tvGameNameNew (slot 6). A mismatched view type at any id throws ClassCastException here.
        super(component, view, 0, (Button) bindings[9], (Button) bindings[10], (ImageView) bindings[4], (ImageView) bindings[1], (NiceImageView) bindings[3], (NiceImageView) bindings[5], (TextView) bindings[8], (TextView) bindings[7], (TextView) bindings[6], (VMediumTextView) bindings[2]);
        this.rootLayout = (VShapeConstraintLayout) bindings[0];
        // Clears the root tag that mapping relied on; setRootTag then records this binding on the
        // view.
        this.rootLayout.setTag(null);
        setRootTag(view);
        // Marks the binding dirty and requests the first rebind as soon as it is constructed.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // A proxy that handles this call skips both the flag update and the rebind request.
        if (PatchProxy.proxy(new Object[0], this, implChangeQuickRedirect, false, 9355).isSupported) {
            return;
        }
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        // The rebind is requested after the lock is released.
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
        // Reports success for any variable id without keeping the value.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, since the local field count is 0, so this never asks for a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long pendingFlags;
        synchronized (this) {
            pendingFlags = this.dirtyFlags;
            // Zeroing under the lock keeps this consistent with hasPendingBindings and
            // invalidateAll on other threads.
            this.dirtyFlags = 0;
        }
    }
}
