/*
 * Wires the game info binding to an inflated tree. The static id table gives each of the 23 id'd
 * views a slot from 1 to 23, mapBindings fills a 24-slot array with the root FrameLayout at slot
 * 0, and the constructor casts the slots into the parent's fields in order. A dirty-flag long
 * tracks pending work: setViewModel and invalidateAll set bits under the object lock and request a
 * rebind, hasPendingBindings reads them, and executeBindings clears them without updating any
 * view.
 */
package com.bd.ad.v.game.center.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.bd.ad.v.game.center.BR;

public class VFragmentGameInfoBindingImpl extends VFragmentGameInfoBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // This layout has no include tags, so there is no table of nested layouts to resolve.
        sIncludes = null;
        // These slot numbers must match the array indexes that the private constructor casts. If
        // one side changes without the other, a view lands in the wrong field or the cast fails.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.activity_recycler, 1);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.award_recycler, 2);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.dispute_arrow, 3);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.dispute_layout, 4);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.dispute_text, 5);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.gift_layout, 6);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.gift_more_button, 7);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.gift_title, 8);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.hot_comment_header, 9);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.mile_stone_description, 10);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.mile_stone_recycler, 11);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.more_comment_button, 12);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.nlp_tag_recycler, 13);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.notice_recycler, 14);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.other_info_recycler, 15);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.other_info_title, 16);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.redeem_code_recycler, 17);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.relevant_games_recycler, 18);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.relevant_games_title, 19);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.review_recycler, 20);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.screenshot_recycler, 21);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.scroll_view, 22);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.tag_recycler, 23);
    }
    private final android.widget.FrameLayout mboundView0;

    public VFragmentGameInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, View root) {
        // The 24 slots are the 23 id'd views plus the root at slot 0. Slots for views that
        // mapBindings does not find stay null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }

    private VFragmentGameInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.view.View) bindings[3]
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.FrameLayout) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.view.View) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (androidx.recyclerview.widget.RecyclerView) bindings[17]
            , (androidx.recyclerview.widget.RecyclerView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (androidx.recyclerview.widget.RecyclerView) bindings[20]
            , (androidx.recyclerview.widget.RecyclerView) bindings[21]
            , (com.bd.ad.v.game.center.view.ScrollMonitorNestedScrollView) bindings[22]
            , (androidx.recyclerview.widget.RecyclerView) bindings[23]
        );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the root's binding tag, which mapBindings needed to place the root in slot 0.
        this.mboundView0.setTag(null);
        // Records this binding on the root, so that a later DataBindingUtil lookup on that view
        // finds it.
        setRootTag(root);
        // The field initializer has already set all bits; this narrows the flags to 0x2 and
        // schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 means everything is stale and 0x1 means the view model changed. Plain
            // assignment drops a pending 0x1, which 0x2 already covers.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The read is locked so that a flag set on another thread is seen. Any nonzero value
        // counts, for example 0x1 right after setViewModel.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Other ids return false to report the variable unknown to this layout. A value of another
        // class makes the cast throw.
        if (BR.viewModel == variableId) {
            setViewModel((com.bd.ad.v.game.center.gamedetail.viewmodel.GameDetailViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable com.bd.ad.v.game.center.gamedetail.viewmodel.GameDetailViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // OR keeps an outstanding 0x2, so construction followed by setViewModel leaves 0x3
            // until the pass runs.
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of the binding's own viewModel property before the rebind is queued.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count given to the parent is 0, so no observable is registered and no
        // change is ever reported.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the flags is the whole pass, so a new view model or invalidateAll changes
            // no view here.
            mDirtyFlags = 0;
        }
    }

    /**
     * All bits stay set until the constructor's invalidateAll narrows them to 0x2.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
