/*
 * Declares a boolean experiment tied to the home_feed_high_cpu_13100_local_ab key, with getResult
 * as its outcome and fixed vid values.
 */
package com.bd.ad.v.game.center.settings

import com.bytedance.news.common.settings.api.annotation.ILocalSettings
import com.bytedance.news.common.settings.api.annotation.a_2

@a_2(a = "home_feed_high_cpu_13100_local_ab")
interface HomeFeedHighCpuABTest : ILocalSettings {

    fun getResult(): Boolean

    fun vid1(): Boolean

    fun vid2(): Boolean

}
