/*
 * Binds a VideoInfoBean to the item_talent_video layout. The constructor maps the root, the
 * like_layout view (handed to the parent) and an ImageView and TextView without ids, then marks a
 * full refresh. setVideoInfo stores the bean, sets bit 0x1 and requests a rebind. executeBindings
 * takes and clears the bits under the lock, and when 0x1 or the refresh bit 0x2 is set, it loads
 * the cover URL into the image view and puts the bean's content text into the text view.
 */
package com.bd.ad.v.game.center.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.bd.ad.v.game.center.BR;

public class ItemTalentVideoBindingImpl extends ItemTalentVideoBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only like_layout has an id entry, taking slot 1; slots 2 and 3 hold the image and text
        // views that mapBindings finds without ids.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.like_layout, 1);
    }
    private final android.widget.FrameLayout mboundView0;
    private final android.widget.ImageView mboundView2;
    private final android.widget.TextView mboundView3;

    public ItemTalentVideoBindingImpl(@Nullable DataBindingComponent bindingComponent, View root) {
        // Four slots: root, like_layout, image view and text view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ItemTalentVideoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.bd.ad.v.game.center.video.component.LikeLinearLayout) bindings[1]
        );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the full-refresh bit, and 0x1 belongs to videoInfo.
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
        // Only BR.videoInfo is accepted; any other id returns false.
        if (BR.videoInfo == variableId) {
            setVideoInfo((com.bd.ad.v.game.center.video.model.VideoInfoBean) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setVideoInfo(@Nullable com.bd.ad.v.game.center.video.model.VideoInfoBean videoInfo) {
        this.mVideoInfo = videoInfo;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.videoInfo);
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
            // Taking a copy and zeroing under the lock lets a setVideoInfo that arrives mid-pass
            // set a new bit for the next rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.bd.ad.v.game.center.video.model.VideoInfoBean videoInfo = mVideoInfo;
        String videoCoverUrl = null;
        String videoInfoText = null;
        // Either bit 0x1 (setVideoInfo) or 0x2 (invalidateAll) triggers the writes; with both
        // clear, the views keep their current content.
        if ((dirtyFlags & 0x3L) != 0) {
            // If the bean is null, or its video, cover or content is missing, the matching value
            // stays null and is still passed to loadImage or setText; for example, a bean whose
            // video has no cover gives a null URL instead of a NullPointerException.
            if (videoInfo != null) {
                // read videoInfo.video.cover.url
                videoCoverUrl = videoInfo.getVideo() == null || videoInfo.getVideo().getCover() == null ? null : videoInfo.getVideo().getCover().getUrl();
                // read videoInfo.content.content
                videoInfoText = videoInfo.getContent() == null ? null : videoInfo.getContent().getContent();
            }
            com.bd.ad.v.game.center.utils.BindingAdapter.loadImage(this.mboundView2, videoCoverUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, videoInfoText);
        }
    }

    /**
     * Starts all ones, but the constructor's invalidateAll replaces it with 0x2.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
