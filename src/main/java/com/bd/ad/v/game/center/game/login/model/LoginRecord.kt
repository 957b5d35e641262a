/*
 * Mutable holder of one login's fields, read by LoginReporter.reportLogin; every field has a
 * default, and loginTime defaults to the local time at construction as yyyy-MM-dd HH:mm:ss.
 */
package com.bd.ad.v.game.center.game.login.model

import com.bd.ad.v.game.center.common.hook.NEJ2CProtect

import java.text.SimpleDateFormat
import java.util.Date

@NEJ2CProtect
class LoginRecord(
        var pkgName: String = "",
        var gameId: String = "",
        var gameName: String = "",
        var loginTime: String = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Date()),
        val channel: String = "",
        var result: Boolean? = null
)
