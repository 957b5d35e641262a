package com.bd.ad.v.game.center.settings

/** The real-name agreement link settings, as the server sends them. */
class CerAgreementLinkBean
