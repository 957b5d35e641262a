package com.bd.ad.v.game.center.video.model

/**
 * A comment being sent. Type 0 comments on the thread itself; any other type replies inside a
 * floor.
 */
class CommentBean(
    var type: Int = 0
)
