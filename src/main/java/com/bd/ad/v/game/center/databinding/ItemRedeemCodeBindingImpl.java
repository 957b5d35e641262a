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
        sIncludes = new ViewDataBinding.IncludedLayouts(21);
        sIncludes.setIncludes(0, new String[] {"item_redeem_code"}, new int[] {2}, new int[] {com.bd.ad.v.game.center.R.layout.item_redeem_code});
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
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.redeem_code, 12);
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

    public ItemRedeemCodeBindingImpl(@Nullable DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }

    private ItemRedeemCodeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[1]
            , (com.bd.ad.v.game.center.databinding.ItemRedeemCodeBinding) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.view.View) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.view.View) bindings[10]
            , (android.view.View) bindings[11]
            , (android.view.View) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[20]
        );
        setContainedBinding(this.binding);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        binding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (binding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        binding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local fields are the included bindings; any change of one marks its flag.
        if (localFieldId >= 0 && localFieldId < 1 && fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 1L << localFieldId;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(binding);
    }

    private long mDirtyFlags = 0xffffffffffffffffL;
}
