/*
 * Formats a value held in ten-thousandths as a two-decimal string.
 */
package com.bd.ad.v.game.center.utils

import java.math.RoundingMode
import java.text.DecimalFormat
import kotlin.jvm.JvmStatic

object PercentFormatter {
    @JvmStatic
    fun formatRatio(value: Int) : String {
        val df = DecimalFormat("0.00")
        // FLOOR rounds downward, so 12345 gives "1.23" and -12345 gives "-1.24".
        df.roundingMode = RoundingMode.FLOOR
        return df.format(value.toDouble() / 10000)
    }
}
