package com.bd.ad.v.game.center.message.adapter;

import android.widget.TextView;

import com.bd.ad.v.game.center.R;
import com.bd.ad.v.game.center.base.ui.NiceImageView;
import com.bd.ad.v.game.center.message.architecture.MessageCommonAdapter;
import com.bd.ad.v.game.center.message.bean.list.MessageDetailResponseBean;
import com.bd.ad.v.game.center.utils.BindingAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/** The list of replies to the user's posts and comments: who replied and what. */
public class ReplyMessageAdapter extends MessageCommonAdapter {

    public ReplyMessageAdapter() {
        this(R.layout.item_message_reply_layout);
    }

    protected ReplyMessageAdapter(int layoutId) {
        super(layoutId);
    }

    /** Who the message comes from; null when the server names no one. */
    protected MessageDetailResponseBean.AccountBean account(MessageDetailResponseBean.MessagesDetailBean item) {
        return item.getReply() == null ? null : item.getReply().otherAccount;
    }

    protected String content(MessageDetailResponseBean.MessagesDetailBean item) {
        return item.getReply() == null ? null : item.getReply().content;
    }

    @Override
    protected void convert(BaseViewHolder holder, MessageDetailResponseBean.MessagesDetailBean item) {
        MessageDetailResponseBean.AccountBean account = account(item);
        NiceImageView ivAvatar = holder.itemView.findViewById(R.id.iv_avatar);
        TextView tvNickname = holder.itemView.findViewById(R.id.tv_name);
        TextView tvContent = holder.itemView.findViewById(R.id.tv_content);
        BindingAdapter.loadNiceImage(ivAvatar, account == null ? null : account.avatar);
        tvNickname.setText(account == null ? null : account.nickname);
        tvContent.setText(content(item));
        bindAvatarClick(item, ivAvatar);
        bindNicknameClick(item, tvNickname);
        bindItemClick(holder, item);
        bindItemLongClick(holder, item, tvNickname, tvContent);
    }
}
