/*
 * Binds a reply author's avatar and nickname from a ReplyBean.AccountBean and a separate tag
 * string into a text view kept in a private field. Each variable has its own dirty bit (1 for
 * tagText, 2 for replyAccount, 4 for invalidateAll), and executeBindings uses two masks so a
 * change to one variable rewrites only its own views. The setters store the value, set their bit
 * under the lock and request a rebind; executeBindings copies and clears the flags in one locked
 * step. Each method that binds or changes state first defers to PatchProxy with its own id and
 * skips its body when that reports supported.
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
import com.bd.ad.v.game.center.gamedetail.model.ReviewReplyModel;
import com.bd.ad.v.game.center.utils.BindingAdapter;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

public class IncludeCommunityDetailUserInfoLayoutBindingImpl extends IncludeCommunityDetailUserInfoLayoutBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Bit 1 is tagText, bit 2 is replyAccount and bit 4 is a full invalidation.
     */
    private long mDirtyFlags;
    /**
     * The root and the tag text view are kept here because the base class exposes no field for
     * them.
     */
    private final ConstraintLayout mboundView0;
    private final TextView mboundView3;

    public IncludeCommunityDetailUserInfoLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Five slots: 0 to 3 are the tagged root, avatar, nickname and tag text views, and 4 is
        // the container found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private IncludeCommunityDetailUserInfoLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (NiceImageView) bindings[1], (VMediumTextView) bindings[2], (LinearLayout) bindings[4]);
        this.mDirtyFlags = -1;
        // Cleared tags on the root, the tag text view, the avatar and the nickname view leave
        // their tags free; the container in slot 4 was found by id.
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.avatarView.setTag(null);
        this.nicknameView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 14312).isSupported) {
            return;
        }
        synchronized (this) {
            // Value 4 falls inside both masks in executeBindings (5 & 4 and 6 & 4 are nonzero), so
            // every view is rebound.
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
    public boolean setVariable(int variableId, Object variable) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Integer(variableId), variable}, this, patchRedirect, false, 14310);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        boolean variableSet = true;
        // Two ids are handled, tagText and replyAccount; any other id returns false, and a value
        // of the wrong type throws ClassCastException at its cast.
        if (BR.tagText == variableId) {
            setTagText((String) variable);
        } else if (BR.replyAccount == variableId) {
            setReplyAccount((ReviewReplyModel.ReplyBean.AccountBean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setTagText(String TagText) {
        if (PatchProxy.proxy(new Object[]{TagText}, this, patchRedirect, false, 14313).isSupported) {
            return;
        }
        // The value is stored outside the lock; only the flag is set inside it, and requestRebind
        // then schedules executeBindings.
        this.tagText = TagText;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.tagText);
        super.requestRebind();
    }

    @Override
    public void setReplyAccount(ReviewReplyModel.ReplyBean.AccountBean ReplyAccount) {
        if (PatchProxy.proxy(new Object[]{ReplyAccount}, this, patchRedirect, false, 14311).isSupported) {
            return;
        }
        this.replyAccount = ReplyAccount;
        synchronized (this) {
            // Bit 2 falls only within the mask of 6, so this setter alone leaves the tag text
            // untouched.
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(BR.replyAccount);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 14314).isSupported) {
            return;
        }
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        String tagText = this.tagText;
        ReviewReplyModel.ReplyBean.AccountBean replyAccount = this.replyAccount;
        // Example: after setTagText alone the flags are 1, so 5 & 1 = 1 and 6 & 1 = 0, and only
        // the tag text is written; after setReplyAccount alone they are 2, so 5 & 2 = 0 and 6 & 2
        // = 2, and only the avatar and nickname are written.
        long tagTextDirty = 5 & dirtyFlags;
        long replyAccountDirty = dirtyFlags & 6;
        String nickname;
        String avatar;
        // A null account, or a pass where only tagText changed, leaves nickname and avatar null;
        // they are written only when the replyAccount mask is set.
        if (replyAccountDirty != 0 && replyAccount != null) {
            nickname = replyAccount.getNickname();
            avatar = replyAccount.getAvatar();
        } else {
            nickname = null;
            avatar = null;
        }
        // The tag text is written from the field, null included, whenever bit 1 or 4 was set.
        if (tagTextDirty != 0) {
            TextViewBindingAdapter.setText(this.mboundView3, tagText);
        }
        if (replyAccountDirty != 0) {
            NiceImageView avatarView = this.avatarView;
            Drawable drawable = (Drawable) null;
            // Null is passed for both Drawable arguments, the String argument and the load
            // listener.
            BindingAdapter.loadImageWithOptions(avatarView, avatar, drawable, drawable, (String) null, (ImageLoadListener) null);
            TextViewBindingAdapter.setText(this.nicknameView, nickname);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // user_info_tag fills slot 4, which the constructor hands to the base class as
        // containerLayout.
        sparseIntArray.put(R.id.user_info_tag, 4);
    }
}
