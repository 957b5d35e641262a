/*
 * Concrete binding for the community home layout. Its table places the five views with ids a to e
 * in slots 1 to 5, after the root FrameLayout at 0. Setting the view model raises bit 0, setting
 * the header raises bit 1, and invalidateAll raises bit 2. executeBindings acts only on bits 1 and
 * 2, passing the current header to b and d. A change of view model alone therefore schedules a
 * pass that touches no view.
 */
package com.bd.ad.v.game.center.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.bd.ad.v.game.center.BR;

public class ActivityCommunityHomeBindingImpl extends ActivityCommunityHomeBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.a, 1);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.b, 2);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.c, 3);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.d, 4);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.e, 5);
    }
    private final android.widget.FrameLayout mboundView0;

    public ActivityCommunityHomeBindingImpl(@Nullable DataBindingComponent bindingComponent, View root) {
        // Six slots: the root plus the five views with ids, with no includes.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ActivityCommunityHomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means neither variable is observed for inner changes, so
        // updates reach the views only through the setters.
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (com.bd.ad.v.game.center.community.home.layout.CommunityHeaderLayout) bindings[2]
            , (android.view.View) bindings[3]
            , (com.bd.ad.v.game.center.community.home.layout.CommunityTitleBarLayout) bindings[4]
            , (androidx.viewpager.widget.ViewPager) bindings[5]
        );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 is the invalidate-all bit. It falls inside the 0x6 mask, so the next pass pushes
            // the header again.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Variable ids are checked in turn. A value of the wrong type for viewModel or header
        // throws a ClassCastException at the cast.
        if (BR.viewModel == variableId) {
            setViewModel((com.bd.ad.v.game.center.community.home.viewmodel.CommunityHomeViewModel) variable);
            return true;
        }
        if (BR.header == variableId) {
            setHeader((com.bd.ad.v.game.center.community.bean.home.CommunityHeaderBean) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable com.bd.ad.v.game.center.community.home.viewmodel.CommunityHomeViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // Bit 0 records the new model, but no expression reads it, so the pass it causes
            // updates no view.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setHeader(@Nullable com.bd.ad.v.game.center.community.bean.home.CommunityHeaderBean header) {
        this.mHeader = header;
        synchronized (this) {
            // Bit 1 lies inside the 0x6 mask, so the next pass passes this header to b and d.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.header);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so every field change is ignored.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local, so b and d receive the same header reference within one pass.
        com.bd.ad.v.game.center.community.bean.home.CommunityHeaderBean header = mHeader;
        // The header and the title bar both show the header; each ignores a null one.
        if ((dirtyFlags & 0x6L) != 0) {
            // Example: setHeader(h) leaves dirtyFlags at 0x2, and 0x2 & 0x6 = 0x2, so b and d both
            // get h. After only setViewModel the flags are 0x1, and 0x1 & 0x6 = 0, so both calls
            // are skipped.
            this.b.bindHeader(header);
            this.d.bindHeader(header);
        }
    }

    /**
     * invalidateAll in the constructor replaces this all-ones start value with 0x4.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
