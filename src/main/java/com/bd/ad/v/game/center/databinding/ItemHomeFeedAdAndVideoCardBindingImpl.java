/*
 * Concrete binding for item_home_feed_ad_and_video_card. One pass over the view tree fills a
 * 34-slot array: the root, 32 id views and one included layout. The slots are cast into the
 * parent's fields, and the included binding is registered as a child. invalidateAll,
 * hasPendingBindings, setLifecycleOwner and executeBindings each also act on that child, so the
 * card and its included layout are marked dirty and bound together. The dirty flags are a bit set
 * guarded by synchronizing on this: 0x1 tracks the included binding and 0x2 marks a full
 * invalidation.
 */
package com.bd.ad.v.game.center.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.bd.ad.v.game.center.BR;

public class ItemHomeFeedAdAndVideoCardBindingImpl extends ItemHomeFeedAdAndVideoCardBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Sized to the same 34 slots that mapBindings fills.
        sIncludes = new ViewDataBinding.IncludedLayouts(34);
        // The first argument 0 means the include sits directly inside the root view at slot 0. Its
        // binding is stored in slot 2, and the layout resource tells mapBindings which binding
        // class to create.
        sIncludes.setIncludes(0, new String[] {"item_float_ball_double_ad_card"}, new int[] {2}, new int[] {com.bd.ad.v.game.center.R.layout.item_float_ball_double_ad_card});
        sViewsWithIds = new SparseIntArray();
        // Slot 2 is skipped here because the include occupies it. The id views take slots 1 and 3
        // through 33.
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.ad_card_layout, 1);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.cover, 3);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.download_button, 4);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.game_summary_view, 5);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.guide, 6);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.inner_sub_game_card, 7);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.iv_game_icon, 8);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.iv_mark, 9);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.loading, 10);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.score_layout, 11);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.sub_cover, 12);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.sub_download_button, 13);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.sub_game_icon, 14);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.sub_game_loading, 15);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.sub_game_name, 16);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.sub_game_score, 17);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.sub_game_score_normal, 18);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.sub_mark, 19);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.sub_mark_title, 20);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.sub_test_label, 21);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.sub_top_left_mark_layout, 22);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.sub_video, 23);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.top_left_mark_layout, 24);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.tv_game_name, 25);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.tv_game_score, 26);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.tv_game_score_normal, 27);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.tv_mark_title, 28);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.tv_test_label, 29);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.tv_ugc_content, 30);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.tv_ugc_share, 31);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.video, 32);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.video_card_layout, 33);
    }
    private final android.widget.FrameLayout mboundView0;

    public ItemHomeFeedAdAndVideoCardBindingImpl(@Nullable DataBindingComponent bindingComponent, View root) {
        // 34 = root + 32 id views + 1 include, matching the highest index, 33, used in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 34, sIncludes, sViewsWithIds));
    }

    private ItemHomeFeedAdAndVideoCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 lets the base class observe the included binding as local field
        // 0, which onFieldChange handles.
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[1]
            , (com.bd.ad.v.game.center.databinding.ItemFloatBallDoubleAdCardBinding) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (com.bd.ad.v.game.center.view.DownloadButton) bindings[4]
            , (com.bd.ad.v.game.center.gamedetail.views.GameCommonFiveElementsView) bindings[5]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (com.bd.ad.v.game.center.view.videoshop.layer.loading.DefaultLoadingView) bindings[10]
            , (android.widget.FrameLayout) bindings[11]
            , (android.widget.ImageView) bindings[12]
            , (com.bd.ad.v.game.center.view.DownloadButton) bindings[13]
            , (android.widget.ImageView) bindings[14]
            , (com.bd.ad.v.game.center.view.videoshop.layer.loading.DefaultLoadingView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (com.bd.ad.v.game.center.common.view.DinTextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (android.widget.FrameLayout) bindings[22]
            , (com.bd.ad.v.game.center.view.videoshop.NiceVideoView) bindings[23]
            , (android.widget.FrameLayout) bindings[24]
            , (android.widget.TextView) bindings[25]
            , (com.bd.ad.v.game.center.common.view.DinTextView) bindings[26]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[31]
            , (com.bd.ad.v.game.center.view.videoshop.NiceVideoView) bindings[32]
            , (android.widget.FrameLayout) bindings[33]
        );
        // Links the child to this binding, so a rebind the child requests is routed through this
        // card instead of running on its own.
        setContainedBinding(this.adGroupLayout);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets the full-invalidation bit first, then invalidates the child, and then requests
            // a single rebind that covers both.
            mDirtyFlags = 0x2L;
        }
        adGroupLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The card counts as pending if the included layout still has work, even after its own
        // flags have cleared.
        if (adGroupLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Declares no variables, so it rejects every id by returning false.
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner to the included binding, so both are observed under one lifecycle.
        adGroupLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local fields are the included bindings; any change of one marks its flag.
        if (localFieldId >= 0 && localFieldId < 1 && fieldId == BR._all) {
            // With the single local field at id 0, this ORs in 1L << 0 = 0x1 and returns true so
            // the base class schedules a rebind. Other ids, or a change reported for a specific
            // property, return false.
            synchronized (this) {
                mDirtyFlags |= 1L << localFieldId;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clears the card's own bits before the child is bound, so the card is no longer
            // reported as dirty while that happens.
            mDirtyFlags = 0;
        }
        // Runs the included binding's pending work inside this pass, so the child is up to date
        // when executeBindings returns.
        executeBindingsOn(adGroupLayout);
    }

    /**
     * Starts with all bits set, and invalidateAll in the constructor narrows this to 0x2.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
