package com.bd.ad.v.game.center.community.detail.event;

/**
 * Posted when a comment was added to a thread, with the thread's new comment count.
 */
public class CommentPostedEvent {
    public String circleId;
    public String threadId;
    public String commentNum;
}
