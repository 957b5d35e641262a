package com.v.raltavan.model

/**
 * A video playback error: the player's code, its internal code and a message.
 */
class VideoErrorModel @JvmOverloads constructor(
    val code: Int,
    val internalCode: Int,
    val msg: String = ""
) {
    override fun toString(): String = "VideoErrorModel(code=$code, internalCode=$internalCode, msg=$msg)"
}
