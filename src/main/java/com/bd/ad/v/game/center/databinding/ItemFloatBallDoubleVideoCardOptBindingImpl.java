/*
 * Concrete binding for the double video card layout. A static table maps seven view ids to slots
 * in a bindings array, and the constructor casts those slots into the parent's typed fields. A
 * dirty-flag word is the only mutable state: invalidateAll sets it and asks for a rebind,
 * executeBindings clears it, and hasPendingBindings reports whether it is non-zero. The layout has
 * no variables or observed fields, so setVariable and onFieldChange refuse everything.
 */
package com.bd.ad.v.game.center.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.bd.ad.v.game.center.BR;

public class ItemFloatBallDoubleVideoCardOptBindingImpl extends ItemFloatBallDoubleVideoCardOptBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 0 belongs to the root, so the ids fill slots 1 to 7, which are the same indices the
        // private constructor reads.
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.card_root_cl, 1);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.cover, 2);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.download_btn, 3);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.game_info_view, 4);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.iv_game_icon, 5);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.tv_game_name, 6);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.tv_game_score, 7);
    }
    private final android.widget.FrameLayout mboundView0;

    public ItemFloatBallDoubleVideoCardOptBindingImpl(@Nullable DataBindingComponent bindingComponent, View root) {
        // The count of 8 is the root plus seven id slots, so mapBindings returns an array indexed
        // 0 to 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private ItemFloatBallDoubleVideoCardOptBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The cast order must match the id table: slot 1 goes to cardRootCl, and so on through
        // slot 7, which goes to tvGameScore. A view whose type differs from its cast throws
        // ClassCastException.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (com.bd.ad.v.game.center.view.DownloadButton) bindings[3]
            , (com.bd.ad.v.game.center.gamedetail.views.GameCommonFiveElementsView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
        );
        // Slot 0 is the root view, so the layout's root must be a FrameLayout or this cast fails.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the root's tag once the views are mapped. setRootTag then records this binding on
        // the root so later lookups from the view return this instance.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Setting the single bit 0x1 is enough to make hasPendingBindings true, because it
            // only tests for non-zero.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Uses the same lock as invalidateAll and executeBindings, so a flag written on one thread
        // is seen on another.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for every id, telling the caller that no variable was set.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count passed up is 0, so no change can dirty this binding.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // There are no expressions to evaluate, so a rebind pass only resets the flags.
            mDirtyFlags = 0;
        }
    }

    /**
     * The initializer runs after the super constructor returns and before the constructor body.
     * invalidateAll in the body then replaces this all-ones value with 0x1.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
