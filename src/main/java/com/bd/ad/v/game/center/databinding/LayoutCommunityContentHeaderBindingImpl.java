package com.bd.ad.v.game.center.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.bd.ad.v.game.center.BR;

public class LayoutCommunityContentHeaderBindingImpl extends LayoutCommunityContentHeaderBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, new String[] {"v_home_horizontal_freeplay_game_icon_view_layout"}, new int[] {3}, new int[] {com.bd.ad.v.game.center.R.layout.v_home_horizontal_freeplay_game_icon_view_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.content_layout, 1);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.flex_tags, 2);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.recycler_view, 4);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.refresh_layout, 5);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.tv_more, 6);
    }
    private final android.widget.FrameLayout mboundView0;

    public LayoutCommunityContentHeaderBindingImpl(@Nullable DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private LayoutCommunityContentHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[1]
            , (com.google.android.flexbox.FlexboxLayout) bindings[2]
            , (com.bd.ad.v.game.center.databinding.VHomeHorizontalFreeplayGameIconViewLayoutBinding) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[5]
            , (android.widget.TextView) bindings[6]
        );
        setContainedBinding(this.headerBinding);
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
        headerBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (headerBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.networkViewModel == variableId) {
            setNetworkViewModel((com.bd.ad.v.game.center.community.home.viewmodel.architech.NetworkStateBindUiViewModel) variable);
            return true;
        }
        if (BR.viewModel == variableId) {
            setViewModel((com.bd.ad.v.game.center.community.home.viewmodel.CommunityHomeFragmentViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setNetworkViewModel(@Nullable com.bd.ad.v.game.center.community.home.viewmodel.architech.NetworkStateBindUiViewModel networkViewModel) {
        this.mNetworkViewModel = networkViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.networkViewModel);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable com.bd.ad.v.game.center.community.home.viewmodel.CommunityHomeFragmentViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        headerBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local fields are the included bindings; any change of one marks its flag.
        if (localFieldId >= 0 && localFieldId < 1 && fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 1L << localFieldId;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(headerBinding);
    }

    private long mDirtyFlags = 0xffffffffffffffffL;
}
