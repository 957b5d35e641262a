package com.bd.ad.v.game.center.event.comment

/**
 * Posted when the comment count of a thread changes.
 */
data class CommentCountEvent(val count: Int, val threadId: Long)
