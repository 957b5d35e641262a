/*
 * Concrete binding for the post-and-video card. One mapBindings pass fills a twenty-nine-slot
 * array keyed by sViewsWithIds. Slots 1 to 28 are cast to their declared types and handed to the
 * parent constructor, and slot 0, the root FrameLayout, is kept in mboundView0. The layout has no
 * variables or observed fields, so binding work reduces to setting and clearing mDirtyFlags under
 * this object's lock.
 */
package com.bd.ad.v.game.center.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.bd.ad.v.game.center.BR;

public class ItemHomeFeedPostAndVideoCardBindingImpl extends ItemHomeFeedPostAndVideoCardBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Ids are numbered in alphabetical order of their names, from cover1 at 1 to video_layout
        // at 28, matching the parent's field and parameter order.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.cover1, 1);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.cover2, 2);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.download_button1, 3);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.game_info_view1, 4);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.group_post_tag, 5);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.guide, 6);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.iv_game_icon1, 7);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.iv_mark1, 8);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.loading1, 9);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.loading2, 10);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.post_layout, 11);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.score_layout1, 12);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.top_left_mask_group1, 13);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.tv_author, 14);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.tv_digg_count, 15);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.tv_game_name1, 16);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.tv_game_score1, 17);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.tv_game_score1_normal, 18);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.tv_mark_title1, 19);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.tv_post_content, 20);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.tv_post_des, 21);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.tv_post_tag, 22);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.tv_test_label1, 23);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.tv_ugc_content1, 24);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.tv_ugc_share1, 25);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.video1, 26);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.video2, 27);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.video_layout, 28);
    }
    private final android.widget.FrameLayout mboundView0;

    public ItemHomeFeedPostAndVideoCardBindingImpl(@Nullable DataBindingComponent bindingComponent, View root) {
        // 29 is one root slot plus the 28 ids registered above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }

    private ItemHomeFeedPostAndVideoCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view type in the layout; a mismatch throws ClassCastException
        // when the binding is created.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (com.bd.ad.v.game.center.view.DownloadButton) bindings[3]
            , (com.bd.ad.v.game.center.gamedetail.views.GameCommonFiveElementsView) bindings[4]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (com.bd.ad.v.game.center.view.videoshop.layer.loading.DefaultLoadingView) bindings[9]
            , (com.bd.ad.v.game.center.view.videoshop.layer.loading.DefaultLoadingView) bindings[10]
            , (android.widget.FrameLayout) bindings[11]
            , (android.view.View) bindings[12]
            , (android.view.View) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (com.bd.ad.v.game.center.common.view.DinTextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (com.bd.ad.v.game.center.emoji.faceview.view.EmojiTextView) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[25]
            , (com.ss.android.videoshop.mediaview.VideoPatchLayout) bindings[26]
            , (com.ss.android.videoshop.mediaview.VideoPatchLayout) bindings[27]
            , (android.widget.FrameLayout) bindings[28]
        );
        // The root FrameLayout comes from slot 0 because it has no entry in sViewsWithIds.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Attaches this binding to the root view so later lookups by view return this instance.
        setRootTag(root);
        // Replaces the all-ones initial flag with 0x1 and schedules the first executeBindings
        // call.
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
            // A nonzero flag means invalidateAll has run since the last executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables are declared, so every id is rejected and nothing is kept.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, because the local field count is 0, so there is
        // never a change to handle.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The layout has no binding expressions, so clearing the flag is the whole rebind.
            mDirtyFlags = 0;
        }
    }

    /**
     * All bits set at first; this value is replaced before the constructor finishes.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
