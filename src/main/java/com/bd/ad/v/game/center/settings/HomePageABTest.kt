package com.bd.ad.v.game.center.settings

import com.bytedance.news.common.settings.api.annotation.ILocalSettings
import com.bytedance.news.common.settings.api.annotation.a_2

/**
 * Local experiment for the home page style; the impl keeps the seed under this key.
 */
@a_2(a = "homepage_13500_local_ab")
interface HomePageABTest : ILocalSettings {

    fun getResult(): Int

    fun vid1(): Int

    fun vid2(): Int

    fun vid3(): Int

    fun vid4(): Int

    fun vid5(): Int
}
