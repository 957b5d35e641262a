/*
 * Ticks once a second on the main handler. Each tick lowers a whole-second count, reports it with
 * the total to the CountDownCallback, and posts again until the count reaches zero, when callback
 * runs. The isTicking flag in start and pause stops a second post being queued, and restart
 * cancels the post and starts again.
 */
package com.bd.ad.v.game.center.ad.countdown

import com.bd.ad.v.game.center.base.utils.MainThreadHandler

/**
 * 可暂停的倒计时器
 */
class TickCountDownTimer(private val millisInFuture: Long) : CountDownTimer, Runnable {

    private val tickIntervalMillis = 1000L
    /**
     * Integer division drops part seconds, so 2500 ms gives 2 ticks.
     */
    private var remainingSeconds = millisInFuture / 1000

    private var isTicking = false

    private var timeDownCallBack: CountDownCallback? = null//倒计时回调

    private var callback: Runnable? = null

    fun restart() {
        isTicking = false
        MainThreadHandler.handler.removeCallbacks(this)
        start()
    }

    fun start() {
        if (isTicking) return
        isTicking = true
        MainThreadHandler.handler.postDelayed(this, tickIntervalMillis)
    }

    fun pause() {
        if (!isTicking) return
        isTicking = false
        MainThreadHandler.handler.removeCallbacks(this)
    }

    fun stop() {
        MainThreadHandler.handler.removeCallbacks(this)
    }

    override fun run() {
        // Going from 1 to 0 reports onTick(0, total) and then runs callback instead of posting
        // again.
        remainingSeconds--
        timeDownCallBack?.onTick(remainingSeconds, millisInFuture / 1000)
        if (remainingSeconds > 0) {
            MainThreadHandler.handler.postDelayed(this, tickIntervalMillis)
        } else {
            callback?.run()
        }
    }

    fun setTimeDownCallBack(timeDownCallBack: CountDownCallback) {
        this.timeDownCallBack = timeDownCallBack
    }

}
