/*
 * Pairs a request result with its comment, plus an optional post model that defaults to null.
 */
package com.bd.ad.v.game.center.event.comment

import com.bd.ad.v.game.center.video.model.CommentBean
import com.bd.ad.v.game.center.video.model.PostItemModel

class CommentEvent(
    val result: RequestResult,
    val commentBean: CommentBean,
    val postItemModel: PostItemModel? = null
)
