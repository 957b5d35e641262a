/*
 * Implements the local-game item binding: the constructor pulls the root and seven id-mapped views
 * out of the layout and hands them to the superclass. setGameBean only stores the bean, without
 * touching mDirtyFlags or requesting a rebind. executeBindings only takes a snapshot of the flags
 * and clears them, so this class sets no view content from the bean. invalidateAll and setVariable
 * call PatchProxy.proxy first.
 */
package com.bd.ad.v.game.center.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.bd.ad.v.game.center.BR;
import com.bd.ad.v.game.center.R;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

public class ItemMineGameLocalBindingImpl extends ItemMineGameLocalBinding {

    public static ChangeQuickRedirect quickRedirect;

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Each entry maps a view id to its slot in the eight-slot array; slot 0 is the root, which
        // also serves as constraintLayout.
        sViewsWithIds.put(R.id.iv_game_icon, 1);
        sViewsWithIds.put(R.id.tv_game_name, 2);
        sViewsWithIds.put(R.id.tv_play_time, 3);
        sViewsWithIds.put(R.id.tv_update_info, 4);
        sViewsWithIds.put(R.id.iv_operate, 5);
        sViewsWithIds.put(R.id.tv_open, 6);
        sViewsWithIds.put(R.id.tv_circle, 7);
    }

    private long mDirtyFlags = -1L;

    public ItemMineGameLocalBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private ItemMineGameLocalBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order differs from the parameter order: operateIcon comes from slot 5,
        // circleText from 7, gameNameText from 2, openText from 6, playTimeText from 3 and
        // updateInfoText from 4, matching the id map above.
        super(bindingComponent, root, 0, (androidx.constraintlayout.widget.ConstraintLayout) bindings[0], (com.bd.ad.v.game.center.base.ui.NiceImageView) bindings[1], (android.widget.ImageView) bindings[5],
                (android.widget.TextView) bindings[7], (com.bd.ad.v.game.center.common.view.VMediumTextView12) bindings[2], (android.widget.TextView) bindings[6], (android.widget.TextView) bindings[3],
                (android.widget.TextView) bindings[4]
        );
        // initialize components
        this.constraintLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 15040).isSupported) return;
        synchronized (this) {
            // Bit 0x2 is the full-rebind bit, and the assignment replaces any other bits.
            mDirtyFlags = 2L;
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
    public boolean setVariable(int variableId, Object variable) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Integer(variableId), variable}, this, quickRedirect, false, 15039);
        if (proxyResult.isSupported) {
            return (boolean) proxyResult.result;
        }
        boolean variableSet = true;
        // A gameBean id goes to setGameBean; any other id returns false.
        if (BR.gameBean == variableId) {
            setGameBean((com.bd.ad.v.game.center.mine.bean.MineLocalGameBean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setGameBean(com.bd.ad.v.game.center.mine.bean.MineLocalGameBean GameBean) {
        // Assignment only: this call neither changes hasPendingBindings nor requests a rebind.
        this.mGameBean = GameBean;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // No view reads mGameBean here, so a pass just resets the flags to zero.
            mDirtyFlags = 0;
        }
    }
}
