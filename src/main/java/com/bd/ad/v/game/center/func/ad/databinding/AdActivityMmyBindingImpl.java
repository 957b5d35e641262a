/*
 * Binding for ad_activity_mmy that only collects view references and tracks a dirty flag; it binds
 * no variables. The public constructor has mapBindings walk the root view and fill an 11-slot
 * array. Slot 0 is the root FrameLayout, and slots 1 to 10 are the views listed in sViewsWithIds,
 * which the private constructor hands to the superclass. invalidateAll marks the binding dirty and
 * requests a rebind, and executeBindings only clears the flag.
 */
package com.bd.ad.v.game.center.func.ad.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bd.ad.v.game.center.common.view.VMediumTextView;
import com.bd.ad.v.game.center.func.ad.R;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.msdk.api.format.TTMediaView;
import com.bytedance.msdk.api.format.TTNativeAdView;

public class AdActivityMmyBindingImpl extends AdActivityMmyBinding {
    public static ChangeQuickRedirect changeQuickRedirect;
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps a view id to its slot index. The index decides which constructor argument the view
     * lands in, so it must stay in step with the casts below.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags;
    private final FrameLayout mboundView0;

    static {
        sViewsWithIds.put(R.id.root_view, 1);
        sViewsWithIds.put(R.id.title_tv, 2);
        sViewsWithIds.put(R.id.tv_reward_ad_tip, 3);
        sViewsWithIds.put(R.id.tv_skip_ad_des, 4);
        sViewsWithIds.put(R.id.watch_ad_bt, 5);
        sViewsWithIds.put(R.id.skip_ad_bt, 6);
        sViewsWithIds.put(R.id.close_bt, 7);
        sViewsWithIds.put(R.id.fl_container, 8);
        sViewsWithIds.put(R.id.msdk_feed_ad_cardview, 9);
        sViewsWithIds.put(R.id.msdk_feed_ad_view, 10);
    }

    public AdActivityMmyBindingImpl(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 11, sIncludes, sViewsWithIds));
    }

    private AdActivityMmyBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // Argument order follows the superclass constructor, not slot order. Example: slot 7
        // (close_bt) comes first as an ImageView.
        super(dataBindingComponent, view, 0, (ImageView) objArr[7], (TTNativeAdView) objArr[8], (CardView) objArr[9], (TTMediaView) objArr[10], (ConstraintLayout) objArr[1], (LinearLayout) objArr[6], (VMediumTextView) objArr[2], (VMediumTextView) objArr[3], (TextView) objArr[4], (TextView) objArr[5]);
        // Holds all bits only until invalidateAll below overwrites it with 1.
        this.mDirtyFlags = -1;
        this.mboundView0 = (FrameLayout) objArr[0];
        // Clears the root's tag, which held the layout string the mapper matched.
        this.mboundView0.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19884).isSupported) {
            return;
        }
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction or invalidateAll until executeBindings resets the flag to 0.
            return this.mDirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int i, Object obj) {
        // Reports every variable id as accepted, though none is stored.
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        synchronized (this) {
            long j = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }
}
