/*
 * Binds the activity_system_install_game_loading layout: it maps the layout's views into typed
 * fields, then fills an icon view and a text view from a game-info variable. Setters and
 * invalidateAll record pending work as bits in mDirtyFlags and ask for a rebind. executeBindings
 * later takes and clears those bits under the object lock. When bit 0x1 (variable set) or bit 0x2
 * (full invalidate) is present, it reads the variable and updates both views.
 */
package com.bd.ad.v.game.center.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.bd.ad.v.game.center.BR;

public class ActivitySystemInstallGameLoadingBindingImpl extends ActivitySystemInstallGameLoadingBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each id maps to a slot in the bindings array, and that slot must match the bindings[]
        // index cast in the private constructor; for example, iv_close at slot 3 becomes the third
        // view argument.
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.barrage_view, 1);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.iv_box, 2);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.iv_close, 3);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.iv_float, 4);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.layout_detail, 5);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.layout_game_info, 6);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.loading_card, 7);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.progress_bar, 8);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.rv_game_tags, 9);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.test_inform_layout, 10);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.tv_loading_tip, 11);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.tv_progress, 12);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.tv_speed, 13);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.tv_speed_label, 14);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.tv_test_inform, 15);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.tv_update_info, 16);
    }
    /**
     * The root at slot 0 and the two views written by executeBindings, at slots 17 and 18, are not
     * in sViewsWithIds, so they are kept here rather than passed to the superclass.
     */
    private final android.widget.FrameLayout mboundView0;
    private final com.bd.ad.v.game.center.base.ui.NiceImageView mboundView17;
    private final android.widget.TextView mboundView18;

    public ActivitySystemInstallGameLoadingBindingImpl(@Nullable DataBindingComponent bindingComponent, View root) {
        // There are 19 slots: the root at 0, the sixteen id-mapped views at 1 to 16, and the two
        // bound views at 17 and 18.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }

    private ActivitySystemInstallGameLoadingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields are tracked, which is why onFieldChange has nothing to
        // record and returns false.
        super(bindingComponent, root, 0
            , (com.bd.ad.v.game.center.ui.barrage.BarrageView) bindings[1]
            , (com.bd.ad.v.game.center.view.AnimatingImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.FrameLayout) bindings[6]
            , (android.view.View) bindings[7]
            , (android.widget.ProgressBar) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (android.widget.FrameLayout) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
        );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView17 = (com.bd.ad.v.game.center.base.ui.NiceImageView) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView18 = (android.widget.TextView) bindings[18];
        this.mboundView18.setTag(null);
        // setRootTag stores this binding on the root view; invalidateAll then sets bit 0x2, so the
        // first pass fills the icon and name from whatever mGameInfo holds.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns the flags rather than ORing them, leaving only 0x2; that bit alone
            // makes executeBindings refresh both views.
            mDirtyFlags = 0x2L;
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only BR.gameInfo returns true, so a caller can tell whether this layout accepts the
        // variable; the cast to Object cannot fail.
        if (BR.gameInfo == variableId) {
            setGameInfo((java.lang.Object) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setGameInfo(@Nullable java.lang.Object gameInfo) {
        this.mGameInfo = gameInfo;
        // Only the flag update is locked; notifyPropertyChanged and the rebind request follow, so
        // the next pass reads the new value.
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.gameInfo);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and clearing in one locked step means a setter running during this pass sets
            // a fresh bit and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Object gameInfo = mGameInfo;
        // For example, after setGameInfo alone the flags are 0x1, and 0x1 & 0x3 is nonzero, so the
        // views update.
        if ((dirtyFlags & 0x3L) != 0) {
            // Any value that is not a DownloadedGameInfo, including null, gives a null info, so
            // both views receive null instead of the code throwing a ClassCastException.
            com.bd.ad.v.game.center.downloadcenter.model.DownloadedGameInfo info = gameInfo instanceof com.bd.ad.v.game.center.downloadcenter.model.DownloadedGameInfo
                    ? (com.bd.ad.v.game.center.downloadcenter.model.DownloadedGameInfo) gameInfo : null;
            com.bd.ad.v.game.center.utils.BindingAdapter.loadImageWithOptions(this.mboundView17, info != null ? info.getIconUrl() : null, null, null, null, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView18, info != null ? info.getName() : null);
        }
    }

    /**
     * This starts with every bit set, but the constructor's invalidateAll overwrites it with 0x2.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
