package com.bd.ad.v.game.center.settings

import com.bd.ad.game.center.common.settings.IVSettings
import com.bytedance.news.common.settings.api.annotation.a_2

/** Server settings of the home launcher. */
@a_2(a = "home_launcher_settings")
interface HomeLauncher : IVSettings {
    fun getHomeLaunchRdBean(): HomeLaunchRdBean?
}
