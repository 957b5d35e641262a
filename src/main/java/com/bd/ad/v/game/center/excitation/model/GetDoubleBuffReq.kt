package com.bd.ad.v.game.center.excitation.model

/**
 * Body of ExcitationApi.getDoubleBuff; the request carries no fields.
 */
class GetDoubleBuffReq
