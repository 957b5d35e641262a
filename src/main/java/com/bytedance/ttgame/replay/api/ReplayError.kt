package com.bytedance.ttgame.replay.api

/**
 * Outcome codes of screen recording as reported to the recording client.
 */
enum class ReplayError(private val code: Int, private val msg: String) {
    NO_ERROR(0, "no error"),
    OTHER_ERROR(1, "other error"),
    NEED_WRITE_PERMISSION(2, "write permission needed"),
    START_MEDIA_PROJECT_ACTIVITY_ERROR(3, "screen capture request failed"),
    USER_REJECT(4, "user rejected screen capture"),
    DISPLAY_INTERRUPT_ERROR(5, "recording interrupted by the system recorder");

    fun toCode(): Int = code

    fun toMsg(): String = msg

    companion object {
        /** The entry with this code; throws for an unknown code. */
        @JvmStatic
        fun fromCode(code: Int): ReplayError = values().firstOrNull { it.code == code }
            ?: throw IllegalArgumentException("unknown replay error code $code")
    }
}
