package com.bd.ad.v.game.center.video.model

import java.io.Serializable

/**
 * What a comment page is opened for: the thread, the floor and post to show, and the values its
 * events report. Ids left at -1 mean "none".
 */
class CommentEntryBean : Serializable {
    var threadId: Long = -1L
    var postId: Long = -1L
    var floorPostId: Long = -1L
    var authorId: String? = null
    var gameId: Long? = null
    var gameName: String? = null
    var tabName: String? = null
    var channelId: Long? = null
    var fakeGameReportInfo: HashMap<String, String>? = null
    var reports: HashMap<String, String>? = null

    override fun toString(): String =
        "CommentEntryBean(threadId=$threadId, postId=$postId, floorPostId=$floorPostId, authorId=$authorId)"

    companion object {
        private const val serialVersionUID = 1L
    }
}
