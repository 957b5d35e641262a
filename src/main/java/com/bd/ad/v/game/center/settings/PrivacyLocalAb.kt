package com.bd.ad.v.game.center.settings

import com.bytedance.news.common.settings.api.annotation.ILocalSettings
import com.bytedance.news.common.settings.api.annotation.a_2

/**
 * Local experiment on the privacy flow; the impl keeps the seed under this key.
 */
@a_2(a = "privacy_local_ab")
interface PrivacyLocalAb : ILocalSettings {

    fun getResult(): Boolean

    fun vid1(): Boolean

    fun vid2(): Boolean
}
