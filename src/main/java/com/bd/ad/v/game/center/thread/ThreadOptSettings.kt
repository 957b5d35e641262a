package com.bd.ad.v.game.center.thread

import com.bd.ad.v.game.center.base.thread.v3.ThreadOptConfig
import com.bytedance.news.common.settings.SettingsManager

/**
 * The thread convergence settings, with the defaults until the server sent some.
 */
object ThreadOptSettings {
    fun getThreadOptSetting(): ThreadOptConfig =
        SettingsManager.obtain(IThreadSettings::class.java)?.threadOptV3Config ?: ThreadOptConfigDefault().a()
}
