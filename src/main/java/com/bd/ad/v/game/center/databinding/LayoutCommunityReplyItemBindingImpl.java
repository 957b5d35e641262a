/*
 * Concrete binding for the reply row. A static table maps each of the ten view ids to a slot,
 * mapBindings collects them into an eleven-slot array, and the constructor casts each into the
 * parent's fields. There are no variables or expressions, so the single dirty bit only marks that
 * a pass is due and executeBindings just clears it.
 */
package com.bd.ad.v.game.center.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.bd.ad.v.game.center.BR;

public class LayoutCommunityReplyItemBindingImpl extends LayoutCommunityReplyItemBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Ids map in the same order as the parent's constructor parameters, slots 1 to 10, with
        // the root at slot 0.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.author_liked_view, 1);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.community_review_like_rl, 2);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.iv_avatar, 3);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.iv_like, 4);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.like_state_view, 5);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.titles_layout, 6);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.tv_content, 7);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.tv_like_num, 8);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.tv_nick_name, 9);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.tv_review_time, 10);
    }
    private final android.widget.FrameLayout mboundView0;

    public LayoutCommunityReplyItemBindingImpl(@Nullable DataBindingComponent bindingComponent, View root) {
        // Eleven slots: the root plus the ten id views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private LayoutCommunityReplyItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0, then slots 1 to 10 in parameter order; each cast must match the
        // view type declared in the layout or a ClassCastException follows.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[1]
            , (android.view.View) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.view.View) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
        );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the root's layout tag, then setRootTag lets a later bind() on this view find this
        // binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only bit used.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // With no nested bindings, pending depends on the flags alone.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The row has no variables, so every id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change marks the binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        // No expressions to evaluate; the pass only resets the flags.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * All ones until the constructor's invalidateAll leaves just 0x1.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
