/*
 * Binds a GameAttributeItemModel to the tv_attribute text view. The id table maps tv_attribute to
 * slot 1, so mapBindings returns the root at 0 and the text view at 1. Two dirty bits drive
 * refreshes: setItem sets 0x1 and invalidateAll sets 0x2; executeBindings takes and clears them
 * under the lock and, when either is set, writes the item's name, or null when there is no item,
 * into the text view.
 */
package com.bd.ad.v.game.center.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.bd.ad.v.game.center.BR;

public class ItemGameAttributeV2BindingImpl extends ItemGameAttributeV2Binding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 1 must match the index the constructor reads for tvAttribute.
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.tv_attribute, 1);
    }
    private final android.widget.FrameLayout mboundView0;

    public ItemGameAttributeV2BindingImpl(@Nullable DataBindingComponent bindingComponent, View root) {
        // Two slots: index 0 for the root FrameLayout and index 1 for the text view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ItemGameAttributeV2BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
        );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs after the views are assigned, so the first scheduled pass has a text view to write;
        // with no item yet it sets the text to null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2L means refresh everything; it is kept apart from 0x1L, the item-changed bit.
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
        // The cast throws ClassCastException if the value for BR.item is not a
        // GameAttributeItemModel; any other id returns false so the caller can tell the variable
        // is not part of this layout.
        if (BR.item == variableId) {
            setItem((com.bd.ad.v.game.center.api.bean.GameAttributeItemModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setItem(@Nullable com.bd.ad.v.game.center.api.bean.GameAttributeItemModel item) {
        this.mItem = item;
        synchronized (this) {
            // OR-ing keeps any bit already pending, so 0x2 from invalidateAll plus 0x1 gives 0x3
            // and still one pass.
            mDirtyFlags |= 0x1L;
        }
        // Listeners hear of BR.item at once, while the view itself only updates in the scheduled
        // pass.
        notifyPropertyChanged(BR.item);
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
            // Copying and clearing under one lock means a setItem arriving during the pass raises
            // a fresh bit and gets its own later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.bd.ad.v.game.center.api.bean.GameAttributeItemModel item = mItem;
        // Example: after setItem the flags are 0x1, and 0x1 & 0x3 is nonzero, so the name is
        // written; with flags 0 the text is left alone.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAttribute, item != null ? item.getName() : null);
        }
    }

    /**
     * The initializer runs before the constructor body, whose invalidateAll replaces it with 0x2L.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
