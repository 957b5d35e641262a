/*
 * Binds a MineLocalGameBean to a list item in which only the icon view is data-driven: the bean's
 * image URL is passed to the shared image-loading adapter. Views are located once by mapBindings
 * and passed to the superclass. setVariable and setGameBean record a change as a bit in dirtyFlags
 * and request a rebind. executeBindings later snapshots and clears those bits before touching any
 * view. Each method that can change or apply state first offers the call to PatchProxy and returns
 * early when it reports support.
 */
package com.bd.ad.v.game.center.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.bd.ad.v.game.center.BR;
import com.bd.ad.v.game.center.R;
import com.bd.ad.v.game.center.base.imageloader.ImageLoadListener;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

public class ItemMineGameVirtualBindingImpl extends ItemMineGameVirtualBinding {

    /** PatchRedirect */
    public static ChangeQuickRedirect patchRedirect;

    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Maps view ids to slots in the bindings array. Slots 0 and 1 have no entry here; they are the
     * two views whose tags the constructor clears.
     */
    private static final android.util.SparseIntArray viewIdMap = new android.util.SparseIntArray();
    static {
        viewIdMap.put(R.id.tv_game_name, 2);
        viewIdMap.put(R.id.tv_play_time, 3);
        viewIdMap.put(R.id.tv_update_info, 4);
        viewIdMap.put(R.id.iv_operate, 5);
        viewIdMap.put(R.id.tv_open, 6);
        viewIdMap.put(R.id.tv_circle, 7);
    }

    // 0x1: bound bean changed, 0x2: full rebind requested
    private long dirtyFlags = -1L;

    public ItemMineGameVirtualBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 8 is the size of the bindings array, one slot for each index 0 through 7 read by the
        // private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, includedLayouts, viewIdMap));
    }
    private ItemMineGameVirtualBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observed local fields. None are registered, which matches
        // onFieldChange always returning false.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.bd.ad.v.game.center.base.ui.NiceImageView) bindings[1]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (com.bd.ad.v.game.center.common.view.VMediumTextView12) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        this.constraintLayout.setTag(null);
        this.gameIcon.setTag(null);
        setRootTag(root);
        // Sets the full-rebind bit so the first pass sets the icon even if no bean is ever
        // provided.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 15052).isSupported) {
            return;
        }
        synchronized(this) {
                // This assigns rather than ORs, so a pending 0x1 is replaced. executeBindings
                // masks with 0x3 and treats both bits alike, so the pending change is still
                // applied.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only BR.gameBean is accepted. Any other id leaves the state untouched and returns false.
        PatchProxyResult proxyResult= PatchProxy.proxy(new Object[]{variableId,variable}, this, patchRedirect, false, 15051);
        if(proxyResult.isSupported ){
            return (Boolean) proxyResult.result;
        }
        boolean variableSet = true;
        if (BR.gameBean == variableId) {
            setGameBean((com.bd.ad.v.game.center.mine.bean.MineLocalGameBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setGameBean(com.bd.ad.v.game.center.mine.bean.MineLocalGameBean GameBean) {
        if (PatchProxy.proxy(new Object[]{GameBean}, this, patchRedirect, false, 15053).isSupported) {
            return;
        }
        this.mGameBean = GameBean;
        synchronized(this) {
            // The bit is set before requestRebind so the scheduled pass sees it. Example: after
            // construction the field is 0x2, this makes it 0x3, and the next executeBindings loads
            // the new icon.
            dirtyFlags |= 0x1L;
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
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 15054).isSupported) {
            return;
        }
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear happen under one lock. A bean set on another thread after this
            // point raises a fresh bit and gets its own pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        com.bd.ad.v.game.center.mine.bean.MineLocalGameBean gameBean = this.mGameBean;
        java.lang.String gameBeanImgUrl = null;

        if ((dirtyFlags & 0x3L) != 0) {

            // With a null bean the URL stays null, and the loader is still called with that null.
            if(gameBean != null) {
                // read gameBean.imgUrl
                gameBeanImgUrl = gameBean.imgUrl;
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The four trailing arguments are all null, so only the URL varies from bean to bean.
            com.bd.ad.v.game.center.utils.BindingAdapter.loadImageWithOptions(this.gameIcon, gameBeanImgUrl, (Drawable) null, (Drawable) null, (String) null, (ImageLoadListener) null);
        }
    }
}
