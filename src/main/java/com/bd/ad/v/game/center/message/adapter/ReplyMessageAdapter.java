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
        super(R.layout.item_message_reply_layout);
    }

    @Override
    protected void convert(BaseViewHolder holder, MessageDetailResponseBean.MessagesDetailBean item) {
        MessageDetailResponseBean.ReplyBean reply = item.getReply();
        MessageDetailResponseBean.AccountBean account = reply == null ? null : reply.otherAccount;
        NiceImageView ivAvatar = holder.itemView.findViewById(R.id.iv_avatar);
        TextView tvNickname = holder.itemView.findViewById(R.id.tv_name);
        TextView tvContent = holder.itemView.findViewById(R.id.tv_content);
        BindingAdapter.loadNiceImage(ivAvatar, account == null ? null : account.avatar);
        tvNickname.setText(account == null ? null : account.nickname);
        tvContent.setText(reply == null ? null : reply.content);
        bindAvatarClick(item, ivAvatar);
        bindNicknameClick(item, tvNickname);
        bindItemClick(holder, item);
        bindItemLongClick(holder, item, tvNickname, tvContent);
    }
}
