/*
 * Connects the item_invite_gift layout to its views and item variable. The constructor maps seven
 * views, passes the six children to the base class and schedules a first rebind. setItem and
 * setVariable mark bit 0x1 dirty, invalidateAll sets bit 0x2, and executeBindings clears the
 * flags. Every read and write of the flags happens inside synchronized(this), so a setter on one
 * thread and a rebind on another see one value.
 */
package com.bd.ad.v.game.center.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.bd.ad.v.game.center.BR;

public class ItemInviteGiftBindingImpl extends ItemInviteGiftBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each id names its slot in the array from mapBindings; slot 0 is the root, so child ids
        // start at 1 and match the casts in the private constructor.
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.iv_gift, 1);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.line_left, 2);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.line_right, 3);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.tv_action, 4);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.view_bg, 5);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.view_fg, 6);
    }
    private final android.widget.FrameLayout mboundView0;

    public ItemInviteGiftBindingImpl(@Nullable DataBindingComponent bindingComponent, View root) {
        // Seven slots: the root FrameLayout plus the six children with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ItemInviteGiftBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0 because nothing observable is tracked, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.view.View) bindings[2]
            , (android.view.View) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[6]
        );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the bit above the item's 0x1 and stands for every binding being stale.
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
        if (BR.item == variableId) {
            // Any other object passed under BR.item makes this cast throw ClassCastException; an
            // unknown id returns false and changes nothing.
            setItem((com.bd.ad.v.game.center.gamedetail.model.InviteGiftBean.Item) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setItem(@Nullable com.bd.ad.v.game.center.gamedetail.model.InviteGiftBean.Item item) {
        this.mItem = item;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells property-change listeners on this binding that item changed, before the rebind is
        // requested.
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // This method reads no variable and writes no view, so a rebind here only resets the
            // flags.
            mDirtyFlags = 0;
        }
    }

    private long mDirtyFlags = 0xffffffffffffffffL;
}
