package com.bd.ad.v.game.center.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.bd.ad.v.game.center.BR;

public class VFragmentCommentReplyBindingImpl extends VFragmentCommentReplyBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.app_bar, 1);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.btn_back, 2);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.btn_close, 3);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.btn_reply, 4);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.layout_mine, 5);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.pb_loading, 6);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.refresh_layout, 7);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.rf_footer, 8);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.rf_header, 9);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.rv_review, 10);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.tv_title, 11);
    }
    private final android.widget.FrameLayout mboundView0;

    public VFragmentCommentReplyBindingImpl(@Nullable DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private VFragmentCommentReplyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[5]
            , (android.widget.ProgressBar) bindings[6]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.view.View) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (android.widget.TextView) bindings[11]
        );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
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
        return false;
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
