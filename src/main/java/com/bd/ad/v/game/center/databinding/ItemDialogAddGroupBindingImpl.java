/*
 * Binds the add-group item. mapBindings fills three slots: the root FrameLayout, the join_button
 * view and a TextView without an id. The Content variable's number is shown in that last TextView.
 * setVariable or setContent store the content, raise dirty bit 0x1, notify BR.content observers
 * and request a rebind. executeBindings then copies and clears the flags under the lock, and it
 * updates the text when any bit of mask 0x3 is set. invalidateAll uses bit 0x2, so a full refresh
 * also passes that mask.
 */
package com.bd.ad.v.game.center.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.bd.ad.v.game.center.BR;

public class ItemDialogAddGroupBindingImpl extends ItemDialogAddGroupBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // join_button's id maps to slot 1; views not listed here, such as slot 2, are found
        // through their binding tags.
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.join_button, 1);
    }
    private final android.widget.FrameLayout mboundView0;
    private final android.widget.TextView mboundView2;

    public ItemDialogAddGroupBindingImpl(@Nullable DataBindingComponent bindingComponent, View root) {
        // Three slots: 0 is the root, 1 is joinButton and 2 is the number TextView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ItemDialogAddGroupBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 is handed to the base class, which keeps it as the public joinButton field.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
        );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 marks a full invalidation; assigning it drops a pending 0x1, but 0x2 still
            // passes the 0x3 mask, so the text is refreshed either way.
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
        // True only for BR.content; a value that is not a Content makes the cast throw
        // ClassCastException.
        if (BR.content == variableId) {
            setContent((com.bd.ad.v.game.center.view.dialog.activity.addgroup.AddGroupBean.Content) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setContent(@Nullable com.bd.ad.v.game.center.view.dialog.activity.addgroup.AddGroupBean.Content content) {
        // The field is written before the lock is taken; executeBindings reads the flag set inside
        // the lock and then reads mContent.
        this.mContent = content;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of the bindable content property hear of the change before the rebind is
        // queued.
        notifyPropertyChanged(BR.content);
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
            // Copy and clear happen together, so a setContent arriving during this pass sets a
            // fresh bit and gets its own rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // mContent is read once into a local, so the whole pass uses one value.
        com.bd.ad.v.game.center.view.dialog.activity.addgroup.AddGroupBean.Content content = mContent;
        String contentNumber = null;
        // Example: after setContent the flags are 0x1, and 0x1 & 0x3 = 0x1, so the text is
        // written; with flags at 0, nothing happens.
        if ((dirtyFlags & 0x3L) != 0) {
            // A null content leaves contentNumber null, so the TextView's text is set to null.
            if (content != null) {
                // read content.number
                contentNumber = content.number;
            }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, contentNumber);
        }
    }

    /**
     * The constructor's invalidateAll replaces this with 0x2, so the first pass writes the text.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
