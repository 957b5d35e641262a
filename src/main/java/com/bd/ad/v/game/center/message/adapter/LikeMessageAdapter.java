package com.bd.ad.v.game.center.message.adapter;

import android.widget.TextView;

import com.bd.ad.v.game.center.R;
import com.bd.ad.v.game.center.base.ui.NiceImageView;
import com.bd.ad.v.game.center.message.architecture.MessageCommonAdapter;
import com.bd.ad.v.game.center.message.bean.list.MessageDetailResponseBean;
import com.bd.ad.v.game.center.utils.BindingAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/** The list of likes of the user's posts and comments: who liked what. */
public class LikeMessageAdapter extends MessageCommonAdapter {

    public LikeMessageAdapter() {
        super(R.layout.item_message_likes_layout);
    }

    @Override
    protected void convert(BaseViewHolder holder, MessageDetailResponseBean.MessagesDetailBean item) {
        MessageDetailResponseBean.LikeBean like = item.getLike();
        MessageDetailResponseBean.AccountBean account = like == null ? null : like.account;
        NiceImageView ivAvatar = holder.itemView.findViewById(R.id.iv_avatar);
        TextView tvNickname = holder.itemView.findViewById(R.id.tv_name);
        TextView tvContent = holder.itemView.findViewById(R.id.tv_content);
        BindingAdapter.loadNiceImage(ivAvatar, account == null ? null : account.avatar);
        tvNickname.setText(account == null ? null : account.nickname);
        tvContent.setText(like == null ? null : like.content);
        bindAvatarClick(item, ivAvatar);
        bindNicknameClick(item, tvNickname);
        bindItemClick(holder, item);
        bindItemLongClick(holder, item, tvNickname, tvContent);
    }
}
