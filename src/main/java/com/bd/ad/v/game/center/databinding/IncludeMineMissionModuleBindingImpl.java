/*
 * Binds the mission module layout and routes tile clicks to the view model. The static table gives
 * each named view a slot in the array that mapBindings fills, the constructor passes those views
 * to the parent and creates three click dispatchers, and the first executeBindings attaches them
 * to the tiles. onClick then reads the current activity and view model and calls the matching
 * MineViewModel handler. Bits 0x1 and 0x2 of mDirtyFlags record variable changes, 0x4 records a
 * full invalidation, and every access to them is synchronized on the binding.
 */
package com.bd.ad.v.game.center.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.bd.ad.v.game.center.BR;

public class IncludeMineMissionModuleBindingImpl extends IncludeMineMissionModuleBinding
        implements com.bd.ad.v.game.center.generated.callback.ClickDispatcher.ClickCallback {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root, so the 14 ids here take slots 1 to 14 and mapBindings is asked for
        // 15.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.banner_promote, 1);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.iv_activity_icon, 2);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.iv_exchange_icon, 3);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.iv_mission_icon, 4);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.layout_activity, 5);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.layout_exchange, 6);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.layout_mission, 7);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.tv_activity_intro, 8);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.tv_activity_title, 9);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.tv_exchange_intro, 10);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.tv_exchange_title, 11);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.tv_mission_intro, 12);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.tv_mission_title, 13);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.view_mission_red_dot, 14);
    }
    private final android.widget.FrameLayout mboundView0;
    private final View.OnClickListener mCallback1;
    private final View.OnClickListener mCallback2;
    private final View.OnClickListener mCallback3;

    public IncludeMineMissionModuleBindingImpl(@Nullable DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    private IncludeMineMissionModuleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast relies on the slot numbers above: 1 is the BannerView, 2 to 4 are ImageViews,
        // 5 to 7 FrameLayouts, 8 to 13 TextViews and 14 a plain View, in the same order as the
        // parent's parameters.
        super(bindingComponent, root, 0
            , (com.bd.ad.v.game.center.view.BannerView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.FrameLayout) bindings[6]
            , (android.widget.FrameLayout) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.view.View) bindings[14]
        );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // 1 mission, 2 exchange, 3 activity center: the case each reaches in onClick.
        mCallback1 = new com.bd.ad.v.game.center.generated.callback.ClickDispatcher(this, 1);
        mCallback2 = new com.bd.ad.v.game.center.generated.callback.ClickDispatcher(this, 2);
        mCallback3 = new com.bd.ad.v.game.center.generated.callback.ClickDispatcher(this, 3);
        // Called last, after the dispatchers exist, because the rebind it requests attaches them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning instead of OR-ing drops 0x1 and 0x2, which costs nothing since
            // executeBindings acts only on 0x4.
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
        // Ids other than these two return false; a non-null value of the wrong type fails on the
        // cast.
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
            // Marks a pending rebind, but 0x1 alone leads to no listener work because onClick
            // reads the field itself.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.activity);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable com.bd.ad.v.game.center.mine.viewModel.MineViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // For example, setActivity then setViewModel leaves 0x3; executeBindings copies and
            // clears it, and since 0x3 & 0x4 is 0, no view is touched.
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
        long dirtyFlags;
        synchronized (this) {
            // Taking and clearing the flags in one locked step means a setter that runs during the
            // pass sets a fresh bit for the next pass instead of being erased.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The tiles' listeners read the variables at click time, so they are set once.
        if ((dirtyFlags & 0x4L) != 0) {
            this.layoutMission.setOnClickListener(mCallback1);
            this.layoutExchange.setOnClickListener(mCallback2);
            this.layoutActivity.setOnClickListener(mCallback3);
        }
    }

    @Override
    public final void onClick(int sourceId, View view) {
        // Local copies give this click one consistent pair, even if a setter replaces a field
        // meanwhile.
        android.app.Activity activity = mActivity;
        com.bd.ad.v.game.center.mine.viewModel.MineViewModel viewModel = mViewModel;
        // Without a view model the click is dropped, but a null activity is still passed to the
        // handler.
        if (viewModel == null) {
            return;
        }
        // Source ids other than 1 to 3 match no case and do nothing.
        switch (sourceId) {
            case 1:
                viewModel.onMissionClick(activity);
                break;
            case 2:
                viewModel.onExchangeClick(activity);
                break;
            case 3:
                viewModel.onActivityCenterClick(activity);
                break;
        }
    }

    /**
     * Field initializers run before the constructor body, so invalidateAll there replaces this
     * all-ones value with 0x4.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
