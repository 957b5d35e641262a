/*
 * Declares three group flags and getResult for the experiment whose implementation stores its
 * bucket under "mmy_fps_opt_v3_new2".
 */
package com.bd.ad.game.center.common.statistic

import com.bd.ad.game.center.common.settings.IVLocalSettings
import com.bytedance.news.common.settings.api.annotation.a_2

@a_2(a = "mmy_fps_opt_v3_new2")
interface FpsV3OptSettings: IVLocalSettings {
    fun vid1(): Boolean
    fun vid2(): Boolean
    fun vid3(): Boolean
    fun getResult(): Boolean
}
