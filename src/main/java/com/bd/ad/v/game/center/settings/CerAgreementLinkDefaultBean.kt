package com.bd.ad.v.game.center.settings

/** The CerAgreementLinkBean used while the server has sent none. */
class CerAgreementLinkDefaultBean {
    fun a(): CerAgreementLinkBean = CerAgreementLinkBean()
}
