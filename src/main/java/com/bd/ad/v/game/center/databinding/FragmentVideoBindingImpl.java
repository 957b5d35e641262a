/*
 * Concrete binding for fragment_video that finds the nine views by their layout tags and ids,
 * hands them to the parent constructor, and tracks a pending rebind in one flag word. The layout
 * binds no variables, so the only binding work is forwarding to the error stub's own binding once
 * that stub has been inflated. invalidateAll marks the flags and asks for a rebind,
 * executeBindings clears them, and hasPendingBindings reports any nonzero value.
 */
package com.bd.ad.v.game.center.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import androidx.viewpager2.widget.ViewPager2;

import com.bd.ad.v.game.center.R;
import com.bd.ad.v.game.center.home.views.VRefreshFooter;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FragmentVideoBindingImpl extends FragmentVideoBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps ids of views without binding tags to their slot in the bindings array; slot 0 is the
     * tagged root, so these run from 1 to 8 and must match the casts in the private constructor.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public static ChangeQuickRedirect patchRedirect4;
    /**
     * Nonzero means a rebind is pending; set by the constructor and invalidateAll, cleared by
     * executeBindings.
     */
    private long mDirtyFlags;

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int i, Object obj) {
        // Accepts every variable id without storing anything, as this binding has no variable
        // fields.
        return true;
    }

    static {
        sViewsWithIds.put(R.id.refresh_layout, 1);
        sViewsWithIds.put(R.id.view_pager, 2);
        sViewsWithIds.put(R.id.refresh_footer, 3);
        sViewsWithIds.put(R.id.view_shadow_top, 4);
        sViewsWithIds.put(R.id.tv_video_gone, 5);
        sViewsWithIds.put(R.id.layout_error, 6);
        sViewsWithIds.put(R.id.progress_bar, 7);
        sViewsWithIds.put(R.id.tv_loading_text, 8);
    }

    public FragmentVideoBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Nine is the view count, slots 0 through 8 of the array that mapBindings fills.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private FragmentVideoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ConstraintLayout) bindings[0], new ViewStubProxy((ViewStub) bindings[6]), (ProgressBar) bindings[7], (VRefreshFooter) bindings[3], (SmartRefreshLayout) bindings[1], (TextView) bindings[8], (TextView) bindings[5], (ViewPager2) bindings[2], (View) bindings[4]);
        this.mDirtyFlags = -1;
        this.constraintRoot.setTag(null);
        // Links the stub to this binding so that, once it inflates, its inner binding can be
        // reached from executeBindings.
        this.layoutErrorStub.setContainingBinding(this);
        setRootTag(root);
        // Replaces the -1 set above with 1 and schedules the first rebind.
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        // When PatchProxy reports the call supported, the flags are left untouched and no rebind
        // is requested.
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect4, false, 14248).isSupported) {
            synchronized (this) {
                this.mDirtyFlags = 1;
            }
            requestRebind();
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect4, false, 14249).isSupported) {
            synchronized (this) {
                long dirtyFlags = this.mDirtyFlags;
                this.mDirtyFlags = 0;
            }
            // getBinding stays null until the stub inflates; after that, pending bindings of the
            // error layout run as part of this binding's pass.
            if (this.layoutErrorStub.getBinding() != null) {
                executeBindingsOn(this.layoutErrorStub.getBinding());
            }
        }
    }
}
