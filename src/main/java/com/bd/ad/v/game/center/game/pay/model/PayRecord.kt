/*
 * Mutable payment record read by PayReporter.reportPay; orderTime defaults to the local time at
 * construction as yyyy-MM-dd HH:mm:ss, amount is held as text, and a null result adds no outcome
 * key.
 */
package com.bd.ad.v.game.center.game.pay.model

import android.os.Bundle

import com.bd.ad.v.game.center.common.hook.NEJ2CProtect

import java.text.SimpleDateFormat
import java.util.Date

@NEJ2CProtect
class PayRecord(
        var pkgName: String = "",
        var gameId: String = "",
        var gameName: String = "",
        var orderTime: String = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Date()),
        var amount: String = "",
        val channel: String = "",
        private val paySuccess: Boolean = false,
        var result: Boolean? = null,
        var vmPluginType: Bundle? = null
)
