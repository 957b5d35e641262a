/*
 * Maps the view tree for the ad icon item into twelve slots and hands eleven of them to the base
 * constructor; the root FrameLayout is kept in mboundView0. There are no variables, so the
 * dirty-flag cycle only sets 0x1 in invalidateAll and clears it in executeBindings.
 */
package com.bd.ad.v.game.center.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.bytedance.msdk.api.format.TTMediaView;
import com.bytedance.msdk.api.format.TTNativeAdView;

import com.bd.ad.v.game.center.R;

public class ItemSugSearchAdIconBindingImpl extends ItemSugSearchAdIconBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers follow this list, from tt_native_ad_view at 1 to ad_click_button at 11, not
        // the alphabetical order of the fields.
        sViewsWithIds.put(R.id.tt_native_ad_view, 1);
        sViewsWithIds.put(R.id.ad_view_parent, 2);
        sViewsWithIds.put(R.id.tt_media_view, 3);
        sViewsWithIds.put(R.id.ad_cover, 4);
        sViewsWithIds.put(R.id.ad_click_layout, 5);
        sViewsWithIds.put(R.id.tv_ad_name, 6);
        sViewsWithIds.put(R.id.iv_ad_icon, 7);
        sViewsWithIds.put(R.id.iv_ad_logo, 8);
        sViewsWithIds.put(R.id.tv_ad_logo, 9);
        sViewsWithIds.put(R.id.tv_ad_source, 10);
        sViewsWithIds.put(R.id.ad_click_button, 11);
    }
    private final FrameLayout mboundView0;

    public ItemSugSearchAdIconBindingImpl(@Nullable DataBindingComponent bindingComponent, View root) {
        // 12 slots cover the root at 0 and the eleven id views at 1 to 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private ItemSugSearchAdIconBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each argument chooses its slot by index: adClickButton, the first parameter, is slot 11,
        // and ttNativeAdView, the eighth, is slot 1. Renumbering an id in the static block needs
        // the same change here.
        super(bindingComponent, root, 0
            , (TextView) bindings[11]
            , (FrameLayout) bindings[5]
            , (ImageView) bindings[4]
            , (FrameLayout) bindings[2]
            , (ImageView) bindings[7]
            , (ImageView) bindings[8]
            , (TTMediaView) bindings[3]
            , (TTNativeAdView) bindings[1]
            , (TextView) bindings[9]
            , (TextView) bindings[6]
            , (TextView) bindings[10]
        );
        this.mboundView0 = (FrameLayout) bindings[0];
        // Clears the root's mapping tag.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only bit; hasPendingBindings stays true until executeBindings zeroes it.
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
     * There are no variables, so this returns false for every id.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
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
     * Every bit is set until invalidateAll runs in the constructor.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
