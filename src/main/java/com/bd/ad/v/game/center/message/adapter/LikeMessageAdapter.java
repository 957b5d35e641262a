package com.bd.ad.v.game.center.message.adapter;

import com.bd.ad.v.game.center.R;
import com.bd.ad.v.game.center.message.bean.list.MessageDetailResponseBean;

/** The list of likes of the user's posts and comments: who liked what, in the rows of the replies. */
public class LikeMessageAdapter extends ReplyMessageAdapter {

    public LikeMessageAdapter() {
        super(R.layout.item_message_likes_layout);
    }

    @Override
    protected MessageDetailResponseBean.AccountBean account(MessageDetailResponseBean.MessagesDetailBean item) {
        return item.getLike() == null ? null : item.getLike().account;
    }

    @Override
    protected String content(MessageDetailResponseBean.MessagesDetailBean item) {
        return item.getLike() == null ? null : item.getLike().content;
    }
}
