/*
 * Binds the queue-ready dialog's views without any data expressions. A static table maps seven
 * view ids to array slots, mapBindings fills an eight-slot array from the inflated tree, and the
 * private constructor passes those slots to the parent's fields. A single dirty-flag word records
 * whether a rebind is pending: invalidateAll sets it, hasPendingBindings reads it and
 * executeBindings clears it without touching any view. Every read and write of the flag happens
 * inside a block synchronized on this binding.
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

public class CloudgameDialogQueueReadyBindingImpl extends CloudgameDialogQueueReadyBinding {
    public static ChangeQuickRedirect implChangeQuickRedirect;
    /**
     * The layout includes no other binding layouts, so no include table is given to mapBindings.
     */
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Slot numbers start at 1 because mapBindings puts the root view in slot 0.
     */
    private static final SparseIntArray idViewMap = new SparseIntArray();
    /**
     * -1 has every bit set, so a freshly built binding counts as pending even before the
     * constructor calls invalidateAll.
     */
    private long dirtyFlags = -1;
    private final VShapeConstraintLayout rootLayout;

    static {
        idViewMap.put(R.id.ivClose, 1);
        idViewMap.put(R.id.tvTitle, 2);
        idViewMap.put(R.id.ivGameIcon, 3);
        idViewMap.put(R.id.tvGameName, 4);
        idViewMap.put(R.id.tvDesc, 5);
        idViewMap.put(R.id.btnNoEnterGame, 6);
        idViewMap.put(R.id.btnEnterGame, 7);
    }

    public CloudgameDialogQueueReadyBindingImpl(DataBindingComponent component, View view) {
        // Eight slots: the root at 0 plus the seven mapped ids at 1 to 7.
        this(component, view, mapBindings(component, view, 8, includedLayouts, idViewMap));
    }

    private CloudgameDialogQueueReadyBindingImpl(DataBindingComponent component, View view, Object[] bindings) {
        // The parent's parameter order differs from the slot order. For example, slot 7
        // (btnEnterGame) goes first and slot 2 (tvTitle) goes last. Each cast throws
        // ClassCastException if the layout holds a different view type at that id.
        super(component, view, 0, (Button) bindings[7], (Button) bindings[6], (ImageView) bindings[1], (NiceImageView) bindings[3], (TextView) bindings[5], (TextView) bindings[4], (VMediumTextView) bindings[2]);
        this.rootLayout = (VShapeConstraintLayout) bindings[0];
        // Clears the root's tag after mapping; setRootTag then attaches this binding to the root
        // view.
        this.rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // When the proxy handles the call, the flags stay as they are and no rebind is requested.
        if (PatchProxy.proxy(new Object[0], this, implChangeQuickRedirect, false, 9351).isSupported) {
            return;
        }
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        // Called outside the lock, after the flag is set, so the scheduled pass finds pending
        // work.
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
        // Returns true for every id and stores nothing.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, since the constructor passes a local field count of 0.
        return false;
    }

    @Override
    public void executeBindings() {
        long pendingFlags;
        synchronized (this) {
            pendingFlags = this.dirtyFlags;
            // Setting the flag to 0 is what makes hasPendingBindings return false until the next
            // invalidateAll.
            this.dirtyFlags = 0;
        }
    }
}
