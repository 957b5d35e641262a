/*
 * Binds the activity_up_coming_game_zone layout, including two included layouts whose bindings it
 * drives as children. mDirtyFlags uses bits 0x1 and 0x2 for changes reported on local fields 0 and
 * 1, 0x4 for setTitle and 0x8 for invalidateAll. executeBindings pushes the title into titleBar
 * only when 0x4 or 0x8 is set, then runs both child bindings on every pass. invalidateAll,
 * hasPendingBindings and setLifecycleOwner each forward to both children, so the three bindings
 * stay in step.
 */
package com.bd.ad.v.game.center.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.bd.ad.v.game.center.BR;

public class ActivityUpComingGameZoneBindingImpl extends ActivityUpComingGameZoneBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        // Both includes sit inside slot 0, the root: v_network_error_layout fills slot 5 and
        // layout_title fills slot 8, which is why those numbers are missing from sViewsWithIds.
        sIncludes.setIncludes(0, new String[] {"v_network_error_layout", "layout_title"}, new int[] {5, 8}, new int[] {com.bd.ad.v.game.center.base.ui.R.layout.v_network_error_layout, com.bd.ad.v.game.center.R.layout.layout_title});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.app_bar_layout, 1);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.banner_view, 2);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.content_layout, 3);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.footer_layout, 4);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.recycler_view, 6);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.refresh_layout, 7);
    }
    private final android.widget.FrameLayout mboundView0;

    public ActivityUpComingGameZoneBindingImpl(@Nullable DataBindingComponent bindingComponent, View root) {
        // There are 9 slots: the root at 0, id views at 1 to 4, 6 and 7, and the two included
        // bindings at 5 and 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private ActivityUpComingGameZoneBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 reserves two local field slots, matching the range 0 to 1 that onFieldChange
        // accepts.
        super(bindingComponent, root, 2
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (com.bd.ad.v.game.center.view.BannerView) bindings[2]
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.FrameLayout) bindings[4]
            , (com.bd.ad.v.game.center.base.ui.databinding.VNetworkErrorLayoutBinding) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[7]
            , (com.bd.ad.v.game.center.databinding.LayoutTitleBinding) bindings[8]
        );
        // Registers each included binding as a child of this one, so its rebinds are driven from
        // this binding.
        setContainedBinding(this.networkError);
        setContainedBinding(this.titleBar);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x8L;
        }
        // Children are invalidated before this binding requests its own rebind, so the coming pass
        // finds their work pending as well.
        networkError.invalidateAll();
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (networkError.hasPendingBindings()) {
            return true;
        }
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.title == variableId) {
            setTitle((java.lang.Object) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setTitle(@Nullable java.lang.Object title) {
        this.mTitle = title;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.title);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        networkError.setLifecycleOwner(lifecycleOwner);
        titleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local fields are the included bindings; any change of one marks its flag.
        if (localFieldId >= 0 && localFieldId < 2 && fieldId == BR._all) {
            // For example, localFieldId 1 with BR._all sets 1L << 1 = 0x2; executeBindings then
            // skips the title, since 0x2 & 0xc is 0, but still runs both children.
            synchronized (this) {
                mDirtyFlags |= 1L << localFieldId;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Object title = mTitle;
        if ((dirtyFlags & 0xcL) != 0) {
            // A non-String title is shown as its toString() text, so an Integer 5 becomes "5"; a
            // null title stays null.
            this.titleBar.setTitle(title != null ? title.toString() : null);
        }
        // The children run after the title is handed over, so titleBar applies the new title in
        // this same pass.
        executeBindingsOn(networkError);
        executeBindingsOn(titleBar);
    }

    /**
     * All bits start set; the constructor's invalidateAll replaces them with 0x8.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
