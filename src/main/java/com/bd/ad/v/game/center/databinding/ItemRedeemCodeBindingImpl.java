/*
 * Concrete binding for the redeem-code item. It maps eighteen id'd views, the root and one more
 * TextView into a 22-slot array, and shows the redeem code's name in that TextView. setRedeemCode
 * and invalidateAll set bits in mDirtyFlags and request a rebind. executeBindings takes and clears
 * the flags under the lock, then, if either bit is set, reads the name from the stored RedeemCode
 * and writes it to mboundView21. Bit 0x1 means the variable changed and bit 0x2 means a full
 * invalidate.
 */
package com.bd.ad.v.game.center.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.bd.ad.v.game.center.BR;

public class ItemRedeemCodeBindingImpl extends ItemRedeemCodeBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Id-to-slot table for mapBindings. Slot 0 goes to the root, and slot 21, the bound
        // TextView, has no id entry here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.avatar, 1);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.cl_redeem_code_detail, 3);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.container, 4);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.icon_avatar1, 5);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.icon_avatar2, 6);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.icon_avatar3, 7);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.icon_avatar4, 8);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.icon_avatar5, 9);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.is_receive_status, 10);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.key, 11);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.rv_invite_gift, 13);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.text_main, 14);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.text_sub, 15);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.tv_content, 16);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.tv_copy, 17);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.tv_detail, 18);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.tv_invite_gift_btn, 19);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.tv_receive, 20);
    }
    private final android.widget.FrameLayout mboundView0;
    /**
     * The TextView whose text is bound to the redeem code's name. It has no public field.
     */
    private final android.widget.TextView mboundView21;

    public ItemRedeemCodeBindingImpl(@Nullable DataBindingComponent bindingComponent, View root) {
        // 22 slots cover indices 0 to 21, the highest being the bound TextView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }

    private ItemRedeemCodeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.view.View) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.view.View) bindings[10]
            , (android.view.View) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[20]
        );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView21 = (android.widget.TextView) bindings[21];
        // Its layout tag is cleared once it has been captured, as with the root above.
        this.mboundView21.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the invalidate-all bit, distinct from the 0x1 that setRedeemCode sets.
            // executeBindings acts on either bit.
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
        // Only BR.redeemCode is accepted. The cast throws ClassCastException if an object of
        // another type is passed under that id.
        if (BR.redeemCode == variableId) {
            setRedeemCode((com.bd.ad.v.game.center.gamedetail.model.GameDetailBean.RedeemCode) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setRedeemCode(@Nullable com.bd.ad.v.game.center.gamedetail.model.GameDetailBean.RedeemCode redeemCode) {
        // The field is written before the dirty bit is set under the lock, so a rebind that
        // follows reads the new value.
        this.mRedeemCode = redeemCode;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies property listeners registered on this binding for BR.redeemCode.
        notifyPropertyChanged(BR.redeemCode);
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
            // Copying and zeroing under the lock means a setRedeemCode that arrives during the
            // view update sets a fresh bit and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.bd.ad.v.game.center.gamedetail.model.GameDetailBean.RedeemCode redeemCode = mRedeemCode;
        String redeemCodeName = null;
        // 0x3 covers both bits. After construction the flags are 0x2, and after setRedeemCode they
        // are 0x3; in both cases the text is rewritten. With 0 the view is left untouched.
        if ((dirtyFlags & 0x3L) != 0) {
            // A null redeem code leaves redeemCodeName null, and that null is passed to setText.
            if (redeemCode != null) {
                // read redeemCode.name
                redeemCodeName = redeemCode.getName();
            }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView21, redeemCodeName);
        }
    }

    /**
     * Initial all-ones value. The constructor's invalidateAll replaces it with 0x2.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
