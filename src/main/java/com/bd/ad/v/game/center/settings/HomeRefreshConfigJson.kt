package com.bd.ad.v.game.center.settings

import com.bd.ad.v.game.center.settings.ad.GsonBeanParser

/** Parses the stored JSON of a HomeRefreshConfig; null when it is empty or malformed. */
class HomeRefreshConfigJson {
    private val parser = GsonBeanParser(HomeRefreshConfig::class.java)

    fun a(json: String?): HomeRefreshConfig? = parser.parseJson(json)
}
