/*
 * Binds a dialog layout whose root ConstraintLayout holds an included share-method layout and a
 * GameLimitFreeQRView, and which has no variables of its own. The included binding is the single
 * observed field: its changes arrive through onFieldChange and mark this binding dirty.
 * invalidateAll, setLifecycleOwner and executeBindings each pass the call on to it. The shared
 * state is the dirtyFlags bit set, read and written under the instance lock: invalidateAll or a
 * field change sets it, executeBindings clears it, and hasPendingBindings checks it together with
 * the include's own pending state.
 */
package com.bd.ad.v.game.center.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.bd.ad.v.game.center.BR;
import com.bd.ad.v.game.center.R;
import com.bd.ad.v.game.center.share.limitfree.GameLimitFreeQRView;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

public class DialogShareChoseListBindingImpl extends DialogShareChoseListBinding {
    public static ChangeQuickRedirect quickRedirect;
    private static final ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(3);
    private static final SparseIntArray viewIds;
    private long dirtyFlags;

    static {
        // Slot 0, the root, contains one include, which is stored at index 1 of the mapped array
        // and inflated from include_share_method_layout.
        includedLayouts.setIncludes(0, new String[]{"include_share_method_layout"}, new int[]{1}, new int[]{R.layout.include_share_method_layout});
        viewIds = new SparseIntArray();
        // The QR view has no binding tag, so it is found by id and placed at index 2 of the 3-slot
        // array filled by mapBindings.
        viewIds.put(R.id.qr_for_paid, 2);
    }

    public DialogShareChoseListBindingImpl(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 3, includedLayouts, viewIds));
    }

    private DialogShareChoseListBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // The third argument, 1, reserves one observed-field slot, and the included binding takes
        // id 0, which onFieldChange tests. The array indexes match the setup in the static block.
        super(dataBindingComponent, view, 1, (ConstraintLayout) objArr[0], (GameLimitFreeQRView) objArr[2], (IncludeShareMethodLayoutBinding) objArr[1]);
        // All bits are set so the binding counts as pending even if invalidateAll below returns
        // early through the patch proxy.
        this.dirtyFlags = -1;
        rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // When the patch proxy reports that it handles the call, the body is skipped. The other
        // methods with this check behave the same way and return proxy.result where they have a
        // value.
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 13989).isSupported) {
            return;
        }
        synchronized (this) {
            // Bit 1 marks a full rebind, and bit 0 is set only by onShareMethodChanged. The
            // assignment replaces any earlier bits, which the full rebind covers.
            this.dirtyFlags = 2;
        }
        // Also invalidates the include so its own views rebind; without this call only this
        // binding's flag would change.
        shareMethodLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 13990);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // With no dirty bits here, pending work can still sit in the included binding, so its
        // state decides the result.
        if (shareMethodLayout.hasPendingBindings()) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        if (PatchProxy.proxy(new Object[]{lifecycleOwner}, this, quickRedirect, false, 13987).isSupported) {
            return;
        }
        super.setLifecycleOwner(lifecycleOwner);
        shareMethodLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Integer(i), obj, new Integer(i2)}, this, quickRedirect, false, 13988);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        } else if (i != 0) {
            return false;
        } else {
            return onShareMethodChanged((IncludeShareMethodLayoutBinding) obj, i2);
        }
    }

    private boolean onShareMethodChanged(IncludeShareMethodLayoutBinding includeShareMethodLayoutBinding, int i) {
        // Only a whole-object change of the include (BR._all) sets bit 0 and returns true. A
        // single-property change returns false and leaves the flags as they are.
        if (i == BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 13991).isSupported) {
            return;
        }
        synchronized (this) {
            long j = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // The flags were zeroed under the lock so hasPendingBindings turns false. The included
        // binding is then asked to run its own pending bindings.
        executeBindingsOn(shareMethodLayout);
    }

    @Override
    public boolean setVariable(int i, Object obj) {
        return true;
    }
}
