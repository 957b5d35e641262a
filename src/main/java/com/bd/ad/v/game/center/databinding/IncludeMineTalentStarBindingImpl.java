/*
 * Binds the talent star layout. The static id table places eight named views in slots 1 to 8 of
 * the array filled by mapBindings, with the root FrameLayout in slot 0, and the constructor passes
 * them to the parent. The setters for activity and view model store the value, set bit 0x1 or 0x2
 * and request a rebind, while invalidateAll sets 0x4. executeBindings only clears the flags, so
 * changing a variable updates no view.
 */
package com.bd.ad.v.game.center.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.bd.ad.v.game.center.BR;

public class IncludeMineTalentStarBindingImpl extends IncludeMineTalentStarBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.iv_income_rule, 1);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.layout_talent, 2);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.layout_video_detail, 3);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.tv_settled_income, 4);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.tv_settled_videos, 5);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.tv_unsettled_income, 6);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.tv_unsettled_videos, 7);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.tv_update_time, 8);
    }
    private final android.widget.FrameLayout mboundView0;

    public IncludeMineTalentStarBindingImpl(@Nullable DataBindingComponent bindingComponent, View root) {
        // Nine slots: the root plus the eight ids in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private IncludeMineTalentStarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 2 and 3 are cast to ViewGroup, so any container type in the layout fits; the other
        // casts need an ImageView or a TextView.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.view.ViewGroup) bindings[2]
            , (android.view.ViewGroup) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
        );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces any pending bits with 0x4; a later setter ORs its own bit in, so calling
            // setViewModel afterwards leaves 0x6.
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
        // Unknown ids return false, and a non-null value of the wrong type fails on the cast.
        if (BR.activity == variableId) {
            setActivity((android.app.Activity) variable);
            return true;
        }
        if (BR.viewModel == variableId) {
            setViewModel((com.bd.ad.v.game.center.mine.viewModel.MineViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setActivity(@Nullable android.app.Activity activity) {
        this.mActivity = activity;
        synchronized (this) {
            // Keeps hasPendingBindings true until the next executeBindings, even though that pass
            // uses no variable.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.activity);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable com.bd.ad.v.game.center.mine.viewModel.MineViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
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
        // Clears every bit in one locked step, so hasPendingBindings returns false until the next
        // setter or invalidateAll.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * Replaced by 0x4 when the constructor calls invalidateAll.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
