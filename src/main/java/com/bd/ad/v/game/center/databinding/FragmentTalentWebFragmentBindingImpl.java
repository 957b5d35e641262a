/*
 * Ties the talent web fragment layout to a CommonWebViewModel, showing either the WebView or the
 * included network error layout according to the view model's isNetError LiveData. setViewModel
 * and the change callbacks set bits in mDirtyFlags and request a rebind; executeBindings takes and
 * clears those bits, re-registers the LiveData, applies both visibilities, then runs the included
 * layout's bindings. The included binding is invalidated with this one, gets the same lifecycle
 * owner and counts toward hasPendingBindings.
 */
package com.bd.ad.v.game.center.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import com.bd.ad.v.game.center.base.ui.R;
import com.bd.ad.v.game.center.base.ui.databinding.VNetworkErrorLayoutBinding;
import com.bd.ad.v.game.center.base.web.CommonWebViewModel;
import com.bd.ad.v.game.center.BR;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

public class FragmentTalentWebFragmentBindingImpl extends FragmentTalentWebFragmentBinding {
    public static ChangeQuickRedirect hotfixRedirect2;

    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray viewIdMap;
    /**
     * Bits: 1 error layout changed, 2 isNetError changed, 4 view model changed or replaced, 8 full
     * invalidation; 16 to 128 are only set inside executeBindings on its local copy.
     */
    private long mDirtyFlags;

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids: 0 is the error layout, 1 the isNetError LiveData and 2 the view model;
        // any other id returns false.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Integer(localFieldId), object, new Integer(fieldId)}, this, hotfixRedirect2, false, 14235);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        } else if (localFieldId == 0) {
            return onChangeNetworkErrorLayout((VNetworkErrorLayoutBinding) object, fieldId);
        } else {
            if (localFieldId == 1) {
                return onChangeNetError((MutableLiveData) object, fieldId);
            }
            if (localFieldId != 2) {
                return false;
            }
            return onChangeViewModel((CommonWebViewModel) object, fieldId);
        }
    }

    public FragmentTalentWebFragmentBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Four slots: 0 root container, 1 WebView, 2 included error layout, 3 progress bar.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includedLayouts, viewIdMap));
    }

    private FragmentTalentWebFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observed local fields, matching the ids 0 to 2 handled in onFieldChange.
        super(bindingComponent, root, 3
                , (VNetworkErrorLayoutBinding) bindings[2]
                , (ConstraintLayout) bindings[0]
                , (ProgressBar) bindings[3]
                , (WebView) bindings[1]
        );
        this.mDirtyFlags = -1;
        this.webContainer.setTag((Object) null);
        this.webView.setTag((Object) null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        if (PatchProxy.proxy(new Object[0], this, hotfixRedirect2, false, 14236).isSupported) {
            return;
        }
        synchronized (this) {
            // Only bit 8; since 8 & 14 = 8, the next executeBindings always computes and applies
            // both visibilities.
            this.mDirtyFlags = 8;
        }
        // The included binding is invalidated too, so its own pass runs when executeBindingsOn
        // reaches it.
        this.networkErrorLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        if (PatchProxy.proxy(new Object[]{lifecycleOwner}, this, hotfixRedirect2, false, 14233).isSupported) {
            return;
        }
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included binding gets the same owner; LiveData changes only reach a
        // binding's onFieldChange once it has a lifecycle owner.
        this.networkErrorLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean hasPendingBindings() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, hotfixRedirect2, false, 14237);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending when either this binding or the included one still has work.
        if (this.networkErrorLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Integer(variableId), variable}, this, hotfixRedirect2, false, 14234);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        // Only BR.viewModel is accepted; any other id returns false to show the variable was not
        // set here.
        if (BR.viewModel != variableId) {
            return false;
        }
        setViewModel((CommonWebViewModel) variable);
        return true;
    }

    @Override
    public void setViewModel(CommonWebViewModel ViewModel) {
        if (PatchProxy.proxy(new Object[]{ViewModel}, this, hotfixRedirect2, false, 14238).isSupported) {
            return;
        }
        // Moves local field 2 from the old view model to the new one, so only the current model's
        // whole-object changes reach onChangeViewModel.
        updateRegistration(2, ViewModel);
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Bit 4 lies in mask 14, so the next pass re-reads isNetError from the new model.
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    static {
        ViewDataBinding.IncludedLayouts includedLayouts2 = new ViewDataBinding.IncludedLayouts(4);
        includedLayouts = includedLayouts2;
        // The error layout is included under the root in slot 0 and bound into slot 2, using the
        // layout id from the base UI module's R.
        includedLayouts2.setIncludes(0, new String[]{"v_network_error_layout"}, new int[]{2}, new int[]{R.layout.v_network_error_layout});
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdMap = sparseIntArray;
        // The progress bar is found by id into slot 3, which gives the four slots counted in the
        // constructor.
        sparseIntArray.put(com.bd.ad.v.game.center.R.id.web_progress, 3);
    }

    private boolean onChangeNetworkErrorLayout(VNetworkErrorLayoutBinding model, int fieldId) {
        // Only a whole-object change, BR._all, marks the layout dirty; any single property id
        // returns false and leaves the flags alone.
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeNetError(MutableLiveData<Boolean> model, int fieldId) {
        // Bit 2 is in mask 14, so a new isNetError value makes the next pass recompute both
        // visibilities.
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    private boolean onChangeViewModel(CommonWebViewModel model, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        return true;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        int networkErrorLayoutVisibility = 0;
        int webViewVisibility;
        if (PatchProxy.proxy(new Object[0], this, hotfixRedirect2, false, 14239).isSupported) {
            return;
        }
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        CommonWebViewModel viewModel = this.mViewModel;
        // 14 covers bits 2, 4 and 8: isNetError, the view model, or a full invalidation. A change
        // to the error layout alone sets bit 1, and 1 & 14 = 0, so visibilities stay as they were.
        if ((dirtyFlags & 14) != 0) {
            MutableLiveData<Boolean> isNetError = viewModel != null ? viewModel.isNetError() : null;
            // Registered again on each such pass, so if the view model hands back another LiveData
            // the old one is no longer observed; passing null drops the registration.
            updateLiveDataRegistration(1, isNetError);
            // safeUnbox turns null into false, so with no view model or no value yet the WebView
            // stays visible and the error layout is hidden.
            boolean viewModelIsNetErrorGetValue = ViewDataBinding.safeUnbox(isNetError != null ? isNetError.getValue() : null);
            if ((dirtyFlags & 14) != 0) {
                if (viewModelIsNetErrorGetValue) {
                    dirtyFlags = dirtyFlags | 32 | 128;
                } else {
                    dirtyFlags = dirtyFlags | 16 | 64;
                }
            }
            // On a network error the web view is hidden, otherwise the error layout is
            webViewVisibility = viewModelIsNetErrorGetValue ? 8 : 0;
            if (!viewModelIsNetErrorGetValue) {
                // 8 is View.GONE and 0 is View.VISIBLE; for example isNetError true gives WebView
                // 8 and error layout 0, false gives 0 and 8.
                networkErrorLayoutVisibility = 8;
            }
        } else {
            webViewVisibility = 0;
        }
        // Same mask as above, so views are only touched when both values were computed in this
        // pass.
        if ((dirtyFlags & 14) != 0) {
            this.networkErrorLayout.getRoot().setVisibility(networkErrorLayoutVisibility);
            this.webView.setVisibility(webViewVisibility);
        }
        // Runs the included layout's pending bindings after this binding's own, on every pass.
        executeBindingsOn(this.networkErrorLayout);
    }
}
