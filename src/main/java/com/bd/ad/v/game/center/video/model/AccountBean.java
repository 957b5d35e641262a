package com.bd.ad.v.game.center.video.model;

import com.bd.ad.v.game.center.gamedetail.model.ReviewReplyModel;

/**
 * An account as the share endpoints return it: the same open id, nickname and avatar as a
 * review author.
 */
public class AccountBean extends ReviewReplyModel.ReplyBean.AccountBean {
}
