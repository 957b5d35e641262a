package com.bd.ad.v.game.center.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.bd.ad.v.game.center.BR;

public class ActivityCommonWebBindingImpl extends ActivityCommonWebBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0, new String[] {"network_state_error_layout"}, new int[] {4}, new int[] {com.bd.ad.v.game.center.R.layout.network_state_error_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.btn_play_game, 1);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.iv_close, 2);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.iv_game_icon, 3);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.layout_game_title_bar, 5);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.progress_bar, 6);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.tv_game_name, 7);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.tv_title, 8);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.web_view, 9);
    }
    private final android.widget.FrameLayout mboundView0;

    public ActivityCommonWebBindingImpl(@Nullable DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private ActivityCommonWebBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (com.bd.ad.v.game.center.databinding.NetworkStateErrorLayoutBinding) bindings[4]
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.ProgressBar) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.webkit.WebView) bindings[9]
        );
        setContainedBinding(this.layoutError);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        layoutError.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (layoutError.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.viewModel == variableId) {
            setViewModel((java.lang.Object) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable java.lang.Object viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        layoutError.setLifecycleOwner(lifecycleOwner);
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
        executeBindingsOn(layoutError);
    }

    private long mDirtyFlags = 0xffffffffffffffffL;
}
