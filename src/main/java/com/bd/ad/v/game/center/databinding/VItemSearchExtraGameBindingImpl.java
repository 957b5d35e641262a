/*
 * Renders a SearchExtraGame into the v_item_search_extra_game views. setExtraGame, reached
 * directly or via setVariable, stores the game, sets dirty bit 0x1, notifies listeners and
 * requests a rebind, while invalidateAll sets bit 0x2. executeBindings takes and clears the flags
 * under the lock. If either bit was set, it derives the icon url, title and description and pushes
 * them to the image view and the two text views.
 */
package com.bd.ad.v.game.center.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.bd.ad.v.game.center.BR;

public class VItemSearchExtraGameBindingImpl extends VItemSearchExtraGameBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the container has an id; the image view and two text views are reached through
        // binding slots 2 to 4.
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.extra_game_layout, 1);
    }
    private final android.widget.FrameLayout mboundView0;
    private final com.bd.ad.v.game.center.base.ui.NiceImageView mboundView2;
    private final android.widget.TextView mboundView3;
    private final android.widget.TextView mboundView4;

    public VItemSearchExtraGameBindingImpl(@Nullable DataBindingComponent bindingComponent, View root) {
        // Five slots: root at 0, the container at 1, then the icon image and the two text views at
        // 2, 3 and 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private VItemSearchExtraGameBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[1]
        );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (com.bd.ad.v.game.center.base.ui.NiceImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 marks a full invalidation and is kept apart from 0x1, which marks a changed
            // extraGame; both fall inside the 0x3 mask in executeBindings.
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
        if (BR.extraGame == variableId) {
            // The cast throws ClassCastException if a value of another type is passed for
            // BR.extraGame.
            setExtraGame((com.bd.ad.v.game.center.search.model.SearchExtraGame) variable);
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local so every value derived in this pass comes from the same object.
        com.bd.ad.v.game.center.search.model.SearchExtraGame extraGame = mExtraGame;
        // After setExtraGame the flags are 0x1, and after invalidateAll they are 0x2; either value
        // ANDed with 0x3 is non-zero, so the views are updated.
        if ((dirtyFlags & 0x3L) != 0) {
            String extraGameTitle = null;
            String extraGameDescription = null;
            String extraGameIconUrl = null;
            // With a null game all three values stay null, and the adapters receive null.
            if (extraGame != null) {
                // read extraGame.title_highlight, else extraGame.title
                extraGameTitle = android.text.TextUtils.isEmpty(extraGame.getTitleHighlight()) ? extraGame.getTitle() : extraGame.getTitleHighlight();
                extraGameDescription = extraGame.getDescription();
                // An absent icon object yields a null url instead of a NullPointerException.
                extraGameIconUrl = extraGame.getIcon() != null ? extraGame.getIcon().getUrl() : null;
            }
            com.bd.ad.v.game.center.utils.BindingAdapter.loadImageWithOptions(this.mboundView2, extraGameIconUrl, null, null, null, null);
            com.bd.ad.v.game.center.utils.BindingAdapter.setTextWithHighlight(this.mboundView3, extraGameTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, extraGameDescription);
        }
    }

    private long mDirtyFlags = 0xffffffffffffffffL;
}
