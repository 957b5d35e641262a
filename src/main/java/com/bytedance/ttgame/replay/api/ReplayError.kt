package com.bytedance.ttgame.replay.api

/**
 * Outcome codes of screen recording as reported to the recording client.
 */
enum class ReplayError(private val code: Int) {
    NO_ERROR(0),
    OTHER_ERROR(1),
    NEED_WRITE_PERMISSION(2),
    START_MEDIA_PROJECT_ACTIVITY_ERROR(3),
    USER_REJECT(4);

    fun toCode(): Int = code
}
