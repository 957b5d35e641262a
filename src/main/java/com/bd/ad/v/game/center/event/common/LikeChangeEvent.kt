package com.bd.ad.v.game.center.event.common

import com.bd.ad.v.game.center.video.model.LikeBean

/**
 * Posted app-wide after a like state changes.
 */
data class LikeChangeEvent(val likeBean: LikeBean)
