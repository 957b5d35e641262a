package com.bd.ad.v.game.center.event.comment

/**
 * What was deleted: type 0 is the whole thread, otherwise the post deletePostId.
 */
data class CommentDeleteBean(val type: Int, val deletePostId: Long)
