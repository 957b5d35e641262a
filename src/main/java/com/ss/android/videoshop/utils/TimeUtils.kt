package com.ss.android.videoshop.utils

import java.util.Locale

/**
 * Play times as text ("mm:ss", or "h:mm:ss" from an hour on) and as a share of the length.
 */
object TimeUtils {

    @JvmStatic
    fun secondsToTimer(seconds: Long): String {
        val total = if (seconds < 0) 0 else seconds
        val hours = total / 3600
        val minutes = total % 3600 / 60
        val secs = total % 60
        return if (hours > 0) {
            String.format(Locale.US, "%d:%02d:%02d", hours, minutes, secs)
        } else {
            String.format(Locale.US, "%02d:%02d", minutes, secs)
        }
    }

    @JvmStatic
    fun milliSecondsToTimer(milliSeconds: Long): String = secondsToTimer(milliSeconds / 1000)

    /** 0 to 100; 0 when the length is not known. */
    @JvmStatic
    fun timeToPercent(position: Long, duration: Long): Int = timeToFloatPercent(position, duration).toInt()

    /** 0 to 100; 0 when the length is not known. */
    @JvmStatic
    fun timeToFloatPercent(position: Long, duration: Long): Float {
        if (duration <= 0) {
            return 0f
        }
        return (position.coerceIn(0, duration) * 100f / duration)
    }

    @JvmStatic
    fun timeToFloatPercent(position: Int, duration: Int): Float = timeToFloatPercent(position.toLong(), duration.toLong())
}
