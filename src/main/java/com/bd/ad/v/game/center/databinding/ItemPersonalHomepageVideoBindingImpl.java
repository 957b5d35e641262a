/*
 * Binds one video item on the personal homepage: a card root, a cover image and a like layout
 * taken from a three-slot view array. setVideoInfo stores the bean, sets dirty bit 1 and requests
 * a rebind, and invalidateAll sets bit 2. executeBindings takes and clears the bits under the lock
 * and, when either bit is set, follows video info to video to cover to get an ImageBean for the
 * cover view. A missing link anywhere in that chain yields a null ImageBean, which is passed along
 * with the placeholder drawables.
 */
package com.bd.ad.v.game.center.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;

import com.bd.ad.v.game.center.BR;
import com.bd.ad.v.game.center.R;
import com.bd.ad.v.game.center.api.bean.ImageBean;
import com.bd.ad.v.game.center.base.imageloader.ImageLoadListener;
import com.bd.ad.v.game.center.model.VideoBean;
import com.bd.ad.v.game.center.utils.BindingAdapter;
import com.bd.ad.v.game.center.video.component.LikeLinearLayout;
import com.bd.ad.v.game.center.video.model.VideoInfoBean;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

public class ItemPersonalHomepageVideoBindingImpl extends ItemPersonalHomepageVideoBinding {
    public static ChangeQuickRedirect quickRedirect;
    /**
     * This item has no included layouts.
     */
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    private static final SparseIntArray viewIdMap;
    private final CardView coverCard;
    private long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdMap = sparseIntArray;
        // ll_like has no bound expression and is located by id at slot 2; slot 0 (the card root)
        // and slot 1 (the cover) are bound views.
        sparseIntArray.put(R.id.ll_like, 2);
    }

    public ItemPersonalHomepageVideoBindingImpl(DataBindingComponent dataBindingComponent, View view) {
        // 3 is the size of the view array that mapBindings returns.
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 3, includedLayouts, viewIdMap));
    }

    private ItemPersonalHomepageVideoBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // 0 local fields means nothing here is observed, which is why onFieldChange always returns
        // false.
        super(dataBindingComponent, view, 0, (ImageView) objArr[1], (LikeLinearLayout) objArr[2]);
        // -1 marks every bit; invalidateAll then narrows the flags to bit 2.
        this.mDirtyFlags = -1L;
        this.ivCover.setTag(null);
        CardView cardView = (CardView) objArr[0];
        this.coverCard = cardView;
        cardView.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 15128).isSupported) {
            return;
        }
        synchronized (this) {
            // Bit 2 means rebind everything; with bit 1 from setVideoInfo it forms mask 3 in
            // executeBindings.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int i, Object obj) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Integer(i), obj}, this, quickRedirect, false, 15127);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        // Only the BR.videoInfoBean id belongs to this layout; any other id returns false.
        if (BR.videoInfoBean != i) {
            return false;
        }
        setVideoInfo((VideoInfoBean) obj);
        return true;
    }

    @Override // com.bd.ad.v.game.center.databinding.ItemPersonalHomepageVideoBinding
    public void setVideoInfo(VideoInfoBean videoInfoBean) {
        if (PatchProxy.proxy(new Object[]{videoInfoBean}, this, quickRedirect, false, 15129).isSupported) {
            return;
        }
        this.mVideoInfo = videoInfoBean;
        synchronized (this) {
            // Bit 1 falls under mask 3, so the next pass reloads the cover image.
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.videoInfoBean);
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int i, Object obj, int i2) {
        // No observable fields are registered, so a field change never dirties this binding.
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        VideoBean videoBean;
        ImageBean imageBean;
        long j;
        VideoBean.CoverBean coverBean;
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 15130).isSupported) {
            return;
        }
        synchronized (this) {
            // Clearing under the lock lets a setVideoInfo call made during the pass set a new bit
            // for the next pass.
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        VideoInfoBean videoInfoBean = this.mVideoInfo;
        // Mask 3 is bit 1 (video info set) or bit 2 (invalidate all).
        if ((j & 3) != 0) {
            if (videoInfoBean != null) {
                videoBean = videoInfoBean.getVideo();
            } else {
                videoBean = null;
            }
            if (videoBean != null) {
                coverBean = videoBean.getCover();
            } else {
                coverBean = null;
            }
            if (coverBean != null) {
                imageBean = coverBean.toImageBean();
            } else {
                imageBean = null;
            }
        } else {
            imageBean = null;
        }
        if ((j & 3) != 0) {
            // Passes the drawable ic_video_placeholder and a drawable built from the color
            // v_hex_1c1c1c together with the cover ImageBean, which may be null.
            BindingAdapter.setImageBeanWithDrawables(this.ivCover, imageBean, getDrawableFromResource(this.ivCover, R.drawable.ic_video_placeholder), Converters.convertColorToDrawable(getColorFromResource(this.ivCover, R.color.v_hex_1c1c1c)), (String) null, (ImageLoadListener) null);
        }
    }
}
