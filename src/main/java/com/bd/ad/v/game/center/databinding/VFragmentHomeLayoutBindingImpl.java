/*
 * Binds the home screen layout to a HomeViewModel. A search-word LiveData fills the subtitle text,
 * a loading-state LiveData toggles the content frame and the included network-error layout, and an
 * empty-state LiveData toggles the progress bar. Setters and observer callbacks only set bits in
 * dirtyFlags under the instance lock and then request a rebind. executeBindings later takes a
 * snapshot of those bits, clears them, and updates only the views whose mask matches. Every
 * overriding method first asks the hotfix proxy, which can take over the call, and the included
 * error-layout binding is kept in step for invalidation, pending checks, lifecycle owner and
 * execution.
 */
package com.bd.ad.v.game.center.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.bd.ad.v.game.center.R;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

public class VFragmentHomeLayoutBindingImpl extends VFragmentHomeLayoutBinding {
    /**
     * Static hotfix redirect handle passed to every PatchProxy.proxy call in this class, so it is
     * shared by all instances.
     */
    public static ChangeQuickRedirect patchRedirect;

    /**
     * Declares that slot 3 of the 20 binding slots, the content FrameLayout, hosts the included
     * network-error layout, whose binding is placed in slot 4.
     */
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    /**
     * Maps the ids of the remaining views to their fixed slots 5 to 19 in the array that
     * mapBindings fills; slots 0 to 4 come from the layout's binding tags and the include.
     */
    private static final SparseIntArray viewIdMap;

    /**
     * Bit set of pending changes, laid out in the flag mapping at the end. It starts with every
     * bit set and is reset to the full-refresh bit 0x20 when the constructor calls invalidateAll.
     * All reads and writes happen under synchronized (this).
     */
    private long dirtyFlags = -1L;

    static {
        includedLayouts = new ViewDataBinding.IncludedLayouts(20);
        includedLayouts.setIncludes(3, new String[]{"v_network_error_layout"}, new int[]{4}, new int[]{R.layout.v_network_error_layout});
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.status_bar_view, 5);
        viewIdMap.put(R.id.home_layout_title, 6);
        viewIdMap.put(R.id.home_tv_app_name, 7);
        viewIdMap.put(R.id.cs_home_search_bar, 8);
        viewIdMap.put(R.id.iv_search, 9);
        viewIdMap.put(R.id.iv_home_msg, 10);
        viewIdMap.put(R.id.home_msg_red_dot, 11);
        viewIdMap.put(R.id.appbar, 12);
        viewIdMap.put(R.id.launcher_container, 13);
        viewIdMap.put(R.id.launcher, 14);
        viewIdMap.put(R.id.refresh_layout, 15);
        viewIdMap.put(R.id.recycler_view, 16);
        viewIdMap.put(R.id.v_download_dialog, 17);
        viewIdMap.put(R.id.iv_adgame_popup_top, 18);
        viewIdMap.put(R.id.tv_adgame, 19);
    }

    public VFragmentHomeLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Builds the 20-slot view array from the inflated root and hands it to the private
        // constructor, which casts each slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, includedLayouts, viewIdMap));
    }

    private VFragmentHomeLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 5 as the local field count, matching the five local field ids 0 to 4 that
        // onFieldChange dispatches on.
        super(bindingComponent, root, 5
                , (com.google.android.material.appbar.AppBarLayout) bindings[12]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
                , (android.widget.FrameLayout) bindings[3]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
                , (android.widget.TextView) bindings[11]
                , (android.widget.ImageView) bindings[7]
                , (android.widget.ImageView) bindings[18]
                , (android.widget.ImageView) bindings[10]
                // The unread count shows on the message red dot, the view titleText also names.
                , (android.widget.TextView) bindings[11]
                , (com.bd.ad.v.game.center.home.launcher.view.HomeLauncherContainerView) bindings[14]
                , (android.widget.FrameLayout) bindings[13]
                , (android.widget.ProgressBar) bindings[2]
                , (com.bd.ad.v.game.center.databinding.VNetworkErrorLayoutBinding) bindings[4]
                , (com.bd.ad.v.game.center.view.ScrollMonitorRecyclerView) bindings[16]
                , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[15]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (com.bd.ad.v.game.center.base.ui.VTitleStatusBarView) bindings[5]
                , (android.widget.TextView) bindings[19]
                , (android.widget.TextView) bindings[1]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
        );
        // Clears the binding tags that mapBindings used to find these views.
        this.contentFrame.setTag(null);
        this.progressBar.setTag(null);
        this.statusLayout.setTag(null);
        this.subtitleText.setTag(null);
        // Stores this binding on the root view so it can be looked up from the view, then
        // invalidateAll schedules the first full bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // When the hotfix proxy reports the call as handled, the generated body is skipped.
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 7363).isSupported) {
            return;
        }
        synchronized (this) {
            // Overwrites the flags with 0x20 rather than ORing, and every mask in executeBindings
            // includes that bit, so the next pass recomputes all values; the included layout is
            // invalidated too before the rebind is requested.
            dirtyFlags = 0x20L;
        }
        networkErrorLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 7365);
        if (proxy.isSupported) {
            return (boolean) proxy.result;
        }
        synchronized (this) {
            // Reports pending work if any local bit is set; otherwise it defers to the included
            // error layout, so a change only there still counts.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return networkErrorLayout.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{variableId, variable}, this, patchRedirect, false, 7361);
        if (proxy.isSupported) {
            return (boolean) proxy.result;
        }

        boolean variableSet = true;
        // Only variable id 26 is accepted and routed to setViewModel; any other id returns false
        // so the caller knows the variable does not belong to this layout.
        if (26 == variableId) {
            setViewModel((com.bd.ad.v.game.center.home.viewmodel.HomeViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(com.bd.ad.v.game.center.home.viewmodel.HomeViewModel Variable) {
        if (PatchProxy.proxy(new Object[]{Variable}, this, patchRedirect, false, 7364).isSupported) {
            return;
        }
        // Moves the observer in local field slot 4 onto the new view model, so later changes to it
        // arrive in onFieldChange case 4.
        updateRegistration(4, Variable);
        this.mViewModel = Variable;
        synchronized (this) {
            // Bit 0x10 is in all three masks in executeBindings, so a new view model refreshes the
            // search text, the loading visibility and the empty visibility together.
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        if (PatchProxy.proxy(new Object[]{lifecycleOwner}, this, patchRedirect, false, 7360).isSupported) {
            return;
        }
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner to the included binding as well, so LiveData in the error layout is
        // observed with the same lifecycle.
        this.networkErrorLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Integer(localFieldId), object, new Integer(fieldId)}, this, patchRedirect, false, 7362);
        if (proxy.isSupported) {
            return (boolean) proxy.result;
        }
        // Slots 0, 2 and 3 are the LiveData registered in executeBindings, 4 is the view model
        // from setViewModel and 1 is the included error layout; unknown ids return false.
        switch (localFieldId) {
            case 0:
                return onChangeSearchHint((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1:
                return onChangeNetworkErrorLayout((com.bd.ad.v.game.center.databinding.VNetworkErrorLayoutBinding) object, fieldId);
            case 2:
                return onChangeLoadingState((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3:
                return onChangeEmptyState((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 4:
                return onChangeViewModel((com.bd.ad.v.game.center.home.viewmodel.HomeViewModel) object, fieldId);
        }
        return false;
    }

    /**
     * Only a field id of 0 marks the search word dirty (0x1) and returns true; any other field id
     * leaves the flags untouched and returns false.
     */
    private boolean onChangeSearchHint(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelsearchWord, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Sets 0x2, which is in none of the masks in executeBindings; it only keeps hasPendingBindings
     * true until the next pass, and the included layout itself is refreshed by executeBindingsOn
     * at the end.
     */
    private boolean onChangeNetworkErrorLayout(com.bd.ad.v.game.center.databinding.VNetworkErrorLayoutBinding ViewModelnetworkErrorLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Marks the loading state (0x4) for field id 0 only.
     */
    private boolean onChangeLoadingState(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelloadingState, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Marks the empty state (0x8) for field id 0 only.
     */
    private boolean onChangeEmptyState(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelemptyState, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Marks the whole view model (0x10) for field id 0 only, which recomputes every derived value.
     */
    private boolean onChangeViewModel(com.bd.ad.v.game.center.home.viewmodel.HomeViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 7366).isSupported) {
            return;
        }
        // Copies and clears the flags in one locked step, so a change that arrives while views are
        // being updated sets fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int visibilityLoadingStateGetValueViewVISIBLEViewGONE = 0;
        androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelsearchWord = null;
        com.bd.ad.v.game.center.home.viewmodel.HomeViewModel viewModel = this.mViewModel;
        boolean textUtilsIsEmptyViewModelSearchWordGetValue = false;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelloadingState = null;
        java.lang.String viewModelSearchWordGetValue = null;
        int visibilityEmptyStateGetValueViewVISIBLEViewGONE = 0;
        java.lang.Boolean viewModelEmptyStateGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelemptyState = null;
        java.lang.Boolean viewModelLoadingStateGetValue = null;
        java.lang.String searchWordOrDefault = null;
        boolean safeUnboxViewModelLoadingStateGetValue = false;
        boolean safeUnboxViewModelEmptyStateGetValue = false;

        // 0x3d is every source bit except 0x2 (0x1|0x4|0x8|0x10|0x20). For example, a loadingState
        // change alone gives 0x4, which passes 0x3d and 0x34 but not 0x31 or 0x38, so only the
        // loading visibility is recomputed and applied.
        if ((dirtyFlags & 0x3dL) != 0) {


            if ((dirtyFlags & 0x31L) != 0) {
                if (viewModel != null) {
                    ViewModelsearchWord = viewModel.searchWord;
                }
                // Registers the current searchWord LiveData in slot 0, replacing any earlier one;
                // with a null view model, slot 0 is left without a LiveData.
                updateLiveDataRegistration(0, ViewModelsearchWord);
                if (ViewModelsearchWord != null) {
                    viewModelSearchWordGetValue = ViewModelsearchWord.getValue();
                }
                // TextUtils.isEmpty treats null and zero-length alike, so a missing view model, a
                // null LiveData value or an empty word all select the fixed default text below.
                textUtilsIsEmptyViewModelSearchWordGetValue = TextUtils.isEmpty(viewModelSearchWordGetValue);
                if ((dirtyFlags & 0x31L) != 0) {
                    if (textUtilsIsEmptyViewModelSearchWordGetValue) {
                        dirtyFlags |= 0x80L;
                    } else {
                        dirtyFlags |= 0x40L;
                    }
                }
            }
            if ((dirtyFlags & 0x34L) != 0) {
                if (viewModel != null) {
                    ViewModelloadingState = viewModel.loadingState();
                }
                updateLiveDataRegistration(2, ViewModelloadingState);
                if (ViewModelloadingState != null) {
                    viewModelLoadingStateGetValue = ViewModelloadingState.getValue();
                }
                // safeUnbox turns a null Boolean into false, so with no view model or no value
                // yet, the loading-driven views are GONE.
                safeUnboxViewModelLoadingStateGetValue = ViewDataBinding.safeUnbox(viewModelLoadingStateGetValue);
                if ((dirtyFlags & 0x34L) != 0) {
                    if (safeUnboxViewModelLoadingStateGetValue) {
                        dirtyFlags |= 0x800L;
                    } else {
                        dirtyFlags |= 0x400L;
                    }
                }
                visibilityLoadingStateGetValueViewVISIBLEViewGONE = safeUnboxViewModelLoadingStateGetValue ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x38L) != 0) {
                if (viewModel != null) {
                    ViewModelemptyState = viewModel.emptyState();
                }
                updateLiveDataRegistration(3, ViewModelemptyState);
                if (ViewModelemptyState != null) {
                    viewModelEmptyStateGetValue = ViewModelemptyState.getValue();
                }
                // A null empty state likewise unboxes to false, which makes the progress bar GONE.
                safeUnboxViewModelEmptyStateGetValue = ViewDataBinding.safeUnbox(viewModelEmptyStateGetValue);
                if ((dirtyFlags & 0x38L) != 0) {
                    if (safeUnboxViewModelEmptyStateGetValue) {
                        dirtyFlags |= 0x200L;
                    } else {
                        dirtyFlags |= 0x100L;
                    }
                }
                visibilityEmptyStateGetValueViewVISIBLEViewGONE = safeUnboxViewModelEmptyStateGetValue ? View.VISIBLE : View.GONE;
            }
        }
        if ((dirtyFlags & 0x31L) != 0) {
            // an empty search word falls back to the default hint
            searchWordOrDefault = textUtilsIsEmptyViewModelSearchWordGetValue ? "\u641c\u7d22" : viewModelSearchWordGetValue;
        }
        if ((dirtyFlags & 0x34L) != 0) {
            // The loading state drives both the content frame and the root of the included error
            // layout with the same VISIBLE or GONE value.
            this.contentFrame.setVisibility(visibilityLoadingStateGetValueViewVISIBLEViewGONE);
            this.networkErrorLayout.getRoot().setVisibility(visibilityLoadingStateGetValueViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            // The progress bar follows the empty-state value computed above.
            this.progressBar.setVisibility(visibilityEmptyStateGetValueViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            // Runs only when the search word, the view model or the full-refresh bit changed.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, searchWordOrDefault);
        }
        // Runs the pending bindings of the included error layout on every pass, whatever flags
        // were set here.
        executeBindingsOn(this.networkErrorLayout);
    }

    /* flag mapping
        flag 0 (0x1L): viewModel.searchWord
        flag 1 (0x2L): networkErrorLayout
        flag 2 (0x4L): viewModel.loadingState()
        flag 3 (0x8L): viewModel.emptyState()
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
    flag mapping end*/
}
