package com.bd.ad.v.game.center.settings

import com.bd.ad.v.game.center.settings.ad.GsonBeanParser

/** Parses the stored JSON of a CerAgreementLinkBean; null when it is empty or malformed. */
class CerAgreementLinkParsedBean {
    private val parser = GsonBeanParser(CerAgreementLinkBean::class.java)

    fun a(json: String?): CerAgreementLinkBean? = parser.parseJson(json)
}
