package com.bd.ad.v.game.center.settings

import com.bd.ad.v.game.center.settings.ad.GsonBeanParser

/** Parses the stored JSON of a IpcOptConfigBean; null when it is empty or malformed. */
class IpcOptConfigParsedBean {
    private val parser = GsonBeanParser(IpcOptConfigBean::class.java)

    fun a(json: String?): IpcOptConfigBean? = parser.parseJson(json)
}
