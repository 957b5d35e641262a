/*
 * Concrete title bar binding that keeps titleTv in step with the title variable. Views are
 * collected into five slots by mapBindings and cast into the parent's fields; setTitle or
 * setVariable stores the string, sets a dirty bit and requests a rebind. executeBindings takes and
 * clears the flags under a lock, then writes the title text when either the title bit or the
 * full-rebind bit is set.
 */
package com.bd.ad.v.game.center.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.bd.ad.v.game.center.BR;

public class LayoutCommunityDetailTitleBarBindingImpl extends LayoutCommunityDetailTitleBarBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root, 1 the title text bound to title, 2 to 4 the views found by id.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.title_bar_container, 2);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.iv_title_back, 3);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.more_fun_iv, 4);
    }
    private final android.widget.FrameLayout mboundView0;

    public LayoutCommunityDetailTitleBarBindingImpl(@Nullable DataBindingComponent bindingComponent, View root) {
        // Five slots: the root, the bound title text and the three views found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private LayoutCommunityDetailTitleBarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[1] is the title text, so it goes last to match the parent's titleTv parameter,
        // after slots 2 to 4.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[1]
        );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Clearing the title view's tag after mapping removes the marker used to find a bound
        // view, leaving the tag free for other use.
        this.titleTv.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the full-rebind bit; 0x1 belongs to title.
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
        // Only BR.title is known; true tells the caller the variable was accepted.
        if (BR.title == variableId) {
            // A value that is not a String throws ClassCastException here.
            setTitle((String) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setTitle(@Nullable String title) {
        // The field is written before the flag so any pass that sees the bit also sees the new
        // title.
        this.mTitle = title;
        synchronized (this) {
            // OR keeps a pending full-rebind bit instead of overwriting it.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.title);
        // Schedules executeBindings rather than running it, so several setters in a row share one
        // pass.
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
            // Copy and clear under the lock: a setTitle arriving during the pass sets a fresh bit
            // and gets its own rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Flag 1 is title, flag 2 a full rebind.
        if ((dirtyFlags & 0x3L) != 0) {
            // Example: after only the constructor, flags are 0x2 and 0x2 & 0x3 is nonzero, so the
            // text is set from mTitle, null if unset; after setTitle("x"), flags are 0x1 and "x"
            // is shown.
            TextViewBindingAdapter.setText(this.titleTv, mTitle);
        }
    }

    /**
     * All ones until the constructor's invalidateAll sets 0x2.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
