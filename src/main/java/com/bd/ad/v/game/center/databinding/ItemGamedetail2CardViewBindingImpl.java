/*
 * Builds the card binding from a 35-slot array filled by mapBindings: slot 0 is the root
 * FrameLayout, slots 1 to 33 are the views listed in sViewsWithIds, and slot 34 is a TextView with
 * no entry in that table. Of all those views, only tvGameScore and that TextView get values here,
 * both from the GameDetailBean variable. setGameDetail raises bit 0x1 and invalidateAll raises bit
 * 0x2. executeBindings runs when either bit is set and writes the bean's stat score and intro into
 * those two views. Each pass copies and clears the mask under a lock, so a change made during a
 * pass still triggers another pass.
 */
package com.bd.ad.v.game.center.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.bd.ad.v.game.center.BR;

public class ItemGamedetail2CardViewBindingImpl extends ItemGamedetail2CardViewBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so mapBindings creates no nested bindings.
        sIncludes = null;
        // Maps each view id to its slot in the bindings array, and these numbers must match the
        // casts in the private constructor. For example, R.id.tv_game_score goes to 29, and the
        // constructor casts bindings[29] to TextView and passes it as tvGameScore.
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 33 follow the parent's field order; slot 0 is left for the root and 34 for
        // the intro TextView.
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.activity_entry, 1);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.attribute_header, 2);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.attribute_layout, 3);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.bullet_edge_layout, 4);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.bullet_screen_layout, 5);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.comment_layout, 6);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.community_layout, 7);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.download_button, 8);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.game_info_view, 9);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.intro_layout, 10);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.iv_activity_icon, 11);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.iv_attribute_arrow, 12);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.iv_bullet_switch, 13);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.iv_label, 14);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.iv_redeem_arrow, 15);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.iv_refresh, 16);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.iv_share, 17);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.long_press_layout, 18);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.redeem_header, 19);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.redeem_layout, 20);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.rv_attributes, 21);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.rv_bullet_screen, 22);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.rv_redeem, 23);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.star_view, 24);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.title_layout, 25);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.tv_activity_text, 26);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.tv_comment_count, 27);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.tv_game_name, 28);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.tv_game_score, 29);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.video_container, 30);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.video_cover, 31);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.video_loading_view, 32);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.video_play_view, 33);
    }
    /**
     * These two views are private because the parent declares no field for them. Only this class
     * writes to mboundView34.
     */
    private final android.widget.FrameLayout mboundView0;
    private final android.widget.TextView mboundView34;

    public ItemGamedetail2CardViewBindingImpl(@Nullable DataBindingComponent bindingComponent, View root) {
        // 35 slots: the root at 0, the 33 id views at 1 to 33, and the intro TextView at 34. A
        // smaller count would leave the array too short for the cast at index 34.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 35, sIncludes, sViewsWithIds));
    }

    private ItemGamedetail2CardViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local fields: the bean is held as a plain reference, so changes inside it are not
        // observed. Only a new setGameDetail call triggers a refresh.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[1]
            , (android.view.View) bindings[2]
            , (android.widget.FrameLayout) bindings[3]
            , (com.bd.ad.v.game.center.gamedetail2.view.FadingEdgeLayout) bindings[4]
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.FrameLayout) bindings[6]
            , (android.widget.FrameLayout) bindings[7]
            , (com.bd.ad.v.game.center.view.DownloadButton) bindings[8]
            , (com.bd.ad.v.game.center.gamedetail.views.GameCommonFiveElementsView) bindings[9]
            , (android.widget.FrameLayout) bindings[10]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[17]
            , (com.bd.ad.v.game.center.gamedetail2.view.LongPressView) bindings[18]
            , (android.view.View) bindings[19]
            , (android.widget.FrameLayout) bindings[20]
            , (androidx.recyclerview.widget.RecyclerView) bindings[21]
            , (com.bd.ad.v.game.center.mine.multiaccounts.MaxHeightRecyclerView) bindings[22]
            , (androidx.recyclerview.widget.RecyclerView) bindings[23]
            , (com.bd.ad.v.game.center.view.starrating.StarRatingView) bindings[24]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[27]
            , (com.bd.ad.v.game.center.gamedetail2.view.MarqueeTextView) bindings[28]
            , (android.widget.TextView) bindings[29]
            , (com.ss.android.videoshop.mediaview.SimpleMediaView) bindings[30]
            , (android.widget.ImageView) bindings[31]
            , (android.widget.ImageView) bindings[32]
            , (android.widget.ImageView) bindings[33]
        );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clearing the tags removes the markers the layout put on these views for mapping; they
        // are not needed once the views are stored.
        this.mboundView0.setTag(null);
        this.mboundView34 = (android.widget.TextView) bindings[34];
        this.mboundView34.setTag(null);
        // Stores this binding on the root so DataBindingUtil can return it for the same view
        // later.
        setRootTag(root);
        // Schedules the first pass, which writes both texts even if no bean has been set yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the refresh-everything bit, separate from 0x1 for gameDetail; executeBindings
            // tests both together with mask 0x3.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True whenever any bit is set, including right after construction until the first
            // pass runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only BR.gameDetail is accepted. A value of another type passed under that id fails the
        // cast with ClassCastException.
        if (BR.gameDetail == variableId) {
            setGameDetail((com.bd.ad.v.game.center.gamedetail.model.GameDetailBean) variable);
            return true;
        }
        // Any other id returns false, so the caller can tell this layout has no such variable.
        return false;
    }

    @Override
    public void setGameDetail(@Nullable com.bd.ad.v.game.center.gamedetail.model.GameDetailBean gameDetail) {
        // There is no equality check, so setting the same bean again still marks it dirty and
        // forces a pass.
        this.mGameDetail = gameDetail;
        synchronized (this) {
            // OR-ing keeps any 0x2 already pending from invalidateAll.
            mDirtyFlags |= 0x1L;
        }
        // Notifies callbacks registered on this binding for the gameDetail property.
        notifyPropertyChanged(BR.gameDetail);
        // Schedules a pass rather than running one now, so several sets before the next pass
        // collapse into a single executeBindings.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable is registered, matching the 0 local fields, so nothing here requests a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and clearing under the lock means a setGameDetail that arrives during this
            // pass sets a fresh bit and gets its own pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local so both texts come from the same bean even if the field is
        // reassigned mid-pass.
        com.bd.ad.v.game.center.gamedetail.model.GameDetailBean gameDetail = mGameDetail;
        // Runs for 0x1, 0x2 or both. For example, right after construction the mask is 0x2, so
        // both texts are written, as null when no bean has been set.
        if ((dirtyFlags & 0x3L) != 0) {
            String gameDetailScore = null;
            String gameDetailIntro = null;
            // A null bean leaves both strings null.
            if (gameDetail != null) {
                // read gameDetail.stat.score, gameDetail.intro
                com.bd.ad.v.game.center.model.StatBean gameDetailStat = gameDetail.getStat();
                // A bean without a stat still supplies its intro; only the score falls back to
                // null.
                gameDetailScore = gameDetailStat != null ? gameDetailStat.getScore() : null;
                gameDetailIntro = gameDetail.getIntro();
            }
            // The adapter returns early when the new text equals the current one, so unchanged
            // strings cause no setText call.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvGameScore, gameDetailScore);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView34, gameDetailIntro);
        }
    }

    /**
     * The initializer runs after the super constructor returns. invalidateAll in the constructor
     * then replaces the value with 0x2.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
