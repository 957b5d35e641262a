/*
 * Connects the 19 id-bearing child views of this item layout to the view fields of
 * LayoutCommunityReviewItemBinding. There are no variables or expressions to evaluate. The
 * constructor runs mapBindings over the root to fill a 20-slot array: slot 0 is the root
 * FrameLayout, and slots 1 to 19 are found through sViewsWithIds. It then hands slots 1 to 19 to
 * the parent constructor in that order. A single long, mDirtyFlags, guarded by this object's lock,
 * records whether a bind pass is pending: invalidateAll sets it, hasPendingBindings reads it and
 * executeBindings clears it.
 */
package com.bd.ad.v.game.center.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.bd.ad.v.game.center.BR;

public class LayoutCommunityReviewItemBindingImpl extends LayoutCommunityReviewItemBinding {
    /**
     * Set to null because the layout includes no other layouts; mapBindings takes it as the
     * include table.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the bindings array, and the slots must match the cast order
     * in the private constructor. For example, like_count sits in slot 7 and reaches the parent as
     * a TextView.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.author_avatar, 1);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.author_liked_tag, 2);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.bottom_divider, 3);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.content_text, 4);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.images_layout, 5);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.like_anim_view, 6);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.like_count, 7);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.like_icon, 8);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.like_layout, 9);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.nick_name, 10);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.reply_all, 11);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.reply_all_arrow, 12);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.reply_all_layout, 13);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.reply_first, 14);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.reply_layout, 15);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.reply_second, 16);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.reply_third, 17);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.review_time, 18);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.titles_layout, 19);
    }
    /**
     * The root view from slot 0, held here only so its tag can be cleared.
     */
    private final android.widget.FrameLayout mboundView0;

    public LayoutCommunityReviewItemBindingImpl(@Nullable DataBindingComponent bindingComponent, View root) {
        // The array size 20 covers the root slot plus the highest id slot, 19.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }

    private LayoutCommunityReviewItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observed local fields, which is why onFieldChange has nothing to
        // react to. Each cast must agree with the view's type in the layout, or a
        // ClassCastException is thrown here.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.view.View) bindings[2]
            , (android.view.View) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.view.ViewGroup) bindings[5]
            , (android.view.View) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.FrameLayout) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.view.View) bindings[12]
            , (android.widget.FrameLayout) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.FrameLayout) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.LinearLayout) bindings[19]
        );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the tag that mapBindings read on the root.
        this.mboundView0.setTag(null);
        // Stores this binding as the root's tag, so that bind or getBinding on the same view
        // returns this instance instead of building another.
        setRootTag(root);
        // Makes the first bind pass due; for this layout that pass only clears the flags.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so any earlier bits are replaced by the single
            // invalidate-all bit. The lock is the same one used in hasPendingBindings and
            // executeBindings.
            mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings through the base class instead of running it at once.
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
        // The layout declares no variables, so every id is refused and the caller learns the value
        // was not taken.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so no change ever leads to a rebind from here.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the flags under the lock makes hasPendingBindings return false until the
            // next invalidateAll. No views are written because the layout has no expressions.
            mDirtyFlags = 0;
        }
    }

    /**
     * Starts with every bit set; Java runs this initializer before the constructor body, where
     * invalidateAll narrows it to 0x1.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
