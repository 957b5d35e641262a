/*
 * Fills the debug config row from a Config item. setItem stores the item, sets dirty bit 0x1 and
 * requests a rebind. executeBindings later copies the item's key, description and end date into
 * three text views. mDirtyFlags is the state shared by those steps; it is read and cleared under
 * the instance lock, so a change made after the snapshot leaves a fresh bit for the next pass. The
 * constructor maps five views, clears their tags and calls invalidateAll, so the first pass runs
 * even before any item is set.
 */
package com.bd.ad.v.game.center.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.bd.ad.v.game.center.BR;

public class VItemDebugSettingConfigLayoutBindingImpl extends VItemDebugSettingConfigLayoutBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The two id'd views sit at indices 1 and 2, and the views whose tags are cleared below
        // take indices 0, 3 and 4, which gives the array size of 5 passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.end_date_tv, 1);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.more_iv, 2);
    }
    private final android.widget.FrameLayout mboundView0;
    private final android.widget.TextView mboundView3;
    private final android.widget.TextView mboundView4;

    public VItemDebugSettingConfigLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private VItemDebugSettingConfigLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[2]
        );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the marker tag that located this view during mapping; the same is done for the
        // views at indices 3 and 4.
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        // Stores this binding on the root, so DataBindingUtil.bind on the same view returns it
        // instead of building a second one.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 means rebind everything. It is kept apart from the item bit 0x1, and the 0x3
            // mask in executeBindings accepts either one.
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
        // Only BR.item is recognised. Any other id returns false to tell the caller this layout
        // does not own that variable, and a non-Config value for BR.item fails the cast with
        // ClassCastException.
        if (BR.item == variableId) {
            setItem((com.bd.ad.v.game.center.logic.settings.DevSettingsConfigHelper.Config) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setItem(@Nullable com.bd.ad.v.game.center.logic.settings.DevSettingsConfigHelper.Config item) {
        this.mItem = item;
        synchronized (this) {
            // OR-ing keeps a pending 0x2 from invalidateAll, so both bits can be set when the next
            // pass runs.
            mDirtyFlags |= 0x1L;
        }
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
        // The snapshot and the clear happen in one locked step. A setItem that runs after the
        // clear therefore sets its bit again and triggers another pass, and the change is not
        // lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // mItem is read outside the lock, so this pass binds whichever item was stored most
        // recently when this line runs.
        com.bd.ad.v.game.center.logic.settings.DevSettingsConfigHelper.Config item = mItem;
        String itemKey = null;
        String itemDes = null;
        String itemEndDate = null;
        // Example: right after construction the flags are 0x2, and 0x2 & 0x3 is non-zero, so all
        // three views are written even though no item has been set.
        if ((dirtyFlags & 0x3L) != 0) {
            // With a null item all three strings stay null, so each text view gets null text
            // instead of keeping values from an earlier item.
            if (item != null) {
                // read item.key
                itemKey = item.getKey();
                // read item.des
                itemDes = item.getDes();
                // read item.endDate
                itemEndDate = item.getEndDate();
            }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, itemKey);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, itemDes);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.endDateTv, itemEndDate);
        }
    }

    /**
     * Starts with every bit set, then the constructor body, which runs after the superclass
     * constructor, replaces it with 0x2 through invalidateAll.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
