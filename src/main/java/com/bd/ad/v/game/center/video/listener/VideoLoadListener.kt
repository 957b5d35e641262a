/*
 * Reports a loaded like bean, or a failure code and message.
 */
package com.bd.ad.v.game.center.video.listener

interface VideoLoadListener {
    fun onLoadSuccess(likeBean: com.bd.ad.v.game.center.video.model.LikeBean?)
    fun onLoadFailed(code: Int, msg: String?)
}
