/*
 * Binds a tips dialog that shows a game's icon and name from a GameDownloadModel, and a title,
 * content and two button texts from a TipsInfo. Each setter stores its object, sets its own dirty
 * bit, notifies property listeners and requests a rebind; invalidateAll sets the full-invalidation
 * bit instead. executeBindings takes and clears the bits under the lock, then masks them so that
 * only the views tied to a changed object are updated, or all of them after a full invalidation.
 * Nothing is observed, so changes inside the model objects reach the views only when a setter or
 * invalidateAll is called again.
 */
package com.bd.ad.v.game.center.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.bd.ad.v.game.center.BR;
import com.bd.ad.v.game.center.R;
import com.bd.ad.v.game.center.base.imageloader.ImageLoadListener;
import com.bd.ad.v.game.center.base.ui.NiceImageView;
import com.bd.ad.v.game.center.clean.model.TipsInfo;
import com.bd.ad.v.game.center.common.view.VMediumTextView;
import com.bd.ad.v.game.center.downloadcenter.model.GameDownloadModel;
import com.bd.ad.v.game.center.utils.BindingAdapter;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

public class DialogSpaceTipsCommonBindingImpl extends DialogSpaceTipsCommonBinding {
    public static ChangeQuickRedirect quickRedirect;
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    private static final SparseIntArray viewIds = new SparseIntArray();
    private final CardView mboundView0;
    // Bit 0: download model, bit 1: tips info, bit 2: full invalidation
    private long mDirtyFlags;

    static {
        // The close icon has no binding tag, so it is found by id and stored at index 7 of the
        // 8-slot array; indexes 0 to 6 come from tags.
        viewIds.put(R.id.dialog_iv_close, 7);
    }

    public DialogSpaceTipsCommonBindingImpl(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 8, includedLayouts, viewIds));
    }

    private DialogSpaceTipsCommonBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        super(dataBindingComponent, view, 0, (TextView) objArr[6], (ImageView) objArr[7], (NiceImageView) objArr[3], (TextView) objArr[5], (TextView) objArr[2], (TextView) objArr[4], (VMediumTextView) objArr[1]);
        // All bits are set so the binding is pending even if invalidateAll returns early through
        // the patch proxy.
        this.mDirtyFlags = -1;
        this.positiveText.setTag(null);
        this.gameIconImage.setTag(null);
        this.negativeText.setTag(null);
        this.contentText.setTag(null);
        this.gameNameText.setTag(null);
        this.titleText.setTag(null);
        this.mboundView0 = (CardView) objArr[0];
        this.mboundView0.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // When the patch proxy handles the call, the body is skipped. The other methods with this
        // check behave the same way and return proxy.result where they have a value.
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 14000).isSupported) {
            return;
        }
        synchronized (this) {
            // Assigning 4 replaces bits 0 and 1. Both masks in executeBindings include bit 2, so
            // every view is refreshed.
            this.mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            } else {
                return false;
            }
        }
    }

    @Override
    public boolean setVariable(int i, Object obj) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Integer(i), obj}, this, quickRedirect, false, 13999);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        boolean z = true;
        // BR.gameInfo is the id for the download model. Any id other than it and BR.tipsInfo
        // returns false and changes nothing.
        if (BR.gameInfo == i) {
            setDownloadModel((GameDownloadModel) obj);
        } else if (BR.tipsInfo == i) {
            setTipsInfo((TipsInfo) obj);
        } else {
            z = false;
        }
        return z;
    }

    @Override
    public void setDownloadModel(GameDownloadModel gameDownloadModel) {
        if (PatchProxy.proxy(new Object[]{gameDownloadModel}, this, quickRedirect, false, 14001).isSupported) {
            return;
        }
        // The field is written before the dirty bit, so executeBindings, which reads the fields
        // after taking the bits, sees the new model.
        this.downloadModel = gameDownloadModel;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        // Listeners of BR.gameInfo are told first. requestRebind then schedules executeBindings
        // rather than running it at once.
        notifyPropertyChanged(BR.gameInfo);
        super.requestRebind();
    }

    @Override
    public void setTipsInfo(TipsInfo tipsInfo) {
        if (PatchProxy.proxy(new Object[]{tipsInfo}, this, quickRedirect, false, 14002).isSupported) {
            return;
        }
        this.tipsInfo = tipsInfo;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(BR.tipsInfo);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long j;
        String str;
        String str2;
        String str3;
        String str4;
        String str5;
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 14003).isSupported) {
            return;
        }
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        GameDownloadModel gameDownloadModel = this.downloadModel;
        TipsInfo tipsInfo = this.tipsInfo;
        // Mask 5 is bit 0 plus bit 2, so the icon and name rebind when the model was set or on
        // full invalidation. For example, after only setTipsInfo the flags are 2, so 5 & 2 = 0 and
        // the game views are left as they are.
        long j2 = 5 & j;
        String str6 = null;
        if (j2 != 0) {
            // A null model yields a null icon and name, which are still passed to the views below.
            if (gameDownloadModel != null) {
                str = gameDownloadModel.getAppIcon();
                str6 = gameDownloadModel.getGameName();
            } else {
                str = null;
            }
        } else {
            str = null;
        }
        // Mask 6 is bit 1 plus bit 2 and covers the four TipsInfo texts: flags 2 give 2 and flags
        // 4 give 4, both non-zero.
        long j3 = j & 6;
        if (j3 != 0) {
            if (tipsInfo != null) {
                str5 = tipsInfo.getNegativeText();
                str3 = tipsInfo.getTitle();
                str4 = tipsInfo.getPositiveText();
                str2 = tipsInfo.getContent();
            } else {
                str4 = null;
                str3 = null;
                str2 = null;
                str5 = null;
            }
        } else {
            str4 = null;
            str3 = null;
            str2 = null;
            str5 = null;
        }
        // Text setters run only when their mask matched, so the views of an unchanged object are
        // not touched.
        if (j3 != 0) {
            TextViewBindingAdapter.setText(this.positiveText, str4);
            TextViewBindingAdapter.setText(this.negativeText, str5);
            TextViewBindingAdapter.setText(this.contentText, str2);
            TextViewBindingAdapter.setText(this.titleText, str3);
        }
        if (j2 != 0) {
            // The icon URL goes through the project's image loader, with the other four arguments
            // null.
            BindingAdapter.loadImageWithOptions(this.gameIconImage, str, (Drawable) null, (Drawable) null, (String) null, (ImageLoadListener) null);
            TextViewBindingAdapter.setText(this.gameNameText, str6);
        }
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        // No observables are registered, so field changes never mark this binding dirty.
        return false;
    }
}
