/*
 * Binds the horizontal reward feed ad layout to the seventeen view fields declared by its abstract
 * parent. mapBindings resolves sixteen ids into slots 1 to 16 of a seventeen-slot array, and slot
 * 0 holds the tagged root. The private constructor casts the slots and feeds them to the parent in
 * its parameter order, clears the root tag, tags the root and requests a rebind. Rebind state is
 * one lock-guarded long.
 */
package com.bd.ad.v.game.center.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.bd.ad.v.game.center.R;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

public class ViewFeedAdRewardHBindingImpl extends ViewFeedAdRewardHBinding {
    public static ChangeQuickRedirect changeQuickRedirect;

    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * The slot numbers here fix which array index each id lands in; the constructor below relies
     * on exactly these indices.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 1 holds adViewParent, which the constructor casts to RoundedConstraintLayout; a
        // different view type under this id fails the cast.
        sViewsWithIds.put(R.id.adViewParent, 1);
        sViewsWithIds.put(R.id.ad_gross_glass_iv, 2);
        sViewsWithIds.put(R.id.ad_gross_glass_bg, 3);
        sViewsWithIds.put(R.id.ttMediaView, 4);
        sViewsWithIds.put(R.id.adCover, 5);
        sViewsWithIds.put(R.id.adCloseImg, 6);
        sViewsWithIds.put(R.id.tvDislike, 7);
        sViewsWithIds.put(R.id.adInfoLayout, 8);
        sViewsWithIds.put(R.id.ivAdIcon, 9);
        sViewsWithIds.put(R.id.tvAdName, 10);
        sViewsWithIds.put(R.id.adClickButton, 11);
        sViewsWithIds.put(R.id.tvAdDesc, 12);
        sViewsWithIds.put(R.id.adLabelLayout, 13);
        sViewsWithIds.put(R.id.ivAdLogo, 14);
        sViewsWithIds.put(R.id.tvAdLogo, 15);
        // adClickLayout is the last id slot, 16, so the array needs 17 entries.
        sViewsWithIds.put(R.id.adClickLayout, 16);
    }

    public ViewFeedAdRewardHBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 17 is the highest slot, 16, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, includedLayouts, sViewsWithIds));
    }
    private ViewFeedAdRewardHBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Tracing one argument: R.id.adClickButton is put at slot 11, and the first argument here
        // is bindings[11] cast to VShapeTextView. The parent assigns it to adClickButton. Changing
        // an index here without also changing sViewsWithIds would bind the wrong view or throw a
        // ClassCastException.
        super(bindingComponent, root, 0
            , (com.bd.ad.v.game.center.common.view.shape.VShapeTextView) bindings[11]
            , (android.view.View) bindings[16]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[5]
            , (android.view.View) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (com.bd.ad.v.game.center.common.view.shape.VShapeLinearLayout) bindings[13]
            , (com.bd.ad.v.game.center.base.ui.RoundedConstraintLayout) bindings[1]
            , (com.bd.ad.v.game.center.base.ui.NiceImageView) bindings[9]
            , (android.widget.ImageView) bindings[14]
            , (com.bytedance.msdk.api.format.TTMediaView) bindings[4]
            , (com.bd.ad.v.game.center.ad.view.FeedAdGroupView) bindings[0]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[10]
            , (com.bd.ad.v.game.center.common.view.shape.VShapeTextView) bindings[7]
            );
        // adGroupView is bindings[0], the root view, and this clears its binding tag after
        // mapping.
        this.adGroupView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // An isSupported result skips both the flag write and requestRebind.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16052).isSupported){
            return;
        }
        synchronized(this) {
                // The single bit 0x1 stands for the whole, variable-free binding.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The flag is true from construction until the first executeBindings, and again after
            // each invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any id returns true, although no variable is held.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so this always returns false.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags under the lock pairs with the locked write in
        // invalidateAll.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    /* Pending-rebind flags; cleared by executeBindings(). */
    private long mDirtyFlags = 0xffffFFFFffffFFFFL;
}
