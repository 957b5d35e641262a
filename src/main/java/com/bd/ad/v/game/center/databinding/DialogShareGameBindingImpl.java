/*
 * Binds a share-game dialog that is inflated as several root views, and pushes one GameDetailBean
 * into three of them. With no id table, mapBindings places the views by their binding tags in a
 * 14-slot array, and the private constructor casts the slots into the base fields and clears each
 * tag. setGameDetail, called directly or through setVariable with id 13, stores the bean, sets
 * flag 0 and schedules a rebind, while invalidateAll sets flag 1 instead. executeBindings takes
 * and clears the flags, and if either is set it reads the icon url, name and score null-safely and
 * writes them to the icon image and two text views.
 */
package com.bd.ad.v.game.center.databinding;

import android.view.View;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

public
class DialogShareGameBindingImpl extends DialogShareGameBinding {
    /**
     * PatchProxy is asked first by invalidateAll, setVariable, setGameDetail and executeBindings;
     * a supported result ends each of those calls early.
     */
    public static ChangeQuickRedirect patchRedirect;

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // With no id table, every bound view is found by its binding tag, so slot numbers come
        // from the layout's tags rather than from view ids.
        sViewsWithIds = null;
    }
    // views
    private final android.widget.ImageView mboundView0;

    public DialogShareGameBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View[] roots) {
        // 14 slots hold the image bound as mboundView0 in slot 0 and the 13 views passed to the
        // base class in slots 1 to 13.
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 14, sIncludes, sViewsWithIds));
    }

    private DialogShareGameBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // roots[0] becomes the base root. The cast order must match the base constructor's
        // parameters; for example slot 7 becomes closeImage and slot 2 becomes gameNameText.
        super(bindingComponent, roots[0], 0
        , (com.bd.ad.v.game.center.base.ui.NiceImageView) bindings[1]
        , (android.widget.ImageView) bindings[7]
        , (com.bd.ad.v.game.center.base.ui.NiceImageView) bindings[5]
        , (android.widget.LinearLayout) bindings[3]
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[9]
        , (com.bd.ad.v.game.center.common.view.VMediumTextView) bindings[2]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[12]
        , (android.widget.TextView) bindings[13]
        , (android.widget.TextView) bindings[6]
        , (android.view.View) bindings[11]
        );
        // Each view's binding tag is cleared once mapBindings has read it, so no view keeps its
        // tag.
        this.iconImage.setTag(null);
        this.closeImage.setTag(null);
        this.qrImage.setTag(null);
        this.contentLayout.setTag(null);
        this.mboundView0 = (android.widget.ImageView) bindings[0];
        this.mboundView0.setTag(null);
        this.appNamePrefixText.setTag(null);
        this.appVersionText.setTag(null);
        this.appDeveloperText.setTag(null);
        this.gameNameText.setTag(null);
        this.scoreText.setTag(null);
        this.tipsText.setTag(null);
        this.shareText.setTag(null);
        this.titleText.setTag(null);
        this.dividerView.setTag(null);
        // Stores this binding on every root view, not only on the first.
        setRootTag(roots);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 6128).isSupported) {
            return;
        }
        synchronized(this) {
                // Replaces the flags with flag 1, which belongs to no variable. The 0x3 mask in
                // executeBindings covers it, so the next pass reads the bean again.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // The int id is boxed for the proxy's argument array. A supported result supplies the
        // return value in place of the normal handling.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(variableId), variable}, this, patchRedirect, false, 6127);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // 13 is the id that setGameDetail also passes to notifyPropertyChanged. Any other id
        // leaves the binding unchanged and returns false.
        if (13 == variableId) {
            // The cast throws ClassCastException if a non-null object of another type is passed
            // for id 13.
            setGameDetail((com.bd.ad.v.game.center.gamedetail.model.GameDetailBean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setGameDetail(com.bd.ad.v.game.center.gamedetail.model.GameDetailBean GameDetail) {
        if (PatchProxy.proxy(new Object[]{GameDetail}, this, patchRedirect, false, 6129).isSupported) {
            return;
        }
        // A null bean is stored as it is; the next executeBindings then passes null url, name and
        // score to the views.
        this.mGameDetail = GameDetail;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners for property 13 are told first; the views only change later, when the
        // scheduled executeBindings runs.
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 6130).isSupported) {
            return;
        }
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and zeroed under the lock, so a setGameDetail call that arrives
            // during this pass sets a fresh flag and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // gameDetail
        com.bd.ad.v.game.center.gamedetail.model.GameDetailBean gameDetail = mGameDetail;
        // gameDetail.stat
        com.bd.ad.v.game.center.model.StatBean gameDetailStat = null;
        // gameDetail.icon
        com.bd.ad.v.game.center.model.ImageBean gameDetailIcon = null;
        // gameDetail.icon.url
        java.lang.String gameDetailIconUrl = null;
        // gameDetail.name
        java.lang.String gameDetailName = null;
        // gameDetail.stat.score
        java.lang.String gameDetailStatScore = null;

        // 0x3 covers flag 0 (a new bean) and flag 1 (invalidateAll). For example, after the
        // constructor's invalidateAll the flags are 0x2, and 0x2 & 0x3 is non-zero, so the first
        // pass reads the bean.
        if ((dirtyFlags & 0x3L) != 0) {



                // Each level is checked for null, so a missing bean, icon or stat leaves the
                // matching string null instead of throwing.
                if (gameDetail != null) {
                    // read gameDetail.icon
                    gameDetailIcon = gameDetail.getIcon();
                    // read gameDetail.stat
                    gameDetailStat = gameDetail.getStat();
                    // read gameDetail.name
                    gameDetailName = gameDetail.getName();
                }


                if (gameDetailIcon != null) {
                    // read gameDetail.icon.url
                    gameDetailIconUrl = gameDetailIcon.getUrl();
                }
                if (gameDetailStat != null) {
                    // read gameDetail.stat.score
                    gameDetailStatScore = gameDetailStat.getScore();
                }
        }
        // Same mask as above, so the views are written only on a pass that has just read the
        // values; with a null bean all three calls receive null.
        if ((dirtyFlags & 0x3L) != 0) {

            // Only the url is supplied; the placeholder, the error drawable, the priority and the
            // request options are all passed as null.
            com.bd.ad.v.game.center.utils.ImageUtils.loadImage(this.iconImage, gameDetailIconUrl, (android.graphics.drawable.Drawable)null, (android.graphics.drawable.Drawable)null, (com.bumptech.glide.Priority)null, (com.bumptech.glide.request.RequestOptions)null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.gameNameText, gameDetailName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.scoreText, gameDetailStatScore);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, since localFieldCount is 0. A change made inside the bean
        // therefore reaches the views only after setGameDetail or invalidateAll is called again.
        return false;
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): gameDetail
        flag 1 (0x2L): null
    flag mapping end*/
}
