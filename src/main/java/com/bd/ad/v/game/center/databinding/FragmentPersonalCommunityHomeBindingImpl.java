/*
 * Connects a layout to its root FrameLayout, one included layout binding and three views found by
 * id, and keeps a bit mask of what still needs rebinding. mapBindings fills a five-slot array laid
 * out by the static tables: slot 0 is the root, slot 1 the included binding, and slots 2 to 4 the
 * id-tagged views. Setting either view model, or a whole-object change reported by the included
 * binding, sets a bit and requests a rebind. executeBindings clears the mask and then rebinds the
 * included layout. Every method here that reads or writes the mask does so under this object's
 * lock.
 */
package com.bd.ad.v.game.center.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.bd.ad.v.game.center.BR;

public class FragmentPersonalCommunityHomeBindingImpl extends FragmentPersonalCommunityHomeBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // The count of 5 must match the slot count passed to mapBindings; the include belongs to
        // the view in slot 0 and fills slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, new String[] {"view_no_works_home_page_layout"}, new int[] {1}, new int[] {com.bd.ad.v.game.center.R.layout.view_no_works_home_page_layout});
        // Maps each view id to its array slot, so the recycler goes to slot 2, the refresh layout
        // to 3 and the footer to 4.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.recycler_view, 2);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.refresh_layout, 3);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.refresh_footer, 4);
    }
    /**
     * Root view from slot 0; the constructor clears its tag and then sets the root tag.
     */
    private final android.widget.FrameLayout mboundView0;

    public FragmentPersonalCommunityHomeBindingImpl(@Nullable DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the view tree once and returns the filled array that the private
        // constructor casts into typed fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private FragmentPersonalCommunityHomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields, and the included binding is field 0, which
        // is why onFieldChange accepts only index 0.
        super(bindingComponent, root, 1
            , (com.bd.ad.v.game.center.databinding.ViewNoWorksHomePageLayoutBinding) bindings[1]
            , (com.bd.ad.v.game.center.view.ScrollMonitorRecyclerView) bindings[2]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[3]
            , (com.bd.ad.v.game.center.home.views.VRefreshFooter) bindings[4]
        );
        // Registering the included binding as contained sends its rebind requests through this
        // binding.
        setContainedBinding(this.noWorksHomePageLayout);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the tag that mapBindings used to find this view, so the tag no longer marks it
        // for binding lookup.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules the first full bind, which replaces the all-ones starting mask.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets the bit just above the three per-item bits: 0x1 for the included field, 0x2 for
            // viewModel and 0x4 for networkStateViewModel.
            mDirtyFlags = 0x8L;
        }
        // The included layout is invalidated as well, so a full rebind also refreshes its views.
        noWorksHomePageLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reports pending work when this mask is nonzero or the included binding still has unbound
        // changes.
        if (noWorksHomePageLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Routes by BR id. An object of the wrong type fails the cast with ClassCastException, and
        // an unknown id returns false.
        if (BR.viewModel == variableId) {
            setViewModel((com.bd.ad.v.game.center.mine.viewModel.PersonalCommunityViewModel) variable);
            return true;
        }
        if (BR.networkStateViewModel == variableId) {
            setNetworkStateViewModel((com.bd.ad.v.game.center.community.home.viewmodel.architech.NetworkStateBindUiViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable com.bd.ad.v.game.center.mine.viewModel.PersonalCommunityViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // Bit 0x2 is ORed in, so setting both view models leaves the mask at 0x6 until the
            // next bind.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setNetworkStateViewModel(@Nullable com.bd.ad.v.game.center.community.home.viewmodel.architech.NetworkStateBindUiViewModel networkStateViewModel) {
        this.mNetworkStateViewModel = networkStateViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.networkStateViewModel);
        super.requestRebind();
    }

    /**
     * The owner is passed down so the included binding observes with the same lifecycle as this
     * one.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        noWorksHomePageLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local fields are the included bindings; any change of one marks its flag.
        if (localFieldId >= 0 && localFieldId < 1 && fieldId == BR._all) {
            // Only index 0 with BR._all reaches here, so the mask gains 1L << 0 = 0x1; other field
            // ids return false.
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
            // The mask is cleared before the included layout is rebound, so a change that arrives
            // meanwhile sets a new bit instead of being wiped.
            mDirtyFlags = 0;
        }
        executeBindingsOn(noWorksHomePageLayout);
    }

    /**
     * Starts as all ones, and the constructor's invalidateAll call overwrites it with 0x8.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
