/*
 * Binds the vertical reward feed ad layout to its parent's seventeen view fields. It uses the same
 * ids as the horizontal binding but different slot numbers, since the layouts list the views in
 * another order. mapBindings fills slots 1 to 16 by id and slot 0 with the tagged root. The
 * constructor casts each slot into the parent's parameter order, clears the root tag, tags the
 * root and requests the first rebind, and the rebind methods share one lock-guarded flag.
 */
package com.bd.ad.v.game.center.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.bd.ad.v.game.center.R;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

public class ViewFeedAdRewardVBindingImpl extends ViewFeedAdRewardVBinding {
    public static ChangeQuickRedirect changeQuickRedirect;

    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Slot numbers here differ from the horizontal binding from slot 8 on; for example,
     * adLabelLayout is slot 8 here and 13 there.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.adViewParent, 1);
        sViewsWithIds.put(R.id.ad_gross_glass_iv, 2);
        sViewsWithIds.put(R.id.ad_gross_glass_bg, 3);
        sViewsWithIds.put(R.id.ttMediaView, 4);
        sViewsWithIds.put(R.id.adCover, 5);
        sViewsWithIds.put(R.id.adCloseImg, 6);
        sViewsWithIds.put(R.id.tvDislike, 7);
        // adLabelLayout is at slot 8, and the constructor reads bindings[8] for the eighth parent
        // argument.
        sViewsWithIds.put(R.id.adLabelLayout, 8);
        sViewsWithIds.put(R.id.ivAdLogo, 9);
        sViewsWithIds.put(R.id.tvAdLogo, 10);
        sViewsWithIds.put(R.id.adInfoLayout, 11);
        sViewsWithIds.put(R.id.ivAdIcon, 12);
        sViewsWithIds.put(R.id.tvAdDesc, 13);
        sViewsWithIds.put(R.id.tvAdName, 14);
        sViewsWithIds.put(R.id.adClickButton, 15);
        // adClickLayout at slot 16 is the highest index, which sets the array size to 17.
        sViewsWithIds.put(R.id.adClickLayout, 16);
    }

    public ViewFeedAdRewardVBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 17 covers slot 0 for the root plus id slots 1 to 16.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, includedLayouts, sViewsWithIds));
    }
    private ViewFeedAdRewardVBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Tracing one argument: R.id.tvAdName is put at slot 14, and the sixteenth argument here
        // is bindings[14] cast to TextView, which the parent stores in adNameText. In the
        // horizontal binding the same argument reads slot 10. Indices must be edited together with
        // sViewsWithIds.
        super(bindingComponent, root, 0
            , (com.bd.ad.v.game.center.common.view.shape.VShapeTextView) bindings[15]
            , (android.view.View) bindings[16]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[5]
            , (android.view.View) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (com.bd.ad.v.game.center.common.view.shape.VShapeLinearLayout) bindings[8]
            , (com.bd.ad.v.game.center.base.ui.RoundedConstraintLayout) bindings[1]
            , (com.bd.ad.v.game.center.base.ui.NiceImageView) bindings[12]
            , (android.widget.ImageView) bindings[9]
            , (com.bytedance.msdk.api.format.TTMediaView) bindings[4]
            , (com.bd.ad.v.game.center.ad.view.FeedAdGroupView) bindings[0]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[14]
            , (com.bd.ad.v.game.center.common.view.shape.VShapeTextView) bindings[7]
            );
        // Only the root's binding tag is cleared; the id-found views are left as they are.
        this.adGroupView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // If the PatchProxy result says isSupported, the flags and the rebind request are both
        // skipped.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16056).isSupported){
            return;
        }
        synchronized(this) {
                // 0x1 overwrites the all-ones starting value on the first call.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true until executeBindings zeroes the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Reports success for every id without keeping the value.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no local fields to watch, as the count of 0 passed to the parent shows.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing happen together under the same monitor that invalidateAll uses.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    /* Pending-rebind flags; cleared by executeBindings(). */
    private long mDirtyFlags = 0xffffFFFFffffFFFFL;
}
