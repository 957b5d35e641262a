package com.bd.ad.v.game.center.exchange

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** Formats order times, which the server sends as epoch seconds. */
object ExchangeTimeHelper {

    @JvmStatic
    fun formatTime(epochSeconds: Long): String {
        return SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(Date(epochSeconds * 1000L))
    }
}
