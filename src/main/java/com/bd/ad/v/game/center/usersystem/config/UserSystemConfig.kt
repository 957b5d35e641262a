package com.bd.ad.v.game.center.usersystem.config

import com.bd.ad.v.game.center.usersystem.UserSystemCache

/**
 * Settings of the points system that come with the award data.
 */
object UserSystemConfig {
    /** When uncollected points expire; 0 before any award data arrived. */
    @JvmStatic
    fun getDeadline(): Long = UserSystemCache.awardData?.deadline ?: 0L
}
