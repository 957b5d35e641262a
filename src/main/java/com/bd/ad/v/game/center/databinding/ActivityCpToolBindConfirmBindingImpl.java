/*
 * Concrete binding for activity_cp_tool_bind_confirm that shows a game's logo and name.
 * setGameBean, or setVariable with BR.gameBean, stores the bean, raises dirty bit 0x1 and requests
 * a rebind; invalidateAll raises bit 0x2 instead. executeBindings then takes and clears the flags
 * under the lock. If either bit is set, it reads the logo and name from the bean and pushes them
 * into the image and text views in slots 3 and 4.
 */
package com.bd.ad.v.game.center.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.bd.ad.v.game.center.BR;

public class ActivityCpToolBindConfirmBindingImpl extends ActivityCpToolBindConfirmBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.cancel_btn, 1);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.choose_account_tv, 2);
    }
    private final android.widget.FrameLayout mboundView0;
    private final android.widget.ImageView mboundView3;
    private final android.widget.TextView mboundView4;

    public ActivityCpToolBindConfirmBindingImpl(@Nullable DataBindingComponent bindingComponent, View root) {
        // Five slots: the root at 0, the two id-mapped views at 1 and 2, and the logo image and
        // name text at 3 and 4. The last two have no id entry and are kept only in this class.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ActivityCpToolBindConfirmBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[1]
            , (android.view.View) bindings[2]
        );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
        // Any other id returns false. A value that is not a CTGameLogoBean fails the cast with
        // ClassCastException.
        if (BR.gameBean == variableId) {
            setGameBean((com.bd.ad.v.game.center.assist.model.CTGameLogoBean) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setGameBean(@Nullable com.bd.ad.v.game.center.assist.model.CTGameLogoBean gameBean) {
        this.mGameBean = gameBean;
        synchronized (this) {
            // Bit 0x1 records that the bean changed. The OR keeps any other pending bit, such as
            // 0x2 from invalidateAll.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.gameBean);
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
            // Snapshots and clears the flags under the lock. A setGameBean that arrives during
            // binding then sets a fresh bit and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.bd.ad.v.game.center.assist.model.CTGameLogoBean gameBean = mGameBean;
        String gameBeanLogo = null;
        String gameBeanName = null;
        // The mask 0x3 covers both bits. For example, a fresh setGameBean(null) leaves 0x1, and
        // 0x1 & 0x3 is nonzero, so both adapters still run with a null logo and name.
        if ((dirtyFlags & 0x3L) != 0) {
            if (gameBean != null) {
                // read gameBean.logo
                gameBeanLogo = gameBean.getLogo();
                // read gameBean.name
                gameBeanName = gameBean.getName();
            }
            com.bd.ad.v.game.center.utils.BindingAdapter.loadImage(this.mboundView3, gameBeanLogo);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, gameBeanName);
        }
    }

    private long mDirtyFlags = 0xffffffffffffffffL;
}
