/*
 * Binds the community header using two dirty bits: 0x1 for a new headerBean and 0x2 for
 * invalidate-all. setHeaderBean or invalidateAll sets a bit and requests a rebind. executeBindings
 * takes and clears the bits under the lock, then copies name, interactive info, focus state and
 * game icon from the bean into the five mapped views.
 */
package com.bd.ad.v.game.center.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.bd.ad.v.game.center.BR;

public class IncludeCommunityHeaderBindingImpl extends IncludeCommunityHeaderBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each view id maps to its slot in the array that mapBindings fills; slot 0 is kept for
        // the root, so the ids start at 1.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.follow_button, 1);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.game_action_button, 2);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.game_icon, 3);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.game_name, 4);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.interactive_info, 5);
    }
    private final android.widget.FrameLayout mboundView0;

    public IncludeCommunityHeaderBindingImpl(@Nullable DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private IncludeCommunityHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
        );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 stands for a full refresh. Because executeBindings tests 0x3, this bit alone
            // makes every view update, even when no bean has been set.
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
        // Only the headerBean id is accepted. A value of another type fails the cast with a
        // ClassCastException, and any other id returns false.
        if (BR.headerBean == variableId) {
            setHeaderBean((com.bd.ad.v.game.center.community.bean.home.CommunityHeaderBean) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setHeaderBean(@Nullable com.bd.ad.v.game.center.community.bean.home.CommunityHeaderBean headerBean) {
        this.mHeaderBean = headerBean;
        synchronized (this) {
            // ORs the bit in, so a pending 0x2 from invalidateAll is kept.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.headerBean);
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
            // Copies and zeroes the flags under the lock, so a bit set while the work below runs
            // stays for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.bd.ad.v.game.center.community.bean.home.CommunityHeaderBean headerBean = mHeaderBean;
        String headerBeanName = null;
        String interactiveInfoString = null;
        com.bd.ad.v.game.center.api.bean.ImageBean gameIcon = null;
        int followVisibility = View.VISIBLE;
        // 0x3 covers both bits. Flags 0x1 after setHeaderBean or 0x2 after invalidateAll each give
        // a nonzero result and refresh the views, while flags 0 skip all writes.
        if ((dirtyFlags & 0x3L) != 0) {
            if (headerBean != null) {
                // read headerBean.name
                headerBeanName = headerBean.name;
                // read headerBean.interactiveInfoString
                interactiveInfoString = headerBean.getInteractiveInfoString();
                // read headerBean.isFocused: a followed circle hides the follow button
                followVisibility = headerBean.getIsFocused() ? View.GONE : View.VISIBLE;
                // read headerBean.game.icon
                com.bd.ad.v.game.center.model.GameSummaryBean game = headerBean.getGame();
                if (game != null) {
                    gameIcon = game.getIcon();
                }
            }
            // The this. prefix is needed because the local gameIcon hides the view field of the
            // same name.
            com.bd.ad.v.game.center.utils.BindingAdapter.setImageBean(this.gameIcon, gameIcon);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.gameName, headerBeanName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.interactiveInfo, interactiveInfoString);
            // Example: isFocused true gives GONE, so the follow button disappears; a null bean
            // keeps it VISIBLE.
            this.followButton.setVisibility(followVisibility);
        }
    }

    private long mDirtyFlags = 0xffffffffffffffffL;
}
