/*
 * Fills the fragment_video_tab handles. A static table maps eleven ids to slots 1 to 11 of a
 * twelve-slot array, and the FrameLayout root takes slot 0. The private constructor casts each
 * slot to its field type, wraps slot 3 in a ViewStubProxy, links that proxy back to this binding,
 * then tags the root and queues a rebind. No variables or observed fields exist, so a rebind only
 * clears the dirty flag.
 */
package com.bd.ad.v.game.center.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.bd.ad.v.game.center.BR;

public class FragmentVideoTabBindingImpl extends FragmentVideoTabBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Index order here must agree with the casts in the private constructor; slot 3 must hold
        // a ViewStub because it is wrapped, not cast to a field type.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.iv_error, 1);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.iv_operate, 2);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.layout_error, 3);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.market_close, 4);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.market_component, 5);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.market_pendant, 6);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.progress_bar, 7);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.tv_loading_text, 8);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.tv_retry, 9);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.view_pager2, 10);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.view_pager_layout, 11);
    }
    private final android.widget.FrameLayout mboundView0;

    public FragmentVideoTabBindingImpl(@Nullable DataBindingComponent bindingComponent, View root) {
        // Twelve slots: the root plus eleven mapped ids. An id missing from the layout leaves its
        // slot null, and the cast passes that null through.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private FragmentVideoTabBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[3])
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ProgressBar) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (androidx.viewpager2.widget.ViewPager2) bindings[10]
            , (com.bd.ad.v.game.center.video.view.ViewPagerLayout) bindings[11]
        );
        // Must run after super() assigns layoutError, so the proxy can bind whatever the stub
        // inflates under this binding.
        this.layoutError.setContainingBinding(this);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the root's layout tag now that mapBindings has read it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the flag to 1 and requests the first rebind.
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
        // Rejects every variable id, since none are declared.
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

    /**
     * Overwritten to 1 during construction; hasPendingBindings is true until executeBindings
     * zeroes it.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
