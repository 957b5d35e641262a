/*
 * Binds a dialog that links a sub game to its parent game. A DownloadedGameInfo supplies the sub
 * game's icon and name, and a ParentGameInfo supplies the parent's. The setters store the object,
 * set bit 0 or bit 1, notify listeners and request a rebind; invalidateAll sets bit 2.
 * executeBindings takes and clears the bits under the lock, then updates each pair of views only
 * when its own bit or the full-invalidation bit is set. The title, animation and tip views are
 * mapped to fields but never written here.
 */
package com.bd.ad.v.game.center.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.bd.ad.mira.virtual.floating.widget.FixLottieAnimationView;
import com.bd.ad.v.game.center.BR;
import com.bd.ad.v.game.center.R;
import com.bd.ad.v.game.center.base.imageloader.ImageLoadListener;
import com.bd.ad.v.game.center.base.ui.NiceImageView;
import com.bd.ad.v.game.center.common.view.VMediumTextView12;
import com.bd.ad.v.game.center.common.view.shape.VShapeTextView;
import com.bd.ad.v.game.center.downloadcenter.model.DownloadedGameInfo;
import com.bd.ad.v.game.center.downloadcenter.model.ParentGameInfo;
import com.bd.ad.v.game.center.utils.BindingAdapter;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

public class DialogSubGameLinkLayoutBindingImpl extends DialogSubGameLinkLayoutBinding {
    public static ChangeQuickRedirect quickRedirect;
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    private static final SparseIntArray viewIds = new SparseIntArray();
    // Bit 0: downloaded game, bit 1: parent game, bit 2: full invalidation
    private long mDirtyFlags;
    private final ConstraintLayout mboundView0;

    static {
        // These three views have no binding tag and are found by id at indexes 5 to 7; indexes 0
        // to 4 of the 8-slot array come from tags.
        viewIds.put(R.id.dialog_sub_game_link_title, 5);
        viewIds.put(R.id.dialog_sub_game_link_lottie, 6);
        viewIds.put(R.id.dialog_sub_game_link_tip_tv, 7);
    }

    public DialogSubGameLinkLayoutBindingImpl(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 8, includedLayouts, viewIds));
    }

    private DialogSubGameLinkLayoutBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // The superclass parameter order differs from the index order: the animation view at index
        // 6 comes first, and the tip view at 7 and the title at 5 come last.
        super(dataBindingComponent, view, 0, (FixLottieAnimationView) objArr[6], (TextView) objArr[2], (TextView) objArr[4], (NiceImageView) objArr[3], (NiceImageView) objArr[1], (VShapeTextView) objArr[7], (VMediumTextView12) objArr[5]);
        // All bits are set so the binding is pending even if invalidateAll returns early through
        // the patch proxy.
        this.mDirtyFlags = -1;
        this.subGameNameText.setTag(null);
        this.parentGameNameText.setTag(null);
        this.parentGameIconImage.setTag(null);
        this.subGameIconImage.setTag(null);
        this.mboundView0 = (ConstraintLayout) objArr[0];
        this.mboundView0.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // When the patch proxy handles the call, the body is skipped, and the same holds for the
        // other guarded methods.
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 14009).isSupported) {
            return;
        }
        synchronized (this) {
            // Replaces any earlier bits; bit 2 is in both masks used by executeBindings.
            this.mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int i, Object obj) {
        boolean z;
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Integer(i), obj}, this, quickRedirect, false, 14007);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        // BR.gameInfo is the id for the downloaded game info. Any id other than it and
        // BR.parentGameInfo returns false without touching state.
        if (BR.gameInfo == i) {
            setDownloadedGameInfo((DownloadedGameInfo) obj);
        } else if (BR.parentGameInfo == i) {
            setParentGameInfo((ParentGameInfo) obj);
        } else {
            z = false;
            return z;
        }
        z = true;
        return z;
    }

    @Override
    public void setDownloadedGameInfo(DownloadedGameInfo downloadedGameInfo) {
        if (PatchProxy.proxy(new Object[]{downloadedGameInfo}, this, quickRedirect, false, 14010).isSupported) {
            return;
        }
        // The object is stored before its bit is set, so the rebind that follows reads the new
        // value.
        this.downloadedGameInfo = downloadedGameInfo;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        // Listeners are notified first, then requestRebind schedules executeBindings.
        notifyPropertyChanged(BR.gameInfo);
        super.requestRebind();
    }

    @Override
    public void setParentGameInfo(ParentGameInfo parentGameInfo) {
        if (PatchProxy.proxy(new Object[]{parentGameInfo}, this, quickRedirect, false, 14008).isSupported) {
            return;
        }
        this.parentGameInfo = parentGameInfo;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(BR.parentGameInfo);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long j;
        String str;
        String str2;
        String str3;
        String str4;
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 14011).isSupported) {
            return;
        }
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        DownloadedGameInfo downloadedGameInfo = this.downloadedGameInfo;
        ParentGameInfo parentGameInfo = this.parentGameInfo;
        // Mask 5 is bit 0 plus bit 2. For example, setParentGameInfo alone leaves the flags at 2,
        // so j2 is 0 and the sub game views keep their current text and image.
        long j2 = 5 & j;
        // If the bit is set but the object is null, both strings stay null and are still passed to
        // the sub game views below.
        if (j2 != 0 && downloadedGameInfo != null) {
            str = downloadedGameInfo.getIconUrl();
            str2 = downloadedGameInfo.getName();
        } else {
            str2 = null;
            str = null;
        }
        // Mask 6 is bit 1 plus bit 2. After invalidateAll, flags of 4 make both masks non-zero, so
        // all four views update.
        long j3 = j & 6;
        if (j3 != 0 && parentGameInfo != null) {
            str4 = parentGameInfo.getGameName();
            str3 = parentGameInfo.getIconUrl();
        } else {
            str4 = null;
            str3 = null;
        }
        // The writes depend only on the mask, not on whether the object is non-null.
        if (j2 != 0) {
            TextViewBindingAdapter.setText(this.subGameNameText, str2);
            BindingAdapter.loadImageWithOptions(this.subGameIconImage, str, (Drawable) null, (Drawable) null, (String) null, (ImageLoadListener) null);
        }
        if (j3 != 0) {
            TextViewBindingAdapter.setText(this.parentGameNameText, str4);
            // Image loading passes only the URL, with the remaining four arguments null.
            BindingAdapter.loadImageWithOptions(this.parentGameIconImage, str3, (Drawable) null, (Drawable) null, (String) null, (ImageLoadListener) null);
        }
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        // No observables are registered, so field changes never mark this binding dirty.
        return false;
    }
}
