/*
 * Finishes whatever the app state: run invokes callback with no pausing and no foreground check.
 */
package com.bd.ad.v.game.center.ad.countdown

/**
 * 类型：永远倒计时
 */
class SimpleCountDownTimer(private val millisInFuture: Long) : CountDownTimer, Runnable {

    private var remainingMillis = millisInFuture

    private var callback: Runnable? = null

    override fun run() {
        callback?.run()
    }
}
