/*
 * Implements the loading binding. A static table maps each view id to a slot in the array that
 * mapBindings fills, and the private constructor hands those slots to the abstract class in
 * parameter order. A long of dirty bits records pending work: 0x1 when the game info changes and
 * 0x2 after a full invalidation. executeBindings reads and clears both bits under the lock, then
 * reloads the game icon from the current info.
 */
package com.bd.ad.v.game.center.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bd.ad.v.game.center.BR;

public class ActivityGameLoadingBindingImpl extends ActivityGameLoadingBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot indices 1 to 18 follow the order of the abstract constructor's parameters; slot 0
        // is kept for the root ConstraintLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.barrage_view, 1);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.btn_pause, 2);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.cl_content, 3);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.iv_game_icon, 4);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.iv_loading_bg, 5);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.iv_loading_gif, 6);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.iv_loading_mark, 7);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.layout_bottom, 8);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.layout_progress, 9);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.layout_test_inform, 10);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.progress_bar, 11);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.rv_game_attribute, 12);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.tips_view, 13);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.tv_progress, 14);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.tv_speed, 15);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.tv_speed_tips, 16);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.tv_test_inform, 17);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.tv_update_info, 18);
    }
    /**
     * The root view from slot 0, cast to the type the layout declares at its top.
     */
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityGameLoadingBindingImpl(@Nullable DataBindingComponent bindingComponent, View root) {
        // 19 is the root plus the 18 id-mapped views, one more than the highest index in
        // sViewsWithIds. A smaller count would make those lookups fall outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }

    private ActivityGameLoadingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The cast on each slot must match the view type in the layout, or a ClassCastException is
        // thrown here. 0 local fields means onFieldChange is never driven by observed data.
        super(bindingComponent, root, 0
            , (com.bd.ad.v.game.center.ui.barrage.BarrageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (com.bd.ad.v.game.center.base.ui.NiceImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (android.widget.ProgressBar) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (com.bd.ad.v.game.center.ui.autoScroll.AutoScrollTextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
        );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clearing the tag drops the marker that mapBindings used to find the root. setRootTag
        // then attaches this binding to the root view, so later lookups from that view return it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs last, after every field is assigned, so the first binding pass sees all views and
        // loads the icon even if setGameInfo is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the invalidation bit. It lies inside the 0x3 mask that executeBindings tests,
            // so a full invalidation alone is enough to reload the icon.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, whether from setGameInfo (0x1) or invalidateAll (0x2), counts as
            // pending until executeBindings resets the flags to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only the gameInfo id is accepted, and a value of the wrong type fails the cast.
        // Returning false for other ids tells a generic caller that this layout has no such
        // variable.
        if (BR.gameInfo == variableId) {
            setGameInfo((com.bd.ad.v.game.center.downloadcenter.model.DownloadedGameInfo) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setGameInfo(@Nullable com.bd.ad.v.game.center.downloadcenter.model.DownloadedGameInfo gameInfo) {
        // The field is written before the dirty bit is set, so a pass triggered by the bit always
        // reads the new value.
        this.mGameInfo = gameInfo;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding's gameInfo property; super.requestRebind then
        // schedules the pass that applies it.
        notifyPropertyChanged(BR.gameInfo);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no change can mark this binding dirty here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // The flags are copied and zeroed in one locked step. A setGameInfo arriving during the
        // pass sets a fresh bit and triggers another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.bd.ad.v.game.center.downloadcenter.model.DownloadedGameInfo gameInfo = mGameInfo;
        // Example: after setGameInfo alone the flags are 0x1, and 0x1 & 0x3 = 1, so the icon is
        // reloaded. With null info, the URL passed is null and the other four options stay null.
        if ((dirtyFlags & 0x3L) != 0) {
            com.bd.ad.v.game.center.utils.BindingAdapter.loadImageWithOptions(this.ivGameIcon, gameInfo != null ? gameInfo.getIconUrl() : null, null, null, null, null);
        }
    }

    /**
     * Starts with every bit set. The constructor's invalidateAll replaces this with 0x2 before any
     * pass runs.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
