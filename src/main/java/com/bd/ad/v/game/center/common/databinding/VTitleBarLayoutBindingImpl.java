/*
 * Concrete binding for v_title_bar_layout with one variable, title. Views are mapped into an array
 * by id; slots 1 to 9 go to the parent's fields and slot 0 is the root LinearLayout. mDirtyFlags
 * holds one bit per reason to rebind, 0x1 for a changed title and 0x2 for a full invalidate.
 * setTitle and invalidateAll set bits and request a rebind, and executeBindings takes and clears
 * them, then writes mTitle into titleView when either bit was set.
 */
package com.bd.ad.v.game.center.common.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.bd.ad.v.game.center.common.BR;

public class VTitleBarLayoutBindingImpl extends VTitleBarLayoutBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.bd.ad.v.game.center.common.R.id.action_layout, 1);
        sViewsWithIds.put(com.bd.ad.v.game.center.common.R.id.title_container, 2);
        sViewsWithIds.put(com.bd.ad.v.game.center.common.R.id.back_button, 3);
        sViewsWithIds.put(com.bd.ad.v.game.center.common.R.id.left_icon, 4);
        sViewsWithIds.put(com.bd.ad.v.game.center.common.R.id.left_text, 5);
        sViewsWithIds.put(com.bd.ad.v.game.center.common.R.id.right_icon, 6);
        sViewsWithIds.put(com.bd.ad.v.game.center.common.R.id.right_text, 7);
        sViewsWithIds.put(com.bd.ad.v.game.center.common.R.id.status_bar_view, 8);
        sViewsWithIds.put(com.bd.ad.v.game.center.common.R.id.title_view, 9);
    }
    private final android.widget.LinearLayout mboundView0;

    public VTitleBarLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, View root) {
        // 10 is the array size: the root plus nine views with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private VTitleBarLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (com.bd.ad.v.game.center.base.ui.VTitleStatusBarView) bindings[8]
            , (com.bd.ad.v.game.center.common.view.VMediumTextView) bindings[9]
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning rather than OR-ing drops a pending title bit, which is harmless because
            // bit 0x2 alone already rewrites the title.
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
        // BR.title is the only variable accepted; any other id returns false to tell the caller it
        // was not applied.
        if (BR.title == variableId) {
            setTitle((java.lang.String) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setTitle(@Nullable java.lang.String title) {
        // The field is written before the flag is set under the lock, so a rebind that sees the
        // flag also sees the new title.
        this.mTitle = title;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells property observers of this binding that title changed, separately from updating
        // the view.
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
            // Copying and clearing under the lock means a setTitle arriving during the view update
            // sets its bit again for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // 0x3 covers both bits: flags are 0x2 after invalidateAll, 0x1 after setTitle and 0x3
        // after both, and any of these sets titleView's text, with a null title leaving it empty.
        if ((dirtyFlags & 0x3L) != 0) {
            this.titleView.setText(mTitle);
        }
    }

    /**
     * Nonzero means bindings are pending; the constructor's invalidateAll replaces this start
     * value with 0x2.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
