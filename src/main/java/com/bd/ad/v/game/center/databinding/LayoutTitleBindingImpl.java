/*
 * Concrete binding for layout_title that holds the title variable and copies it into an unnamed
 * TextView at slot 5 during rebinds. Two dirty bits share one word guarded by the instance lock:
 * 0x1 marks a title change from setTitle, and 0x2 marks a full invalidation. executeBindings takes
 * and clears both bits under the lock, then writes the text if either bit was set.
 */
package com.bd.ad.v.game.center.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.bd.ad.v.game.center.BR;

public class LayoutTitleBindingImpl extends LayoutTitleBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.cl_title_bar, 1);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.iv_back, 2);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.title_layout, 3);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.tv_title_right, 4);
    }
    private final android.widget.FrameLayout mboundView0;
    /**
     * Slot 5 has no entry in the id table; mapBindings fills it with the text view that shows the
     * title.
     */
    private final android.widget.TextView mboundView5;

    public LayoutTitleBindingImpl(@Nullable DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private LayoutTitleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.TextView) bindings[4]
        );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment drops a pending 0x1, but executeBindings tests both bits, so the
            // title is still written.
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
        // Returns true only for BR.title; a value that is not a String fails the cast.
        if (BR.title == variableId) {
            setTitle((String) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setTitle(@Nullable String title) {
        this.mTitle = title;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of BR.title are told of the change before the rebind is requested.
        notifyPropertyChanged(BR.title);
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
            // Copying and clearing in one locked block means that a setTitle arriving during the
            // view update sets a fresh bit and triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String title = mTitle;
        // With flags 0x1 after setTitle alone, 0x1 & 0x3 = 0x1 and the text is set. After
        // invalidateAll the flags are 0x2, also nonzero, so even a null title is passed on.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, title);
        }
    }

    private long mDirtyFlags = 0xffffffffffffffffL;
}
