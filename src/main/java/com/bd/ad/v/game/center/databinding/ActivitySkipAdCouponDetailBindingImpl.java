/*
 * Concrete binding for the skip-ad coupon detail screen. It maps the layout's views into nine
 * slots and observes three local fields: the included network error layout, the view model's
 * net-error LiveData and the view model itself. Clicks on the back and action buttons are routed
 * to the view model. Setters and observer callbacks only set bits in mDirtyFlags and request a
 * rebind, and executeBindings consumes the bits, shows or hides the network error layout from the
 * LiveData value, and wires the click listeners. Each overridden method first asks PatchProxy and,
 * when it reports the call as supported, returns at once, using the proxy's result where one is
 * needed.
 */
package com.bd.ad.v.game.center.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.bd.ad.v.game.center.base.ui.R;
import com.bd.ad.v.game.center.BR;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

public class ActivitySkipAdCouponDetailBindingImpl extends ActivitySkipAdCouponDetailBinding implements com.bd.ad.v.game.center.generated.callback.ClickDispatcher.ClickCallback {
    public static ChangeQuickRedirect changeQuickRedirect;


    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Nine slots: 0 is the root, 1 the back button, 2 the action button, 3 the included
        // network error layout, and 4 to 8 the id-mapped views. The size must match the count
        // passed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, 
            new String[] {"v_network_error_layout"},
            new int[] {3},
            new int[] {R.layout.v_network_error_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.space_top, 4);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.toolbar_title, 5);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.videoMediaView, 6);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.rv_skip_ad_coupon_detail, 7);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.tv_already_owned, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final android.widget.ImageView backButton;
    // listeners
    private final android.view.View.OnClickListener backClickListener;
    private final android.view.View.OnClickListener actionClickListener;

    public ActivitySkipAdCouponDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivitySkipAdCouponDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 3 covers field 0 (network error layout), field 1 (net-error LiveData)
        // and field 2 (view model), matching the cases in onFieldChange.
        super(bindingComponent, root, 3
            , (com.bd.ad.v.game.center.base.ui.databinding.VNetworkErrorLayoutBinding) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.widget.Space) bindings[4]
            , (com.bd.ad.v.game.center.common.view.VMediumTextView) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[2]
            , (com.ss.android.videoshop.mediaview.SimpleMediaView) bindings[6]
            );
        // The root and back button are kept only in this class, not in the base, and their tags,
        // like the action button's, are cleared once the views are captured.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.backButton = (android.widget.ImageView) bindings[1];
        this.backButton.setTag(null);
        this.actionButton.setTag(null);
        setRootTag(root);
        // listeners
        backClickListener = new com.bd.ad.v.game.center.generated.callback.ClickDispatcher(this, 1);
        actionClickListener = new com.bd.ad.v.game.center.generated.callback.ClickDispatcher(this, 2);
        // mDirtyFlags starts at -1 (all bits set), and this sets it to 0x10 unless PatchProxy
        // takes the call.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // When PatchProxy handles the call, nothing below runs and no rebind is requested.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13651).isSupported) {
            return;
        }
        synchronized(this) {
                // 16 (0x10) is the full-invalidate bit. It is the only bit that makes
                // executeBindings attach the click listeners, and it is part of the 0x16 mask that
                // rereads the net-error state.
                this.mDirtyFlags = 16L;
        }
        networkErrorLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13652);
        if (proxy.isSupported) {
            return (boolean) proxy.result;
        }
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included error layout keeps this true even with no dirty bits of its
        // own.
        if (networkErrorLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Integer(variableId), variable}, this, changeQuickRedirect, false, 13648);
        if (proxy.isSupported) {
            return (boolean) proxy.result;
        }
        boolean variableSet = true;
        // Only activity and viewModel are accepted, other ids return false, and a value of the
        // wrong type fails its cast.
        if (BR.activity == variableId) {
            setActivity((androidx.appcompat.app.AppCompatActivity) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.bd.ad.v.game.center.mine.coupons.viewModel.SkipAdCouponDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setActivity(@Nullable androidx.appcompat.app.AppCompatActivity Activity) {
        if (PatchProxy.proxy(new Object[]{Activity}, this, changeQuickRedirect, false, 13649).isSupported) {
            return;
        }
        this.mActivity = Activity;
        synchronized(this) {
            // Bit 0x8 is not in any mask that executeBindings tests, so a new activity changes no
            // view, and onClick reads the current activity at click time instead.
            this.mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.activity);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.bd.ad.v.game.center.mine.coupons.viewModel.SkipAdCouponDetailViewModel ViewModel) {
        if (PatchProxy.proxy(new Object[]{ViewModel}, this, changeQuickRedirect, false, 13645).isSupported) {
            return;
        }
        // Moves observation of local field 2 to the new view model, so its whole-object change
        // events reach onViewModelChanged.
        updateRegistration(2, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 is in the 0x16 mask, so the next pass rereads isNetError() from the new view
            // model.
            this.mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        if (PatchProxy.proxy(new Object[]{lifecycleOwner}, this, changeQuickRedirect, false, 13646).isSupported) {
            return;
        }
        super.setLifecycleOwner(lifecycleOwner);
        networkErrorLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{localFieldId, object, fieldId}, this, changeQuickRedirect, false, 13650);
        if (proxy.isSupported) {
            return (boolean) proxy.result;
        }
        // The case numbers are the local field ids used by updateRegistration(2, ...) in
        // setViewModel and by updateLiveDataRegistration(1, ...) in executeBindings, and field 0
        // is the included layout.
        switch (localFieldId) {
            case 0 :
                return onNetworkErrorChanged((com.bd.ad.v.game.center.base.ui.databinding.VNetworkErrorLayoutBinding) object, fieldId);
            case 1 :
                return onNetErrorChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onViewModelChanged((com.bd.ad.v.game.center.mine.coupons.viewModel.SkipAdCouponDetailViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onNetworkErrorChanged(com.bd.ad.v.game.center.base.ui.databinding.VNetworkErrorLayoutBinding binding, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                // Bit 0x1 is not tested in executeBindings, and the included layout's own work
                // runs through executeBindingsOn on every pass.
                this.mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onNetErrorChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> netError, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                // LiveData updates arrive as BR._all and set bit 0x2, which is in the 0x16 mask,
                // so the next pass recomputes the error layout's visibility.
                this.mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onViewModelChanged(com.bd.ad.v.game.center.mine.coupons.viewModel.SkipAdCouponDetailViewModel viewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                this.mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13653).isSupported) {
            return;
        }
                int netErrorViewsVISIBLEGONE = 0;
        boolean netErrorsetValue = false;
        long dirtyFlags = 0;
        synchronized(this) {
            // Read and cleared together under the lock, so changes made during this pass set new
            // bits for the next one.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        androidx.appcompat.app.AppCompatActivity activity = this.mActivity;
        com.bd.ad.v.game.center.mine.coupons.viewModel.SkipAdCouponDetailViewModel viewModel = this.mViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> netError = null;
        // 0x16 is full invalidate (0x10), view model (0x4) or net-error value (0x2). After
        // setViewModel the flags are 0x4, and 0x4 & 0x16 = 0x4, so the state is reread. After
        // setActivity alone, 0x8 & 0x16 = 0, so nothing here runs.
        if ((dirtyFlags & 0x16L) != 0) {

                if (viewModel != null) {
                    // read viewModel.isNetError()
                    netError = viewModel.isNetError();
                }
            // Re-points local field 1 at the LiveData just read, so a new view model's LiveData
            // replaces the old one, and with a null view model netError stays null.
            updateLiveDataRegistration(1, netError);


                // safeUnbox turns a null LiveData or a null value into false, so the error layout
                // stays GONE until the value is true.
                netErrorsetValue = androidx.databinding.ViewDataBinding.safeUnbox(netError != null ? netError.getValue() : null);
            if((dirtyFlags & 0x16L) != 0) {
                if(netErrorsetValue) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
                netErrorViewsVISIBLEGONE = ((netErrorsetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // The dispatchers never change, so listeners are attached only on a full invalidate, which
        // normally happens once after construction.
        if ((dirtyFlags & 0x10L) != 0) {

            this.backButton.setOnClickListener(backClickListener);
            this.actionButton.setOnClickListener(actionClickListener);
        }
        if ((dirtyFlags & 0x16L) != 0) {

            this.networkErrorLayout.getRoot().setVisibility(netErrorViewsVISIBLEGONE);
        }
        // Runs the included layout's pending bindings on every pass, whatever the bits.
        executeBindingsOn(networkErrorLayout);
    }
    // Listener Stub Implementations
    @Override
    public final void onClick(int sourceId, android.view.View view) {
        if (PatchProxy.proxy(new Object[]{sourceId, view}, this, changeQuickRedirect, false, 13647).isSupported) {
            return;
        }
        // sourceId is the id given to each ClickDispatcher in the constructor, 1 for the back
        // button and 2 for the action button, and any other id does nothing.
        switch (sourceId) {
            case 1: {
                // Activity and view model are read at click time. A null view model makes the
                // click do nothing, while a null activity is passed on as is.
                androidx.appcompat.app.AppCompatActivity activity = this.mActivity;
                com.bd.ad.v.game.center.mine.coupons.viewModel.SkipAdCouponDetailViewModel viewModel = this.mViewModel;
                boolean viewModelJavaLangObjectNull = false;
                viewModelJavaLangObjectNull = (viewModel) == (null);
                if (!viewModelJavaLangObjectNull) {
                    // viewModel != null
                    viewModel.onBackClick(activity);
                }
                break;
            }
            case 2: {
                // Same rule as the back button: the action reaches the view model only when one is
                // set.
                androidx.appcompat.app.AppCompatActivity activity = this.mActivity;
                com.bd.ad.v.game.center.mine.coupons.viewModel.SkipAdCouponDetailViewModel viewModel = this.mViewModel;
                boolean viewModelJavaLangObjectNull = false;
                viewModelJavaLangObjectNull = (viewModel) == (null);
                if (!viewModelJavaLangObjectNull) {
                    // viewModel != null
                    viewModel.onActionClick(activity);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = -1L;
}
