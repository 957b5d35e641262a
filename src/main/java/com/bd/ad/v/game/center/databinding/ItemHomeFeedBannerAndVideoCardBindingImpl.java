/*
 * Fills the banner-and-video base binding from the inflated view tree and keeps a one-bit dirty
 * state for it. mapBindings walks the tree once, placing the root at index 0 and each id-tagged
 * view at the index given by sViewsWithIds. The constructor then casts those slots into the base
 * fields. The layout has no variables, includes or observed fields, so a rebind only clears the
 * flag.
 */
package com.bd.ad.v.game.center.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.bd.ad.v.game.center.BR;

public class ItemHomeFeedBannerAndVideoCardBindingImpl extends ItemHomeFeedBannerAndVideoCardBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts, so mapBindings needs only the id table.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.banner_layout, 1);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.cover, 2);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.download_button, 3);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.iv_banner, 4);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.iv_icon, 5);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.loading, 6);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.tv_banner_title, 7);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.tv_game_name, 8);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.video, 9);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.video_layout, 10);
    }
    private final android.widget.FrameLayout mboundView0;

    public ItemHomeFeedBannerAndVideoCardBindingImpl(@Nullable DataBindingComponent bindingComponent, View root) {
        // 11 slots: the root at 0 plus ten id-tagged views at 1 to 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private ItemHomeFeedBannerAndVideoCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count is 0 because nothing is observed, which is why onFieldChange returns
        // false.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (com.bd.ad.v.game.center.view.DownloadButton) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (com.bd.ad.v.game.center.view.videoshop.layer.loading.DefaultLoadingView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (com.ss.android.videoshop.mediaview.VideoPatchLayout) bindings[9]
            , (com.bd.ad.v.game.center.home.v2.widget.LongPressRoundedConstraintLayout) bindings[10]
        );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // setRootTag attaches this binding to the root view so a later lookup from that view finds
        // it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0 is the single flag, and any nonzero value makes hasPendingBindings true.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout declares no variables, so every id is refused with false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * Starts with all bits set; the constructor's invalidateAll narrows it to 0x1 right after
     * field setup.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
