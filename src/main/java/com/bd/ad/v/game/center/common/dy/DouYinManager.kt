package com.bd.ad.v.game.center.common.dy

import java.util.concurrent.CopyOnWriteArrayList

/**
 * The callbacks waiting for Douyin results: authorization callbacks and share/publish listeners.
 * DouYinEntryActivity hands each result to them once.
 */
object DouYinManager {

    val authCallbacks: MutableList<DouYinAuthCallback> = CopyOnWriteArrayList()

    private val respListeners: MutableList<DouYinRespListener> = CopyOnWriteArrayList()

    @JvmStatic
    fun getListeners(): MutableList<DouYinRespListener> = respListeners
}
