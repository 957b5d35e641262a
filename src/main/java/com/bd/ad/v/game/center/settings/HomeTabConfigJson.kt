package com.bd.ad.v.game.center.settings

import com.bd.ad.v.game.center.settings.ad.GsonBeanParser

/** Parses the stored JSON of a HomeTabConfig; null when it is empty or malformed. */
class HomeTabConfigJson {
    private val parser = GsonBeanParser(HomeTabConfig::class.java)

    fun a(json: String?): HomeTabConfig? = parser.parseJson(json)
}
