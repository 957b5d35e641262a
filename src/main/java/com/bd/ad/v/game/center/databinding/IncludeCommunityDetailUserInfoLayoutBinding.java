/*
 * Declares the views and bindable values shared by the reply-author layout: an avatar, a nickname
 * view and a container, plus a ReplyBean.AccountBean and a tag string that subclasses implement
 * setters for.
 */
package com.bd.ad.v.game.center.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.bd.ad.v.game.center.base.ui.NiceImageView;
import com.bd.ad.v.game.center.common.view.VMediumTextView;
import com.bd.ad.v.game.center.gamedetail.model.ReviewReplyModel;

public abstract class IncludeCommunityDetailUserInfoLayoutBinding extends ViewDataBinding {
    public final NiceImageView avatarView;
    public final LinearLayout containerLayout;
    public final VMediumTextView nicknameView;
    /**
     * Written by the subclass setter and read there when binding the avatar and nickname.
     */
    @Bindable
    protected ReviewReplyModel.ReplyBean.AccountBean replyAccount;
    @Bindable
    protected String tagText;

    /**
     * An implementation is expected to store the value and schedule a rebind; the Impl class below
     * does both.
     */
    public abstract void setReplyAccount(ReviewReplyModel.ReplyBean.AccountBean accountBean);

    public abstract void setTagText(String tagText);

    /**
     * The three views arrive already cast from the binding slots, avatar, nickname and then
     * container, and are final once set.
     */
    public IncludeCommunityDetailUserInfoLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, NiceImageView avatarView, VMediumTextView nicknameView, LinearLayout containerLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatarView = avatarView;
        this.nicknameView = nicknameView;
        this.containerLayout = containerLayout;
    }
}
