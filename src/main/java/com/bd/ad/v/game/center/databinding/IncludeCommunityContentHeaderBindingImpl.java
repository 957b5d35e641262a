/*
 * Fills a community post header from a CommunityHomeListBean: the author's avatar and nickname,
 * the create-time string, and the content view through CommunityHeaderBinder.setContent.
 * setCommunityHome stores the bean, sets dirty bit 1 and requests a rebind, while invalidateAll
 * sets bit 2 instead. executeBindings takes and clears the flags under the object lock and, when
 * either bit is set, reads the bean and writes all four views. mDirtyFlags is the only shared
 * state and is always touched inside synchronized (this). invalidateAll, setVariable,
 * setCommunityHome and executeBindings each first ask PatchProxy with their own method id and skip
 * their body when the result is supported.
 */
package com.bd.ad.v.game.center.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.bd.ad.v.game.center.BR;
import com.bd.ad.v.game.center.R;
import com.bd.ad.v.game.center.base.imageloader.ImageLoadListener;
import com.bd.ad.v.game.center.base.ui.NiceImageView;
import com.bd.ad.v.game.center.common.view.VMediumTextView;
import com.bd.ad.v.game.center.community.bean.home.CommunityHomeListBean;
import com.bd.ad.v.game.center.community.home.adapter.CommunityHeaderBinder;
import com.bd.ad.v.game.center.community.view.EllipsizeEndCompatTextView;
import com.bd.ad.v.game.center.model.AuthorBean;
import com.bd.ad.v.game.center.utils.BindingAdapter;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

public class IncludeCommunityContentHeaderBindingImpl extends IncludeCommunityContentHeaderBinding {
    public static ChangeQuickRedirect patchRedirect;
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Bit 1 marks a new communityHome and bit 2 a full invalidation; zero means no bind is
     * pending.
     */
    private long mDirtyFlags;

    public IncludeCommunityContentHeaderBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Six binding slots: 0 is the root, 1 to 4 are the views cast in the next constructor, and
        // 5 is filled by id through sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private IncludeCommunityContentHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (NiceImageView) bindings[1], (ConstraintLayout) bindings[0], (LinearLayout) bindings[5], (EllipsizeEndCompatTextView) bindings[4], (VMediumTextView) bindings[2], (TextView) bindings[3]);
        // Setting -1 turns on every bit, so the binding starts dirty even if invalidateAll below
        // returns early through PatchProxy.
        this.mDirtyFlags = -1;
        // The tags that mapping read on these views are cleared, and setRootTag then ties the root
        // view to this binding.
        this.avatarView.setTag(null);
        this.rootLayout.setTag(null);
        this.contentView.setTag(null);
        this.nicknameView.setTag(null);
        this.createTimeView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 14286).isSupported) {
            return;
        }
        synchronized (this) {
            // This is an assignment, not an OR, so a pending bit 1 is dropped; bit 2 alone still
            // passes the mask of 3 in executeBindings, so the bean is rebound anyway.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until executeBindings clears the flags, and true again after
            // each setter or invalidateAll call.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Integer(variableId), variable}, this, patchRedirect, false, 14285);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        boolean variableSet = true;
        // Only BR.communityHome is accepted; any other id returns false and changes nothing. A
        // value that is not a CommunityHomeListBean fails the cast with ClassCastException.
        if (BR.communityHome == variableId) {
            setCommunityHome((CommunityHomeListBean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setCommunityHome(CommunityHomeListBean CommunityHome) {
        if (PatchProxy.proxy(new Object[]{CommunityHome}, this, patchRedirect, false, 14284).isSupported) {
            return;
        }
        // The field is written outside the lock; only the flag update is synchronized.
        this.mCommunityHome = CommunityHome;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        // notifyPropertyChanged informs observers of this binding, and requestRebind schedules
        // executeBindings instead of running it on the spot.
        notifyPropertyChanged(BR.communityHome);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 14287).isSupported) {
            return;
        }
        long dirtyFlags;
        synchronized (this) {
            // Copying and clearing in one locked step means a setter that runs during this pass
            // sets its bit again and triggers another bind instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        CommunityHomeListBean communityHome = this.mCommunityHome;
        // Example: after setCommunityHome the flags are 1 and 1 & 3 = 1, so the views update;
        // after invalidateAll they are 2 and 2 & 3 = 2, same result.
        long communityHomeDirty = dirtyFlags & 3;
        String createTimeString;
        String nickname;
        String avatar;
        if (communityHomeDirty != 0) {
            AuthorBean author;
            // A null bean or a null author gives null nickname, avatar and time, and these nulls
            // are still pushed to the views below rather than skipped.
            if (communityHome != null) {
                createTimeString = communityHome.getCreateTimeString();
                author = communityHome.getAuthor();
            } else {
                createTimeString = null;
                author = null;
            }
            if (author != null) {
                nickname = author.getNickname();
                avatar = author.getAvatar();
            } else {
                nickname = null;
                avatar = null;
            }
        } else {
            createTimeString = null;
            nickname = null;
            avatar = null;
        }
        if (communityHomeDirty != 0) {
            NiceImageView avatarView = this.avatarView;
            Drawable drawable = (Drawable) null;
            BindingAdapter.loadImageWithOptions(avatarView, avatar, drawable, drawable, (String) null, (ImageLoadListener) null);
            // setContent receives the whole bean, null included, rather than a field taken from
            // it.
            CommunityHeaderBinder.setContent(this.contentView, communityHome);
            TextViewBindingAdapter.setText(this.nicknameView, nickname);
            TextViewBindingAdapter.setText(this.createTimeView, createTimeString);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // Maps layout_user_tag to slot 5 so mapBindings finds that view by its id.
        sparseIntArray.put(R.id.layout_user_tag, 5);
    }
}
