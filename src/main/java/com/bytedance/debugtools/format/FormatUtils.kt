/*
 * Stateless formatters for debug display: clock times with milliseconds, plus byte counts in
 * decimal or binary units.
 */
package com.bytedance.debugtools.format

import java.util.Date
import kotlin.jvm.JvmStatic
import kotlin.math.ln

object FormatUtils {

    @JvmStatic
    fun formatDateTime(date: Date): String? {
        // %tT gives HH:MM:SS, %tL gives three-digit milliseconds and %tF gives the year-month-day
        // date.
        val dateFormat = String.format(
            "%tT %tL %tF",
            date,
            date,
            date
        )
        return dateFormat
    }

    @JvmStatic
    fun formatTime(date: Date): String? {
        return String.format("%tT %tL", date, date)
    }

    /**
     * 格式化大小显示，si 为 true 时按 1000 进位，否则按 1024 进位
     */
    @JvmStatic
    fun formatByteSize(bytes: Long, si: Boolean): String? {
        val unit = if (si) 1000 else 1024
        if (bytes < unit) return "$bytes B"
        // exp picks the unit power. With 1536 bytes and si false, ln1536/ln1024 ≈ 1.06, which
        // truncates to 1, giving prefix Ki and the result 1.5 KiB.
        val exp = (ln(bytes.toDouble()) / ln(unit.toDouble())).toInt()
        val pre = (if (si) "kMGTPE" else "KMGTPE")[exp - 1].toString() + if (si) "" else "i"
        return String.format("%.1f %sB", bytes / Math.pow(unit.toDouble(), exp.toDouble()), pre)
    }

}
