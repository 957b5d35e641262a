/*
 * Binds the feed ad loading layout, whose root is a FeedAdGroupView, to fifteen typed view
 * references. mapBindings fills a fifteen-slot array: slot 0 holds the root and slots 1 to 14 hold
 * the views listed in sViewsWithIds. The private constructor casts each slot to its view type and
 * passes them to the superclass in its parameter order. It then clears the root's binding tag,
 * tags the root and requests a rebind. The only state shared by the rebind methods is the
 * lock-guarded dirty flag.
 */
package com.bd.ad.v.game.center.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.bd.ad.v.game.center.R;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

public class ViewFeedAdLoadingBindingImpl extends ViewFeedAdLoadingBinding {
    public static ChangeQuickRedirect changeQuickRedirect;

    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Fourteen ids fill slots 1 to 14 in order, from adViewParent to adClickLayout. Slot 0 is left
     * for the tagged root.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.adViewParent, 1);
        sViewsWithIds.put(R.id.ttMediaView, 2);
        sViewsWithIds.put(R.id.adCover, 3);
        sViewsWithIds.put(R.id.adCloseImg, 4);
        sViewsWithIds.put(R.id.tvDislike, 5);
        sViewsWithIds.put(R.id.adInfoLayout, 6);
        sViewsWithIds.put(R.id.tvAdName, 7);
        sViewsWithIds.put(R.id.ivAdIcon, 8);
        sViewsWithIds.put(R.id.adLabelLayout, 9);
        sViewsWithIds.put(R.id.ivAdLogo, 10);
        sViewsWithIds.put(R.id.tvAdLogo, 11);
        sViewsWithIds.put(R.id.adClickButton, 12);
        sViewsWithIds.put(R.id.tvAdDesc, 13);
        sViewsWithIds.put(R.id.adClickLayout, 14);
    }

    public ViewFeedAdLoadingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // A root of 15 slots covers index 0 for the root plus the 14 id slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, includedLayouts, sViewsWithIds));
    }
    private ViewFeedAdLoadingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order follows the superclass constructor, not slot order. For example, the
        // first argument is slot 12, adClickButton, cast to VShapeTextView, and the last is slot
        // 5, tvDislike. A cast fails at construction if the layout puts a different view type
        // under one of these ids.
        super(bindingComponent, root, 0
            , (com.bd.ad.v.game.center.common.view.shape.VShapeTextView) bindings[12]
            , (android.view.View) bindings[14]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (com.bd.ad.v.game.center.common.view.shape.VShapeLinearLayout) bindings[9]
            , (android.widget.FrameLayout) bindings[1]
            , (com.bd.ad.v.game.center.base.ui.NiceImageView) bindings[8]
            , (android.widget.ImageView) bindings[10]
            , (com.bytedance.msdk.api.format.TTMediaView) bindings[2]
            , (com.bd.ad.v.game.center.ad.view.FeedAdGroupView) bindings[0]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[7]
            , (com.bd.ad.v.game.center.common.view.shape.VShapeTextView) bindings[5]
            );
        // Slot 0 is the root view, so adGroupView is the same object as root; only its binding tag
        // needs clearing.
        this.adGroupView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // On an isSupported result the flags stay as they were and no rebind is requested.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16048).isSupported){
            return;
        }
        synchronized(this) {
                // The layout has no variables, so a single bit marks the whole binding as stale.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A nonzero value means a rebind is still outstanding; 0 appears only after
            // executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable exists, yet every id is reported as accepted.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so a change notification never marks the binding dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The value is captured and zeroed in one locked step; with no variables, nothing else
        // follows.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    /* Pending-rebind flags; cleared by executeBindings(). */
    private long mDirtyFlags = 0xffffFFFFffffFFFFL;
}
