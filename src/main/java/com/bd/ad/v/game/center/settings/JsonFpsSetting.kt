package com.bd.ad.v.game.center.settings

import com.bd.ad.v.game.center.settings.ad.GsonBeanParser

/** Parses the stored frame-rate setting; null when it is empty or malformed. */
class JsonFpsSetting {
    private val parser = GsonBeanParser(FpsSetting::class.java)

    fun a(json: String?): FpsSetting? = parser.parseJson(json)
}
