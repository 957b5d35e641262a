/*
 * Concrete binding for the post card layout. mapBindings collects ten views into an array: slot 0
 * is the root FrameLayout and slots 1 to 9 are the ids in sViewsWithIds. Those views are cast and
 * passed to the parent constructor. No variables are declared, so invalidateAll and
 * executeBindings only set and clear the dirty flag.
 */
package com.bd.ad.v.game.center.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.bd.ad.v.game.center.BR;

public class ItemHomeFeedPostCardBindingImpl extends ItemHomeFeedPostCardBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots follow alphabetical id order, from content_layout at 1 to tv_post_tag at 9,
        // matching the parent's parameter order.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.content_layout, 1);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.cover, 2);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.group_post_tag, 3);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.loading, 4);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.post_layout, 5);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.tv_author, 6);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.tv_digg_count, 7);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.tv_post_des, 8);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.tv_post_tag, 9);
    }
    private final android.widget.FrameLayout mboundView0;

    public ItemHomeFeedPostCardBindingImpl(@Nullable DataBindingComponent bindingComponent, View root) {
        // Ten slots: the root plus nine ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private ItemHomeFeedPostCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.bd.ad.v.game.center.emoji.faceview.view.EmojiTextView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.view.View) bindings[3]
            , (com.bd.ad.v.game.center.view.videoshop.layer.loading.DefaultLoadingView) bindings[4]
            , (com.bd.ad.v.game.center.home.v2.widget.LongPressRoundedConstraintLayout) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
        );
        // The root FrameLayout at slot 0 is kept privately; the parent class has no field for it.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets one pending bit in place of the all-ones start value and requests a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until the first executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // This layout declares no variables, so every call returns false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Nothing is evaluated; only the flag is cleared.
            mDirtyFlags = 0;
        }
    }

    /**
     * Starts as all ones and is overwritten by invalidateAll in the constructor.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
