/*
 * Concrete binding for item_gamedetail2_ugc_view. It finds the layout's views by id in one pass,
 * casts them into the parent's fields, and tracks pending work in a bit set of dirty flags. Each
 * setter stores its value, sets its bit and requests a rebind; executeBindings later clears every
 * bit. Bit 0x1 is gameDetail, 0x2 is ugcPostingInfo and 0x4 is a full invalidation. All flag
 * access synchronizes on this, so setters and the scheduled rebind never see a half-updated value.
 */
package com.bd.ad.v.game.center.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.bd.ad.v.game.center.BR;

public class ItemGamedetail2UgcViewBindingImpl extends ItemGamedetail2UgcViewBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slot 0 is reserved for the root, so
        // the ids take slots 1 through 15.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.btn_download_game, 1);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.iv_game_icon, 2);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.iv_invite_avatar, 3);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.iv_more, 4);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.iv_video_cover, 5);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.iv_video_mute, 6);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.iv_video_play, 7);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.long_press_view, 8);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.tv_game_desc, 9);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.tv_game_info, 10);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.tv_game_title, 11);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.tv_game_ugc_info, 12);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.tv_invite_content, 13);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.video_mask, 14);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.video_view, 15);
    }
    /**
     * The layout's root FrameLayout, which is taken from slot 0.
     */
    private final android.widget.FrameLayout mboundView0;

    public ItemGamedetail2UgcViewBindingImpl(@Nullable DataBindingComponent bindingComponent, View root) {
        // Asks for 16 slots, the root plus fifteen id views. mapBindings walks the tree once and
        // fills each slot from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    private ItemGamedetail2UgcViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 as the local field count because no observable field is tracked. Each cast
        // index must match the slot assigned to that id in the static block.
        super(bindingComponent, root, 0
            , (com.bd.ad.v.game.center.view.DownloadButton) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (com.bd.ad.v.game.center.gamedetail2.view.LongPressView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.view.View) bindings[14]
            , (com.ss.android.videoshop.mediaview.SimpleMediaView) bindings[15]
        );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the root's tag, which the inflated layout sets. setRootTag then stores this
        // binding on the root so that DataBindingUtil.bind can find it later.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the dirty flags before the first frame, so the new binding reports pending work
        // until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites the flags rather than ORing them, so any earlier bits are replaced by the
            // single full-invalidation bit 0x4.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero bit, whether from a setter or from invalidateAll, means a bind is still
            // due.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true only for the two known variable ids. A value of the wrong type fails at the
        // cast with a ClassCastException.
        if (BR.gameDetail == variableId) {
            setGameDetail((com.bd.ad.v.game.center.gamedetail.model.GameDetailBean) variable);
            return true;
        }
        if (BR.ugcPostingInfo == variableId) {
            setUgcPostingInfo((com.bd.ad.v.game.center.ugc.model.UgcPostingInfo) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setGameDetail(@Nullable com.bd.ad.v.game.center.gamedetail.model.GameDetailBean gameDetail) {
        this.mGameDetail = gameDetail;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies property observers of this binding that gameDetail changed, then schedules a
        // rebind.
        notifyPropertyChanged(BR.gameDetail);
        super.requestRebind();
    }

    @Override
    public void setUgcPostingInfo(@Nullable com.bd.ad.v.game.center.ugc.model.UgcPostingInfo ugcPostingInfo) {
        this.mUgcPostingInfo = ugcPostingInfo;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        // Calling setters several times before the frame leads to a single scheduled
        // executeBindings run.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable objects are registered, so no field change ever needs a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Resetting the flags to 0 marks everything bound, and hasPendingBindings returns
            // false until the next setter call or invalidation.
            mDirtyFlags = 0;
        }
    }

    /**
     * Starts with every bit set, so the binding counts as dirty even before the constructor calls
     * invalidateAll, which then narrows the flags to 0x4.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
