/*
 * Binds one game-circle list item, where the GameCircle variable supplies the avatar image, the
 * name text and whether the focused icon is shown. setGameCircle or setVariable stores the model,
 * sets bit 0x1 in mDirtyFlags and requests a rebind, while invalidateAll sets bit 0x2.
 * executeBindings later takes a snapshot of those bits and clears them under the same lock, and it
 * pushes values to the views only when either bit is set. Most methods first call PatchProxy.proxy
 * and skip their own body when its result reports isSupported.
 */
package com.bd.ad.v.game.center.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.bd.ad.v.game.center.BR;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

public class ItemMineGameCircleBindingImpl extends ItemMineGameCircleBinding {

    /**
     * Shared by every instance and passed to each PatchProxy.proxy call together with a per-method
     * integer.
     */
    public static ChangeQuickRedirect quickRedirect;

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * Starts with every bit set, so the binding counts as pending from creation; the constructor's
     * invalidateAll call then replaces it with 0x2.
     */
    private long mDirtyFlags = -1L;

    public ItemMineGameCircleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings collects four views: the root at index 0 and the three tagged children at 1
        // to 3. sViewsWithIds is null because no view here is found by id alone.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ItemMineGameCircleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts fix which index feeds which field: index 1 is the avatar, 2 the focused icon
        // and 3 the name text, so any change to the indices must keep these in step.
        super(bindingComponent, root, 0, (androidx.constraintlayout.utils.widget.ImageFilterView) bindings[1], (android.widget.ImageView) bindings[2], (android.widget.TextView) bindings[3]
        );
        // initialize components
        this.avatarView.setTag(null);
        // Each setTag(null) clears the tag that mapBindings used to locate that view.
        this.focusedIcon.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.nameText.setTag(null);
        // Stores the binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Marks everything dirty and schedules the first executeBindings, so the item shows its
        // initial state even before a GameCircle is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 15022).isSupported) return;
        synchronized (this) {
            // Assigns rather than ORs, which drops a pending 0x1; executeBindings tests both bits
            // through the 0x3 mask, so the next pass still binds everything.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Nonzero after any invalidateAll or setter call, and stays so until executeBindings
            // clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Integer(variableId), variable}, this, quickRedirect, false, 15021);
        if (proxyResult.isSupported) {
            return (boolean) proxyResult.result;
        }
        boolean variableSet = true;
        // Only the gameCircle id is handled; any other id returns false and stores nothing.
        if (BR.gameCircle == variableId) {
            setGameCircle((com.bd.ad.v.game.center.community.model.GameCircle) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setGameCircle(com.bd.ad.v.game.center.community.model.GameCircle GameCircle) {
        if (PatchProxy.proxy(new Object[]{GameCircle}, this, quickRedirect, false, 15023).isSupported) return;
        // The field is written before the flag is set, so a bind that sees bit 0x1 also sees the
        // new model.
        this.mGameCircle = GameCircle;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.gameCircle);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false because the super constructor was given zero local fields, so no observed
        // field exists to report.
        return false;
    }

    @Override
    public void executeBindings() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 15024).isSupported) return;
        long dirtyFlags = 0;
        synchronized (this) {
            // Reading and clearing in one synchronized block means a setter that runs during
            // binding either lands in this snapshot or leaves its bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // gameCircle
        com.bd.ad.v.game.center.community.model.GameCircle gameCircle = mGameCircle;
        // gameCircle.getIcon()
        com.bd.ad.v.game.center.api.bean.ImageBean gameCircleIcon = null;
        // gameCircle.getName()
        java.lang.String gameCircleName = null;
        // gameCircle.getAccount_stat().isFocused()
        boolean followedGameCircleGet = false;
        // gameCircle.getAccount_stat()
        com.bd.ad.v.game.center.community.model.GameCircle.AccountStatBean accountStat = null;

        // Mask 0x3 covers the setter bit 0x1 and the invalidate bit 0x2. Example: a fresh item
        // holds 0x2, setGameCircle adds 0x1 to give 0x3, and one pass binds both changes.
        if ((dirtyFlags & 0x3L) != 0) {

            if (gameCircle != null) {
                // read gameCircle.getIcon()
                gameCircleIcon = gameCircle.getIcon();
                // read gameCircle.getAccount_stat()
                accountStat = gameCircle.getAccount_stat();
                // read gameCircle.getName()
                gameCircleName = gameCircle.getName();
            }

            // The null checks chain, so with a null GameCircle or a null account_stat,
            // followedGameCircleGet stays false.
            if (accountStat != null) {
                // read gameCircle.getAccount_stat().isFocused()
                followedGameCircleGet = accountStat.isFocused();

            }

            if ((dirtyFlags & 0x3L) != 0) {
                if (followedGameCircleGet) {
                    // Records on the local copy which branch the focused test took, 0x8 for
                    // focused and 0x4 otherwise; mDirtyFlags itself is untouched.
                    dirtyFlags |= 0x8L;
                } else {
                    dirtyFlags |= 0x4L;
                }
            }

        }

        if ((dirtyFlags & 0x3L) != 0) {
            com.bd.ad.v.game.center.utils.BindingAdapter.setImageBeanWithDrawable(this.avatarView, gameCircleIcon, (android.graphics.drawable.Drawable) null, (java.lang.String) null, (com.bd.ad.v.game.center.base.imageloader.ImageLoadListener) null);
            // A focused circle hides the icon with GONE and every other case shows it. A null
            // model therefore shows the icon, sets a null name and passes a null icon bean to the
            // image adapter.
            this.focusedIcon.setVisibility((followedGameCircleGet) ? android.view.View.GONE : android.view.View.VISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, gameCircleName);
        }
    }
}
