/*
 * Binds a reserved-game list item by loading the MineLocalGameBean's imgUrl into the game icon
 * with a placeholder drawable. The name, reserve count, download button and circle text are only
 * located by id and passed to the superclass. setGameBean or setVariable stores the bean, sets bit
 * 0x1 and requests a rebind, while invalidateAll sets 0x2. executeBindings takes a snapshot of the
 * flags and clears them under lock, then reloads the icon when either bit is set. Most methods
 * call PatchProxy.proxy first and skip their own body when its result is supported.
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

public class ItemMineGameReserveBindingImpl extends ItemMineGameReserveBinding {

    public static ChangeQuickRedirect quickRedirect;

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * These ids map to slots 2 to 5, while slot 1 (the icon) and slot 0 (the root) are found
     * through their layout tags instead.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_game_name, 2);
        sViewsWithIds.put(R.id.tv_reserve_num, 3);
        sViewsWithIds.put(R.id.db_download, 4);
        sViewsWithIds.put(R.id.tv_circle, 5);
    }

    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    private long mDirtyFlags = -1L;

    public ItemMineGameReserveBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ItemMineGameReserveBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order is download button (slot 4), icon (1), circle text (5), name text (2)
        // and reserve count (3), matching the id map above.
        super(bindingComponent, root, 0, (com.bd.ad.v.game.center.view.DownloadButton) bindings[4], (com.bd.ad.v.game.center.base.ui.NiceImageView) bindings[1], (android.widget.TextView) bindings[5]
                , (com.bd.ad.v.game.center.common.view.VMediumTextView12) bindings[2], (android.widget.TextView) bindings[3]
        );
        // initialize components
        this.gameIcon.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 15045).isSupported) return;
        synchronized (this) {
            // Replaces any pending 0x1, but both bits pass the same 0x3 test, so the next bind
            // still runs.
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
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Integer(variableId), variable}, this, quickRedirect, false, 15044);
        if (proxyResult.isSupported) {
            return (boolean) proxyResult.result;
        }
        boolean variableSet = true;
        // Only the gameBean id is handled; any other id returns false and leaves the bean
        // unchanged.
        if (BR.gameBean == variableId) {
            setGameBean((com.bd.ad.v.game.center.mine.bean.MineLocalGameBean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setGameBean(com.bd.ad.v.game.center.mine.bean.MineLocalGameBean GameBean) {
        if (PatchProxy.proxy(new Object[]{GameBean}, this, quickRedirect, false, 15046).isSupported) return;
        // Stored before the flag is set, so a bind that sees 0x1 also sees the new bean.
        this.mGameBean = GameBean;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.gameBean);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 15047).isSupported) return;
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Reading and clearing together lets a concurrent setGameBean either join this pass or
            // keep its bit for the next one.
            mDirtyFlags = 0;
        }
        // gameBean
        com.bd.ad.v.game.center.mine.bean.MineLocalGameBean gameBean = mGameBean;
        // gameBean != null ? gameBean.imgUrl : null
        java.lang.String gameBeanImgUrl = null;

        // Example: after setGameBean on a fresh item the snapshot is 0x3, so imgUrl is read; with
        // a null bean the URL stays null.
        if ((dirtyFlags & 0x3L) != 0) {

            if (gameBean != null) {
                // read gameBean.imgUrl
                gameBeanImgUrl = gameBean.imgUrl;
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // getDrawableFromResource resolves the placeholder through the icon view's context.
            // Every bind passes the same null drawable and placeholder arguments, with no load
            // listener.
            com.bd.ad.v.game.center.utils.BindingAdapter.loadImageWithOptions(this.gameIcon, gameBeanImgUrl, (android.graphics.drawable.Drawable) null, getDrawableFromResource(gameIcon, R.drawable.placeholder_game_icon), (java.lang.String) null, (com.bd.ad.v.game.center.base.imageloader.ImageLoadListener) null);
        }
    }
}
