package com.bd.ad.v.game.center.excitation.model

/** The newcomer gift under the name the gift-list API and reports use. */
typealias NewcomerGiftModel = NewcomerGift
