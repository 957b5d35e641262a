/*
 * Builds the binding for a two-card layout by walking the inflated view tree once and handing each
 * view found to the parent constructor as a typed field. The static id table tells that walk which
 * array slot each view goes into. The public constructor sizes the array, and the private
 * constructor casts each slot and stores this binding on the root. The layout declares no
 * variables or expressions, so the dirty-flag methods only record and clear one pending rebind.
 */
package com.bd.ad.v.game.center.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.bd.ad.v.game.center.BR;

public class ItemHomeFeedDoubleVideoCardBindingImpl extends ItemHomeFeedDoubleVideoCardBinding {
    /**
     * Null because the layout has no included layouts that need bindings of their own during the
     * walk.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps a view id to its index in the bindings array; a view whose id is absent here is not
     * kept.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Numbering starts at 1 because slot 0 holds the root, which is found by its layout tag
        // rather than by id. These numbers must match the bindings[] indexes in the private
        // constructor; for example, video1 goes to slot 31 and becomes the first NiceVideoView
        // argument.
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.cover1, 1);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.cover2, 2);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.download_button1, 3);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.download_button2, 4);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.five_elements1, 5);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.five_elements2, 6);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.icon1, 7);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.icon2, 8);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.iv_mark1, 9);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.iv_mark2, 10);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.loading1, 11);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.loading2, 12);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.score_layout1, 13);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.score_layout2, 14);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.top_left_mark_layout1, 15);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.top_left_mark_layout2, 16);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.tv_game_name1, 17);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.tv_game_name2, 18);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.tv_game_score1, 19);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.tv_game_score1_normal, 20);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.tv_game_score2, 21);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.tv_game_score2_normal, 22);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.tv_mark_title1, 23);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.tv_mark_title2, 24);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.tv_test_label1, 25);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.tv_test_label2, 26);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.tv_ugc_content1, 27);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.tv_ugc_content2, 28);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.tv_ugc_share1, 29);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.tv_ugc_share2, 30);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.video1, 31);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.video2, 32);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.video_layout1, 33);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.video_layout2, 34);
    }
    private final android.widget.FrameLayout mboundView0;

    public ItemHomeFeedDoubleVideoCardBindingImpl(@Nullable DataBindingComponent bindingComponent, View root) {
        // 35 is the array length: slot 0 for the root plus the 34 ids above. mapBindings leaves a
        // slot null when no view has that id, so the matching field is then null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 35, sIncludes, sViewsWithIds));
    }

    private ItemHomeFeedDoubleVideoCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's parameter order. A cast throws
        // ClassCastException if the view under that id has another class. The 0 means no
        // observable fields are tracked.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (com.bd.ad.v.game.center.view.DownloadButton) bindings[3]
            , (com.bd.ad.v.game.center.view.DownloadButton) bindings[4]
            , (com.bd.ad.v.game.center.gamedetail.views.GameCommonFiveElementsView) bindings[5]
            , (com.bd.ad.v.game.center.gamedetail.views.GameCommonFiveElementsView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (com.bd.ad.v.game.center.view.videoshop.layer.loading.DefaultLoadingView) bindings[11]
            , (com.bd.ad.v.game.center.view.videoshop.layer.loading.DefaultLoadingView) bindings[12]
            , (android.view.View) bindings[13]
            , (android.view.View) bindings[14]
            , (android.view.View) bindings[15]
            , (android.view.View) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (com.bd.ad.v.game.center.common.view.DinTextView) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (com.bd.ad.v.game.center.common.view.DinTextView) bindings[21]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[30]
            , (com.bd.ad.v.game.center.view.videoshop.NiceVideoView) bindings[31]
            , (com.bd.ad.v.game.center.view.videoshop.NiceVideoView) bindings[32]
            , (android.view.ViewGroup) bindings[33]
            , (android.view.ViewGroup) bindings[34]
        );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the layout marker tag that mapBindings has already read; it runs before
        // setRootTag so it cannot wipe the binding that call stores.
        this.mboundView0.setTag(null);
        // Stores this binding on the root so DataBindingUtil.bind on that view returns this object
        // instead of building a new one.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets the single dirty bit under the lock shared with hasPendingBindings and executeBindings,
     * then asks the base class to schedule executeBindings.
     */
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Rejects every id because the layout declares no variables.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    /**
     * Nothing is observed (local field count 0), so no change ever asks for a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Only clears the dirty bits; there are no expressions to write into the views.
     */
    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * The initializer runs before the constructor body, so all bits start set, then invalidateAll
     * narrows them to 0x1; hasPendingBindings stays true until the first executeBindings.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
