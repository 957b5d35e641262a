/*
 * Keeps one optional Callback2 in shared process-wide state. setCallback replaces any earlier
 * callback, clearCallback drops it, and callback2 reads the current one.
 */
package com.bd.ad.v.game.center.floating.logic

/**
 * 持有浮球状态变更的 Callback
 */
object FloatBallCallbackHolder {

    private var callback: Callback2? = null

    fun setCallback(callback2: Callback2?) {
        callback = callback2
    }

    val callback2: Callback2?
        get() = callback

    fun clearCallback() {
        callback = null
    }

    abstract class Callback2 {

        open fun onStatusChanged(status: String) {}

        open fun onCode(code: Int) {}
    }
}
