/*
 * Binds the message list fragment layout to an optional view model. mapBindings collects the root
 * FrameLayout and three id-tagged views into an array whose slots feed the base-class constructor.
 * setViewModel and invalidateAll set dirty bits and request a rebind. executeBindings later reads
 * and clears those bits under the object lock. When a bit is set and the view model is a
 * MessageCommonViewModel, executeBindings installs its refresh listener on the refresh layout.
 */
package com.bd.ad.v.game.center.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.bd.ad.v.game.center.BR;

public class MessageCommonFragmentBindingImpl extends MessageCommonFragmentBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id maps to its slot in the bindings array: footer goes to slot 1, refresh_layout to
        // 2 and rv_message to 3, leaving slot 0 for the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.footer, 1);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.refresh_layout, 2);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.rv_message, 3);
    }
    private final android.widget.FrameLayout mboundView0;

    public MessageCommonFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, View root) {
        // Four slots are requested: the root plus the three mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private MessageCommonFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The zero means no observable fields are tracked, so onFieldChange never has anything to
        // react to.
        super(bindingComponent, root, 0
            , (com.bd.ad.v.game.center.home.views.VRefreshFooter) bindings[1]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
        );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so DataBindingUtil can find it from the view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 means a full rebind and bit 0x1 a new view model; plain assignment is enough
            // because executeBindings tests both with 0x3.
            mDirtyFlags = 0x2L;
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
            // OR keeps any pending full-rebind bit, so a new view model never cancels an earlier
            // invalidateAll.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and clearing under the lock means a change that lands during this pass sets
            // fresh bits and triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // app:onRefreshListener="@{viewModel.refreshListener}"
        if ((dirtyFlags & 0x3L) != 0 && mViewModel instanceof com.bd.ad.v.game.center.message.architecture.MessageCommonViewModel) {
            this.refreshLayout.setOnRefreshListener(((com.bd.ad.v.game.center.message.architecture.MessageCommonViewModel) mViewModel).getRefreshListener());
        }
    }

    /**
     * Starts with every bit set, but the constructor's invalidateAll overwrites it with 0x2 before
     * the first binding pass.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
