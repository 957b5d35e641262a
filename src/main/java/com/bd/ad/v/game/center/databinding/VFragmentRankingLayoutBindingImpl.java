/*
 * Maps the ranking list layout's tagged root and four id'd views into a five-slot array and casts
 * them into the parent's fields. setViewModel and invalidateAll record work as bits in a long
 * under the object lock and request a rebind. executeBindings only clears those bits, so no view
 * is updated from the view model.
 */
package com.bd.ad.v.game.center.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.bd.ad.v.game.center.BR;

public class VFragmentRankingLayoutBindingImpl extends VFragmentRankingLayoutBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 4 must match the indexes that the private constructor casts; slot 0 is
        // reserved for the root.
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.error_container, 1);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.loading_view, 2);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.recycler_view, 3);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.refresh_layout, 4);
    }
    private final android.widget.FrameLayout mboundView0;

    public VFragmentRankingLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, View root) {
        // Five slots: the root plus four id'd views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private VFragmentRankingLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[1]
            , (android.view.View) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[4]
        );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The all-ones initial flags narrow to 0x2 and the first pass is queued.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
        // Other ids return false; a value of another class throws on the cast.
        if (BR.viewModel == variableId) {
            setViewModel((com.bd.ad.v.game.center.ranking.viewmodel.RankingViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable com.bd.ad.v.game.center.ranking.viewmodel.RankingViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // Sets the view-model bit, so the flags read 0x3 if the first pass has not yet run.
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
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    private long mDirtyFlags = 0xffffffffffffffffL;
}
