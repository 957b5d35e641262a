package com.bd.ad.v.game.center.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.bd.ad.v.game.center.BR;

public class LayoutHomeLauncher2ItemBindingImpl extends LayoutHomeLauncher2ItemBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.bind_id, 1);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.card_view, 2);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.card_view_icon, 3);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.id, 4);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.iv_icon, 5);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.iv_left_bottom, 6);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.iv_recommend, 7);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.iv_top, 8);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.pb_download, 9);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.pb_loading, 10);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.tv_name, 11);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.view_flash, 12);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.view_icon_bg, 13);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.view_name_red_dot, 14);
    }
    private final android.widget.FrameLayout mboundView0;

    public LayoutHomeLauncher2ItemBindingImpl(@Nullable DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    private LayoutHomeLauncher2ItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[1]
            , (android.view.View) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.view.View) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ProgressBar) bindings[9]
            , (android.widget.ProgressBar) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.view.View) bindings[12]
            , (android.view.View) bindings[13]
            , (android.view.View) bindings[14]
        );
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
        if (BR.game64InstallStatus == variableId) {
            setGame64InstallStatus((java.lang.Object) variable);
            return true;
        }
        if (BR.progress == variableId) {
            setProgress((java.lang.Object) variable);
            return true;
        }
        if (BR.status == variableId) {
            setStatus((java.lang.Object) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setGame64InstallStatus(@Nullable java.lang.Object game64InstallStatus) {
        this.mGame64InstallStatus = game64InstallStatus;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.game64InstallStatus);
        super.requestRebind();
    }

    @Override
    public void setProgress(@Nullable java.lang.Object progress) {
        this.mProgress = progress;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.progress);
        super.requestRebind();
    }

    @Override
    public void setStatus(@Nullable java.lang.Object status) {
        this.mStatus = status;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.status);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    private long mDirtyFlags = 0xffffffffffffffffL;
}
