/*
 * Concrete binding for the interest card v2 layout. The public constructor calls mapBindings once
 * to collect nineteen views into an array, indexed through sViewsWithIds. It then casts slots 1 to
 * 18 into the parent's fields and keeps slot 0, the root FrameLayout, privately. No variables or
 * observed fields exist, so the dirty-flag cycle (set by invalidateAll, cleared by
 * executeBindings) is the only state this class manages.
 */
package com.bd.ad.v.game.center.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.bd.ad.v.game.center.BR;

public class ItemHomeFeedInterestCardV2BindingImpl extends ItemHomeFeedInterestCardV2Binding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 18 follow the alphabetical order of the id names, which is also the field
        // order of the parent class. For example, cover1 is 1, guide is 3 and video_layout is 18.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.cover1, 1);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.download_button1, 2);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.guide, 3);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.interest_layout, 4);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.iv_icon1, 5);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.iv_mark1, 6);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.loading1, 7);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.score_layout1, 8);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.top_left_mask_group1, 9);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.tv_game_name1, 10);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.tv_game_score1, 11);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.tv_game_score1_normal, 12);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.tv_mark_title1, 13);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.tv_test_label1, 14);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.tv_ugc_content1, 15);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.tv_ugc_share1, 16);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.video1, 17);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.video_layout, 18);
    }
    private final android.widget.FrameLayout mboundView0;

    public ItemHomeFeedInterestCardV2BindingImpl(@Nullable DataBindingComponent bindingComponent, View root) {
        // 19 slots: one for the root at index 0 plus the 18 registered ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }

    private ItemHomeFeedInterestCardV2BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable objects are tracked, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (com.bd.ad.v.game.center.view.DownloadButton) bindings[2]
            , (android.view.View) bindings[3]
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (com.bd.ad.v.game.center.view.videoshop.layer.loading.DefaultLoadingView) bindings[7]
            , (android.view.View) bindings[8]
            , (android.view.View) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (com.bd.ad.v.game.center.common.view.DinTextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (com.ss.android.videoshop.mediaview.VideoPatchLayout) bindings[17]
            , (android.widget.FrameLayout) bindings[18]
        );
        // The root sits at index 0 and is kept here because the parent class has no field for it.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Records this binding on the root view, so asking DataBindingUtil for that view's binding
        // returns this object instead of building a new one.
        setRootTag(root);
        // Java has already run the field initializers by this point, so mDirtyFlags is all ones
        // here; this call lowers it to 0x1 and requests the first rebind.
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
            // Any nonzero value, including the all-ones start value, counts as pending. The read
            // happens under the same lock that invalidateAll and executeBindings use.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variable ids are declared for this layout, so every setVariable call returns false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // With nothing to bind, this only resets the flag. After it runs, hasPendingBindings
            // returns false until invalidateAll is called again.
            mDirtyFlags = 0;
        }
    }

    /**
     * Starts with every bit set. The constructor's invalidateAll changes it to 0x1, and
     * executeBindings changes it to 0.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
