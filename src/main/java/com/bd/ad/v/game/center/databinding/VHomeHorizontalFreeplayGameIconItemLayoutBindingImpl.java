/*
 * Binds one free-play game icon item to a GameSummaryBean. setGameSummary stores the bean, marks
 * bit 0x1 and requests a rebind; executeBindings later loads the bean's icon into the icon view at
 * high priority and writes its name. No observable fields are registered, so only setGameSummary
 * or invalidateAll cause a new pass. The only mutable state is the dirtyFlags word, guarded by the
 * instance lock.
 */
package com.bd.ad.v.game.center.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bd.ad.v.game.center.R;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

public class VHomeHorizontalFreeplayGameIconItemLayoutBindingImpl extends VHomeHorizontalFreeplayGameIconItemLayoutBinding {
    /**
     * Static hotfix redirect handle used by every proxy check in this class.
     */
    public static ChangeQuickRedirect patchRedirect4;

    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray viewIdMap;

    /**
     * Bits 0x1 (game summary) and 0x2 (full refresh); it starts with all bits set, and
     * invalidateAll resets it to 0x2.
     */
    private long dirtyFlags = -1L;
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    public VHomeHorizontalFreeplayGameIconItemLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Five slots: the root at 0, the icon and name at 1 and 2 from binding tags, and the
        // background icon and label at 3 and 4 from viewIdMap.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includedLayouts, viewIdMap));
    }

    static {
        // There are no included layouts; only the two views without binding tags need id lookups.
        includedLayouts = null;
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.game_icon_bg, 3);
        viewIdMap.put(R.id.tv_freeplay_game_label, 4);
    }

    private VHomeHorizontalFreeplayGameIconItemLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0 because nothing is observed, which is why onFieldChange can
        // always return false.
        super(bindingComponent, root, 0
                , (com.bd.ad.v.game.center.base.ui.NiceImageView) bindings[3]
                , (com.bd.ad.v.game.center.base.ui.NiceImageView) bindings[1]
                , (android.widget.TextView) bindings[2]
                , (android.widget.ImageView) bindings[4]
        );
        this.gameIcon.setTag(null);
        // The root ConstraintLayout is kept in a private field because the base class declares no
        // field for it.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.gameName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect4, false, 7394).isSupported) {
            return;
        }
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // There is no proxy check here; it reports pending work whenever any flag bit is still
        // set.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{variableId, variable}, this, patchRedirect4, false, 7393);
        if (proxy.isSupported) {
            return (boolean) proxy.result;
        }

        boolean variableSet = true;
        // Accepts only variable id 31, routed to setGameSummary; other ids return false.
        if (31 == variableId) {
            setGameSummary((com.bd.ad.v.game.center.model.GameSummaryBean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setGameSummary(com.bd.ad.v.game.center.model.GameSummaryBean GameSummary) {
        if (PatchProxy.proxy(new Object[]{GameSummary}, this, patchRedirect4, false, 7395).isSupported) {
            return;
        }
        // Stores the bean before setting 0x1 and requesting a rebind, so the pass reads the new
        // value.
        this.mGameSummary = GameSummary;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero local fields no observer is ever registered, so this always returns false.
        return false;
    }

    @Override
    public void executeBindings() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect4, false, 7396).isSupported) {
            return;
        }
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String gameSummaryName = null;
        com.bd.ad.v.game.center.model.ImageBean gameSummaryIcon = null;
        com.bd.ad.v.game.center.model.GameSummaryBean gameSummary = mGameSummary;

        // Either 0x1 or 0x2 (mask 0x3) triggers the update; with a null bean, the name and icon
        // stay null and are still written to the views.
        if ((dirtyFlags & 0x3L) != 0) {


                if (gameSummary != null) {
                    // read gameSummary.name
                    gameSummaryName = gameSummary.getName();
                    // read gameSummary.icon
                    gameSummaryIcon = gameSummary.getIcon();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Loads the icon with no placeholder drawable, high priority and no extra request
            // options.
            com.bd.ad.v.game.center.utils.ImageUtils.loadImage(this.gameIcon, gameSummaryIcon, (Drawable) null, Priority.HIGH, (RequestOptions) null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.gameName, gameSummaryName);
        }
    }

    /* flag mapping
        flag 0 (0x1L): gameSummary
        flag 1 (0x2L): null
    flag mapping end*/
}
