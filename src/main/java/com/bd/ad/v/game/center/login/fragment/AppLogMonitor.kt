/*
 * Forwards each event the one-key login SDK reports through IOnekeyMonitor to
 * AppLogReporter.reportSdkEvent, passing option and data unchanged, nulls included.
 */
package com.bd.ad.v.game.center.login.fragment

import com.bd.ad.v.game.center.applog.AppLogReporter
import com.bytedance.sdk.account.platform.onekey.IOnekeyMonitor
import org.json.JSONObject

/**
 * 一键登录日志监控器
 */
object AppLogMonitor : IOnekeyMonitor {
    override fun onEvent(option: String?, data: JSONObject?) {
        AppLogReporter.reportSdkEvent(option, data)
    }
}
