/*
 * Binds the personal-info-collect layout, where a title string from setTitle, or from setVariable
 * with BR.title, flows into the included title bar. Setters OR bits into mDirtyFlags under a lock
 * and request a rebind. executeBindings snapshots and clears those bits, pushes the title only
 * when bit 2 or 4 is set, and then runs the title bar's own bindings on every pass. Invalidation,
 * the lifecycle owner and pending checks are forwarded to the title bar so the two bindings stay
 * in step.
 */
package com.bd.ad.v.game.center.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.bd.ad.v.game.center.BR;
import com.bd.ad.v.game.center.common.R;
import com.bd.ad.v.game.center.common.databinding.VTitleBarLayoutBinding;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

public class ActivityPersonalInfoCollectBindingImpl extends ActivityPersonalInfoCollectBinding {
    public static ChangeQuickRedirect changeQuickRedirect;
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    private long mDirtyFlags;
    private final LinearLayout rootLayout;

    static {
        // Four slots: 0 is the root, 1 the included title bar, and 2 and 3 the views located by
        // id.
        includedLayouts = new ViewDataBinding.IncludedLayouts(4);
        includedLayouts.setIncludes(0, new String[]{"v_title_bar_layout"}, new int[]{1}, new int[]{R.layout.v_title_bar_layout});
        viewIdMap.put(com.bd.ad.v.game.center.R.id.tv_permission_allow, 2);
        viewIdMap.put(com.bd.ad.v.game.center.R.id.rv_permission_list, 3);
    }

    public ActivityPersonalInfoCollectBindingImpl(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 4, includedLayouts, viewIdMap));
    }

    private ActivityPersonalInfoCollectBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // One observed local field, the title bar, which onFieldChange receives as id 0.
        super(dataBindingComponent, view, 1, (VTitleBarLayoutBinding) bindings[1], (RecyclerView) bindings[3], (TextView) bindings[2]);
        // All bits are set until invalidateAll replaces them with 4.
        this.mDirtyFlags = -1;
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13563).isSupported) {
            return;
        }
        synchronized (this) {
            // Bit 4 alone satisfies the mask 6 check in executeBindings, so the next pass pushes
            // the title.
            this.mDirtyFlags = 4;
        }
        this.titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13564);
        if (patchProxyResult.isSupported) {
            return ((Boolean) patchProxyResult.result).booleanValue();
        }
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{new Integer(variableId), variable}, this, changeQuickRedirect, false, 13560);
        if (patchProxyResult.isSupported) {
            return ((Boolean) patchProxyResult.result).booleanValue();
        }
        // Any id other than BR.title returns false. A non-String value throws ClassCastException.
        if (BR.title != variableId) {
            return false;
        }
        setTitle((String) variable);
        return true;
    }

    @Override
    public void setTitle(String title) {
        if (PatchProxy.proxy(new Object[]{title}, this, changeQuickRedirect, false, 13561).isSupported) {
            return;
        }
        // A null title is stored and later handed to the title bar unchanged.
        this.title = title;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(BR.title);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        if (PatchProxy.proxy(new Object[]{lifecycleOwner}, this, changeQuickRedirect, false, 13559).isSupported) {
            return;
        }
        super.setLifecycleOwner(lifecycleOwner);
        this.titleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{new Integer(localFieldId), object, new Integer(fieldId)}, this, changeQuickRedirect, false, 13562);
        if (patchProxyResult.isSupported) {
            return ((Boolean) patchProxyResult.result).booleanValue();
        }
        if (localFieldId != 0) {
            return false;
        }
        return onTitleBarLayoutChanged((VTitleBarLayoutBinding) object, fieldId);
    }

    private boolean onTitleBarLayoutChanged(VTitleBarLayoutBinding vTitleBarLayoutBinding, int fieldId) {
        // Only a whole-object change of the title bar sets bit 1. That bit reruns the title bar
        // without pushing the title again.
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13565).isSupported) {
            return;
        }
        // Clearing while the lock is held means a setTitle called during the pass schedules a new
        // pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        String title = this.title;
        // bit 2: title changed, bit 4: full rebind
        if ((dirtyFlags & 6) != 0) {
            this.titleBar.setTitle(title);
        }
        // Runs the title bar's pending bindings on every pass, after any new title has been handed
        // to it.
        executeBindingsOn(this.titleBar);
    }
}
