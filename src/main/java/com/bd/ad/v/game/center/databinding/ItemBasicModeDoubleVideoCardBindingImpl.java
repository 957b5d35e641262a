/*
 * Builds ItemBasicModeDoubleVideoCardBinding from an inflated view tree and tracks whether a bind
 * pass is due, though the layout has no variables to apply. The public constructor has mapBindings
 * place the views into a 34-slot array by the id table from the static block. The private
 * constructor casts slots 1 to 33 into the base fields, takes slot 0 as the FrameLayout root, tags
 * the root with the binding and marks it dirty. The other methods share only mDirtyFlags, each
 * touching it while holding the object's lock.
 */
package com.bd.ad.v.game.center.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.bd.ad.v.game.center.BR;

public class ItemBasicModeDoubleVideoCardBindingImpl extends ItemBasicModeDoubleVideoCardBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Ids map to slots in field order starting at 1, because slot 0 belongs to the root. For
        // example, R.id.tv_game_score1 maps to 17, mapBindings stores that view at bindings[17],
        // and the constructor casts it to DinTextView for tvGameScore1.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.cover1, 1);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.cover2, 2);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.download_button1, 3);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.download_button2, 4);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.iv_game_icon1, 5);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.iv_game_icon2, 6);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.iv_mark1, 7);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.iv_mark2, 8);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.loading1, 9);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.loading2, 10);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.score_layout1, 11);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.score_layout2, 12);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.top_left_mark_layout1, 13);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.top_left_mark_layout2, 14);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.tv_game_name1, 15);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.tv_game_name2, 16);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.tv_game_score1, 17);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.tv_game_score1_normal, 18);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.tv_game_score2, 19);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.tv_game_score2_normal, 20);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.tv_mark_title1, 21);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.tv_mark_title2, 22);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.tv_test_label1, 23);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.tv_test_label2, 24);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.tv_ugc_content1, 25);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.tv_ugc_content2, 26);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.tv_ugc_share1, 27);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.tv_ugc_share2, 28);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.video1, 29);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.video2, 30);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.video_layout1, 31);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.video_layout2, 32);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.view_mask, 33);
    }
    private final android.widget.FrameLayout mboundView0;

    public ItemBasicModeDoubleVideoCardBindingImpl(@Nullable DataBindingComponent bindingComponent, View root) {
        // 34 is the root slot plus the 33 mapped ids; adding an id to the table needs this count
        // raised with it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 34, sIncludes, sViewsWithIds));
    }

    private ItemBasicModeDoubleVideoCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 passed as the local field count means ViewDataBinding tracks no observable fields,
        // which matches onFieldChange always returning false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.view.View) bindings[3]
            , (android.view.View) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (com.bd.ad.v.game.center.view.videoshop.layer.loading.DefaultLoadingView) bindings[9]
            , (com.bd.ad.v.game.center.view.videoshop.layer.loading.DefaultLoadingView) bindings[10]
            , (android.view.View) bindings[11]
            , (android.view.View) bindings[12]
            , (android.view.View) bindings[13]
            , (android.view.View) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (com.bd.ad.v.game.center.common.view.DinTextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (com.bd.ad.v.game.center.common.view.DinTextView) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[28]
            , (com.ss.android.videoshop.mediaview.VideoPatchLayout) bindings[29]
            , (com.ss.android.videoshop.mediaview.VideoPatchLayout) bindings[30]
            , (android.view.ViewGroup) bindings[31]
            , (android.view.ViewGroup) bindings[32]
            , (android.view.View) bindings[33]
        );
        // Slot 0 is the layout root; if it is not a FrameLayout, this cast throws
        // ClassCastException.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view, so later lookups on that view find this binding.
        setRootTag(root);
        // Called last, so the flag is set only after every field is assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A single bit is enough: with no variables, the only pending work is the initial full
            // pass.
            mDirtyFlags = 0x1L;
        }
        // Asks the base class to schedule executeBindings rather than running it now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending, so this is true from invalidateAll until
            // executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout declares no variables, so every id is refused and false tells the caller
        // nothing was set.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the flags is the whole bind pass, since no view in the layout takes a bound
            // value.
            mDirtyFlags = 0;
        }
    }

    /**
     * Declared after the constructors, yet its all-ones value is assigned as soon as super(...)
     * returns, before the constructor body calls invalidateAll and narrows it to 1.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
