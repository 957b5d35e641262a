/*
 * Formats an epoch-millisecond time with the given pattern, building a new SimpleDateFormat per
 * call.
 */
package com.ss.ugc.android.editor.base.thread

import java.text.SimpleDateFormat
import java.util.Locale

object DateFormatUtil {
    fun format2(time: Long, pattern: String): String {
        val format = SimpleDateFormat(pattern, Locale.CHINA)
        return format.format(time)
    }
}
