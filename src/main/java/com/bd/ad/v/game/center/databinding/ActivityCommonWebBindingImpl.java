/*
 * Concrete binding for the common web layout. The static tables put the root ConstraintLayout in
 * slot 0, the included error layout in slot 1 and ten views with ids in slots 2 to 11. Setting the
 * view model raises bit 0. executeBindings then reads the model's network-error LiveData and
 * registers it as observed field 0, so later value changes raise bit 2. It also shows or hides the
 * error layout's root. invalidateAll, hasPendingBindings, setLifecycleOwner and the binding pass
 * all forward to the included error binding as well.
 */
package com.bd.ad.v.game.center.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import com.bd.ad.v.game.center.databinding.NetworkStateErrorLayoutBinding;

import com.bd.ad.v.game.center.BR;
import com.bd.ad.v.game.center.R;

public class ActivityCommonWebBindingImpl extends ActivityCommonWebBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are twelve slots in total. The include is attached under the view in slot 0, the
        // root, and its binding lands in slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(0, new String[] {"network_state_error_layout"}, new int[] {1}, new int[] {R.layout.network_state_error_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btn_play_game, 2);
        sViewsWithIds.put(R.id.content_guideline, 3);
        sViewsWithIds.put(R.id.iv_close, 4);
        sViewsWithIds.put(R.id.iv_game_icon, 5);
        sViewsWithIds.put(R.id.layout_game_title_bar, 6);
        sViewsWithIds.put(R.id.progress_bar, 7);
        sViewsWithIds.put(R.id.top_guideline, 8);
        sViewsWithIds.put(R.id.tv_game_name, 9);
        sViewsWithIds.put(R.id.tv_title, 10);
        sViewsWithIds.put(R.id.web_view, 11);
    }
    private final ConstraintLayout mboundView0;

    public ActivityCommonWebBindingImpl(@Nullable DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private ActivityCommonWebBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves the single observed field, the LiveData from
        // isNetError(). The casts follow the parent's parameter order, so layoutError comes from
        // slot 1 even though it is the fifth argument.
        super(bindingComponent, root, 1
            , (TextView) bindings[2]
            , (Guideline) bindings[3]
            , (ImageView) bindings[4]
            , (ImageView) bindings[5]
            , (NetworkStateErrorLayoutBinding) bindings[1]
            , (FrameLayout) bindings[6]
            , (ProgressBar) bindings[7]
            , (Guideline) bindings[8]
            , (TextView) bindings[9]
            , (TextView) bindings[10]
            , (WebView) bindings[11]
        );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the invalidate-all flag, bit 0 marks a new view model and bit 2 a LiveData
            // change, so the 0x7 mask in executeBindings covers all three.
            mDirtyFlags = 0x2L;
        }
        // The included binding is invalidated too, so its views are redrawn with this pass.
        layoutError.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending here, because it is executed as
        // part of this binding's pass.
        if (layoutError.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only BR.viewModel is accepted. Any value type is taken, since the variable is an Object.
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
            mDirtyFlags |= 0x1L;
        }
        // Observers of this binding are told that viewModel changed, and requestRebind then
        // schedules executeBindings to read the new model.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding gets the same lifecycle owner as this one.
        layoutError.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is viewModel.isNetError().
        if (localFieldId == 0 && fieldId == BR._all) {
            synchronized (this) {
                // A value change in the network-error LiveData raises bit 2, which the 0x7 mask
                // treats like a new model.
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Object viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> netError = null;
        boolean isNetError = false;
        // Example: after setViewModel, dirtyFlags is 0x1, and 0x1 & 0x7 is nonzero, so the block
        // runs. A pass with flags 0 skips it and leaves the visibility as it was.
        if ((dirtyFlags & 0x7L) != 0) {
            // Any other model type, or null, leaves netError null, so field 0 observes nothing and
            // the error layout is hidden.
            if (viewModel instanceof com.bd.ad.v.game.center.base.web.CommonWebViewModel) {
                // read viewModel.isNetError()
                netError = ((com.bd.ad.v.game.center.base.web.CommonWebViewModel) viewModel).isNetError();
            }
            // Registering under id 0 replaces whichever LiveData was observed before, so switching
            // models stops tracking the old one.
            updateLiveDataRegistration(0, netError);
            if (netError != null) {
                // safeUnbox turns a null Boolean into false, so a LiveData with no value yet keeps
                // the error layout hidden.
                isNetError = ViewDataBinding.safeUnbox(netError.getValue());
            }
            // The error page shows while the view model reports a network error.
            this.layoutError.getRoot().setVisibility(isNetError ? View.VISIBLE : View.GONE);
        }
        // Runs the included binding's pending pass after this binding's own work, so its views are
        // current when this call returns.
        executeBindingsOn(layoutError);
    }

    /**
     * invalidateAll in the constructor replaces this all-ones start value with 0x2.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
