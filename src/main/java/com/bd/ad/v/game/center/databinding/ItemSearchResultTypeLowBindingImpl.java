/*
 * Keeps two bindable variables, extraGame and title, in step with a layout's views by using bit
 * flags in mDirtyFlags. Each setter stores its value, sets its own bit and requests a rebind.
 * executeBindings later takes the bits and clears them under the same lock, then writes title into
 * the untagged TextView held in slot 3. The constructor ends with invalidateAll, so the first pass
 * always runs.
 */
package com.bd.ad.v.game.center.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.bd.ad.v.game.center.BR;

public class ItemSearchResultTypeLowBindingImpl extends ItemSearchResultTypeLowBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only views with ids get entries here: divider is slot 1 and extra_game_layout is slot 2.
        // Slot 0 is the root and slot 3 is the untagged TextView.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.divider, 1);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.extra_game_layout, 2);
    }
    private final android.widget.FrameLayout mboundView0;
    private final android.widget.TextView mboundView3;

    public ItemSearchResultTypeLowBindingImpl(@Nullable DataBindingComponent bindingComponent, View root) {
        // The count 4 must be larger than the highest slot index used below, which is 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ItemSearchResultTypeLowBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[1]
            , (android.widget.FrameLayout) bindings[2]
        );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 is the full-rebind bit. Assigning it drops any other pending bits, which does no
            // harm because the 0x6 check in executeBindings also matches 0x4.
            mDirtyFlags = 0x4L;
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
        if (BR.extraGame == variableId) {
            setExtraGame((com.bd.ad.v.game.center.search.model.SearchExtraGame) variable);
            return true;
        }
        if (BR.title == variableId) {
            setTitle((java.lang.String) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setExtraGame(@Nullable com.bd.ad.v.game.center.search.model.SearchExtraGame extraGame) {
        this.mExtraGame = extraGame;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.extraGame);
        super.requestRebind();
    }

    @Override
    public void setTitle(@Nullable java.lang.String title) {
        this.mTitle = title;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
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
            dirtyFlags = mDirtyFlags;
            // Reading and zeroing the flags in one locked step means a setter that runs during
            // this pass sets a fresh bit for the next pass.
            mDirtyFlags = 0;
        }
        String title = mTitle;
        // 0x6 means title (0x2) or a full rebind (0x4). After only setTitle the flags are 0x2 and
        // the text is written; after only setExtraGame they are 0x1 and no view changes.
        if ((dirtyFlags & 0x6L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, title);
        }
    }

    /**
     * Every bit is set until the constructor's invalidateAll replaces them with 0x4.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
