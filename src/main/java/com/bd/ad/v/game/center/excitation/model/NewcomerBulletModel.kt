package com.bd.ad.v.game.center.excitation.model

/**
 * One entry of ExcitationApi.getNewcomerBullets; no caller reads its fields.
 */
class NewcomerBulletModel
