/*
 * Collects the nine views of the legal-info dialog layout. The static table gives each of eight
 * ids a slot from 1 to 8, and mapBindings fills a nine-slot array from the inflated tree with the
 * root FrameLayout at 0. The private constructor casts each slot into the matching parent field.
 * After tagging the root it requests one binding pass, which only clears the dirty flag.
 */
package com.bd.ad.v.game.center.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.bd.ad.v.game.center.BR;

public class DialogDownloadLegalInfoBindingImpl extends DialogDownloadLegalInfoBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots follow the parent's field order. For example, tv_permission maps to 6, so
        // bindings[6] is passed as tvPermission, the sixth view argument.
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.btn_close, 1);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.btn_download, 2);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.iv_icon, 3);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.tv_developer, 4);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.tv_game_name, 5);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.tv_permission, 6);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.tv_privacy, 7);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.tv_version, 8);
    }
    private final android.widget.FrameLayout mboundView0;

    public DialogDownloadLegalInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, View root) {
        // 9 is the root slot plus the eight mapped ids; the count must cover the highest slot, 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private DialogDownloadLegalInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Only slot 3 is cast to ImageView; every other child slot is a TextView.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
        );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
     * Set to all ones before the constructor body runs, then narrowed to 0x1 by invalidateAll;
     * executeBindings brings it to 0.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
