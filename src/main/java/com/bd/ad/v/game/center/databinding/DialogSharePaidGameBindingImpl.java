/*
 * Binds a paid-game share layout built from several root views, with no variables and no observed
 * fields. It places eighteen mapped views into fields. Its only state is dirtyFlags: invalidateAll
 * sets it to 1 and requests a rebind, executeBindings resets it to 0, and hasPendingBindings
 * reports whether it is non-zero.
 */
package com.bd.ad.v.game.center.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.legacy.widget.Space;

import com.bd.ad.v.game.center.base.ui.NiceImageView;
import com.bd.ad.v.game.center.common.view.VMediumTextView;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

public class DialogSharePaidGameBindingImpl extends DialogSharePaidGameBinding {
    public static ChangeQuickRedirect quickRedirect;
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    private static final SparseIntArray viewIds = null;
    private long dirtyFlags;
    private final Space mboundView17;

    /**
     * Takes the layout's root views as an array. mapBindings fills 18 slots from their tags alone,
     * because the include and id tables are both null.
     */
    public DialogSharePaidGameBindingImpl(DataBindingComponent dataBindingComponent, View[] views) {
        this(dataBindingComponent, views, mapBindings(dataBindingComponent, views, 18, includedLayouts, viewIds));
    }

    private DialogSharePaidGameBindingImpl(DataBindingComponent dataBindingComponent, View[] views, Object[] objArr) {
        // Each index is the position the layout's tags assign. Index 17, a Space, has no
        // superclass field and is kept here as mboundView17.
        super(dataBindingComponent, views[0], 0, (NiceImageView) objArr[3], (ImageView) objArr[10], (NiceImageView) objArr[6], (AppCompatImageView) objArr[5], (NiceImageView) objArr[7], (TextView) objArr[8], (AppCompatImageView) objArr[0], (TextView) objArr[2], (VMediumTextView) objArr[1], (TextView) objArr[13], (TextView) objArr[11], (TextView) objArr[12], (VMediumTextView) objArr[4], (TextView) objArr[15], (TextView) objArr[16], (TextView) objArr[9], (View) objArr[14]);
        this.dirtyFlags = -1;
        // The tags serve only to locate views in mapBindings and are cleared once the views are
        // held in fields.
        this.gameIconImage.setTag(null);
        this.qrCodeImage.setTag(null);
        this.userAvatarImage.setTag(null);
        this.avatarFrameImage.setTag(null);
        this.coverImage.setTag(null);
        this.coverTitleText.setTag(null);
        this.mboundView17 = (Space) objArr[17];
        this.mboundView17.setTag(null);
        this.backgroundImage.setTag(null);
        this.gameDescText.setTag(null);
        this.gameNameText.setTag(null);
        this.qrTipText.setTag(null);
        this.priceText.setTag(null);
        this.originalPriceText.setTag(null);
        this.userNameText.setTag(null);
        this.footerTitleText.setTag(null);
        this.footerSubtitleText.setTag(null);
        this.coverDescText.setTag(null);
        this.dividerView.setTag(null);
        // Records this binding on every root view in the array.
        setRootTag(views);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 13995).isSupported) {
            return;
        }
        synchronized (this) {
            // Any non-zero value keeps hasPendingBindings true until executeBindings runs.
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            } else {
                return false;
            }
        }
    }

    @Override
    public boolean setVariable(int i, Object obj) {
        return true;
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        // Nothing is observed, so no field change marks this binding dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        // Only clears the flags; the views carry no bound expressions, so a rebind changes nothing
        // on screen.
        long j;
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
}
