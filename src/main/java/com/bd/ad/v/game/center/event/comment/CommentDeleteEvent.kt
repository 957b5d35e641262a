package com.bd.ad.v.game.center.event.comment

/**
 * Posted after a comment delete, carrying what was deleted.
 */
data class CommentDeleteEvent(val bean: CommentDeleteBean)
