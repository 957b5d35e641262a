package com.bd.ad.v.game.center.community.detail.event;

/**
 * A comment whose publishing failed, with its text.
 */
public class CommentPublishFailEvent {
    public String content;
}
