/*
 * Fills the video ad detail binding from its layout: one tagged root view plus thirty views found
 * by id, two of which are ViewStubs wrapped in ViewStubProxy. There are no variables or observed
 * fields, so invalidateAll only sets a dirty flag and requests a rebind. executeBindings clears
 * that flag and then runs the bindings of whichever stub layouts have been inflated, so those
 * nested layouts are refreshed with each pass of this one.
 */
package com.bd.ad.v.game.center.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import com.bd.ad.v.game.center.R;
import com.bd.ad.v.game.center.ad.view.FeedAdGroupView;
import com.bd.ad.v.game.center.base.ui.NiceImageView;
import com.bd.ad.v.game.center.base.ui.RoundedConstraintLayout;
import com.bd.ad.v.game.center.common.view.VMediumTextView12;
import com.bd.ad.v.game.center.common.view.shape.VShapeLinearLayout;
import com.bd.ad.v.game.center.common.view.shape.VShapeTextView;
import com.bd.ad.v.game.center.emoji.faceview.view.EmojiTextView;
import com.bd.ad.v.game.center.video.component.CommentLinearLayout;
import com.bd.ad.v.game.center.video.component.LikeLinearLayout;
import com.bd.ad.v.game.center.view.videoshop.layer.loading.DefaultLoadingView;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.msdk.api.format.TTMediaView;
import com.ss.android.videoshop.mediaview.VideoPatchLayout;

public class FragmentVideoAdDetailBindingImpl extends FragmentVideoAdDetailBinding {
    /**
     * Passed to the PatchProxy.proxy calls in invalidateAll and executeBindings; when a call
     * reports support, that method returns without running its body.
     */
    public static ChangeQuickRedirect hotfixRedirect;

    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray viewIdMap;
    /**
     * Nonzero means a pass is pending; it is read and written under this object's lock.
     */
    private long mDirtyFlags;

    static {
        includedLayouts = null;
        viewIdMap = new SparseIntArray();
        // Each id is put in a slot from 1 to 30; the root, found by its layout tag, takes slot 0.
        viewIdMap.put(R.id.adViewParent, 1);
        viewIdMap.put(R.id.adCover, 2);
        viewIdMap.put(R.id.adVideoPatchLayout, 3);
        viewIdMap.put(R.id.ttMediaView, 4);
        viewIdMap.put(R.id.adClickLayout, 5);
        viewIdMap.put(R.id.rootContainer, 6);
        viewIdMap.put(R.id.iv_author, 7);
        viewIdMap.put(R.id.ll_like, 8);
        viewIdMap.put(R.id.ll_comment, 9);
        viewIdMap.put(R.id.ivMore, 10);
        viewIdMap.put(R.id.ad_creative_layout_default, 11);
        // The two stub ids, here and at slot 18, yield ViewStub objects that the constructor wraps
        // in ViewStubProxy.
        viewIdMap.put(R.id.ad_creative_layout_small_top, 12);
        viewIdMap.put(R.id.tv_author, 13);
        viewIdMap.put(R.id.adLabelLayout, 14);
        viewIdMap.put(R.id.ivAdLogo, 15);
        viewIdMap.put(R.id.tvAdLogo, 16);
        viewIdMap.put(R.id.tv_content, 17);
        viewIdMap.put(R.id.ad_creative_layout_small_bottom, 18);
        viewIdMap.put(R.id.ad_creative_layout_big, 19);
        viewIdMap.put(R.id.adBigCloseImage, 20);
        viewIdMap.put(R.id.adBigGameImage, 21);
        viewIdMap.put(R.id.adBigNameText, 22);
        viewIdMap.put(R.id.adBigDesText, 23);
        viewIdMap.put(R.id.adBigScoreImage, 24);
        viewIdMap.put(R.id.adBigScoreText, 25);
        viewIdMap.put(R.id.adBigClickBtn, 26);
        viewIdMap.put(R.id.tv_play_time, 27);
        viewIdMap.put(R.id.adClickButton, 28);
        viewIdMap.put(R.id.adLoading, 29);
        viewIdMap.put(R.id.iv_play_icon, 30);
    }

    public FragmentVideoAdDetailBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 31 slots: the root plus the thirty ids mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, includedLayouts, viewIdMap));
    }

    private FragmentVideoAdDetailBindingImpl(DataBindingComponent bindingComponent, View root,
                                             Object[] bindings) {
        // Slots are handed over in constructor order, not slot order; for example slot 0, the
        // FeedAdGroupView root, is passed as adViewGroup after ttMediaView, and slot 26 comes
        // first as adBigClickBtn.
        super(bindingComponent, root, 0
                , (VShapeTextView) bindings[26]
                , (ImageView) bindings[20]
                , (TextView) bindings[23]
                , (NiceImageView) bindings[21]
                , (TextView) bindings[22]
                , (ImageView) bindings[24]
                , (TextView) bindings[25]
                , (VShapeTextView) bindings[28]
                , (View) bindings[5]
                , (ImageView) bindings[2]
                , (RoundedConstraintLayout) bindings[19]
                , (ConstraintLayout) bindings[11]
                , new ViewStubProxy((ViewStub) bindings[18])
                , new ViewStubProxy((ViewStub) bindings[12])
                , (VShapeLinearLayout) bindings[14]
                , (DefaultLoadingView) bindings[29]
                , (VideoPatchLayout) bindings[3]
                , (FrameLayout) bindings[1]
                , (ImageView) bindings[15]
                , (NiceImageView) bindings[7]
                , (ImageView) bindings[10]
                , (ImageView) bindings[30]
                , (CommentLinearLayout) bindings[9]
                , (LikeLinearLayout) bindings[8]
                , (ConstraintLayout) bindings[6]
                , (TTMediaView) bindings[4]
                , (FeedAdGroupView) bindings[0]
                , (TextView) bindings[16]
                , (VMediumTextView12) bindings[13]
                , (EmojiTextView) bindings[17]
                , (TextView) bindings[27]
        );
        // Nonzero from the start, so hasPendingBindings returns true even if invalidateAll is
        // skipped by the patch proxy.
        this.mDirtyFlags = -1L;
        // Tells each stub proxy which binding contains it, so a layout inflated from the stub is
        // bound as part of this binding.
        this.adCreativeLayoutSmallBottom.setContainingBinding(this);
        this.adCreativeLayoutSmallTop.setContainingBinding(this);
        // Clears the root's tag so it no longer carries the value that mapBindings used to find
        // it.
        this.adViewGroup.setTag((Object) null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        if (PatchProxy.proxy(new Object[0], this, hotfixRedirect, false, 14243).isSupported) {
            return;
        }
        synchronized (this) {
            // A single bit is enough, as there are no variables or fields to track separately.
            this.mDirtyFlags = 1L;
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
    public boolean setVariable(int variableId, Object variable) {
        // Accepts any variable id and ignores the value, because this layout declares no
        // variables.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no change ever marks the binding dirty through here.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        if (PatchProxy.proxy(new Object[0], this, hotfixRedirect, false, 14244).isSupported) {
            return;
        }
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // Cleared under the lock so a rebind requested after this point is kept for the next
            // pass.
            this.mDirtyFlags = 0;
        }
        // A stub not yet inflated has no binding and is skipped; once inflated, its bindings run
        // during every pass of this one.
        if (this.adCreativeLayoutSmallBottom.getBinding() != null) {
            executeBindingsOn(this.adCreativeLayoutSmallBottom.getBinding());
        }
        if (this.adCreativeLayoutSmallTop.getBinding() != null) {
            executeBindingsOn(this.adCreativeLayoutSmallTop.getBinding());
        }
    }
}
