/*
 * Binds the review-list title row, whose only variable is a review title string shown in
 * allReviewTextTv. setReviewTitle, or setVariable with BR.ac, stores the string, sets dirty bit 1
 * and asks for a rebind; invalidateAll sets bit 2 instead. executeBindings copies and clears the
 * bits under the lock, then writes the title into the text view when either bit was set.
 */
package com.bd.ad.v.game.center.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.bd.ad.v.game.center.R;
import com.bd.ad.v.game.center.common.view.VMediumTextView;
import com.bd.ad.v.game.center.BR;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

public class LayoutCommunityDetailReviewListTitleBindingImpl extends LayoutCommunityDetailReviewListTitleBinding {
    public static ChangeQuickRedirect quickRedirect;
    /**
     * The layout has no included layouts, so mapBindings receives null for them.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;
    /**
     * Root ConstraintLayout taken from slot 0. It is held only here and is not one of the
     * superclass's public fields.
     */
    private final ConstraintLayout mboundView0;

    static {
        // Slots 2 to 6 are the id'd views. Slot 1, allReviewTextTv, is not in this id map; it is
        // the view whose tag the constructor clears.
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.all_review_divider, 2);
        sparseIntArray.put(R.id.all_review_text, 3);
        sparseIntArray.put(R.id.all_review_order_ll, 4);
        sparseIntArray.put(R.id.all_review_order_tv, 5);
        sparseIntArray.put(R.id.all_review_order_ic, 6);
    }

    @Override // com.bd.ad.v.game.center.databinding.LayoutCommunityDetailReviewListTitleBinding
    public void setReviewTitle(String reviewTitle) {
        if (PatchProxy.proxy(new Object[]{reviewTitle}, this, quickRedirect, false, 15395).isSupported) {
            return;
        }
        // The field is written before the dirty bit is set, so the next executeBindings reads the
        // new value.
        this.mReviewTitle = reviewTitle;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        // Notifies observers of the BR.ac property before scheduling the rebind.
        notifyPropertyChanged(BR.ac);
        super.requestRebind();
    }

    public LayoutCommunityDetailReviewListTitleBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 7 is the slot count: the root, the title text in slot 1, and the five id'd views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private LayoutCommunityDetailReviewListTitleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0 means nothing observable is bound, which is why onFieldChange always
        // returns false.
        super(bindingComponent, root, 0, (View) bindings[2], (TextView) bindings[1], (AppCompatImageView) bindings[6], (LinearLayout) bindings[4], (TextView) bindings[5], (VMediumTextView) bindings[3]);
        // invalidateAll below replaces this -1 with 2; either value makes the first pass write the
        // title.
        this.mDirtyFlags = -1;
        this.allReviewTextTv.setTag((Object) null);
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        this.mboundView0 = constraintLayout;
        constraintLayout.setTag((Object) null);
        setRootTag(root);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 15394).isSupported) {
            return;
        }
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero bit means a pass is pending; there is no included binding to ask.
            return this.mDirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Integer(variableId), variable}, this, quickRedirect, false, 15393);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        // For BR.ac, a value that is not a String throws ClassCastException at the cast; any other
        // id returns false.
        if (BR.ac == variableId) {
            setReviewTitle((String) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        long dirtyFlags;
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 15396).isSupported) {
            return;
        }
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        String reviewTitle = this.mReviewTitle;
        // Mask 3 covers both bits. After setReviewTitle the flags are 1, and after invalidateAll
        // they are 2; since 1 & 3 and 2 & 3 are both nonzero, the text is set. With flags 0 the
        // view is left alone.
        if ((dirtyFlags & 3) != 0) {
            // A null title is passed through unchanged to the adapter.
            TextViewBindingAdapter.setText(this.allReviewTextTv, reviewTitle);
        }
    }
}
