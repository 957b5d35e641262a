/*
 * Counts down only while the app is in the foreground: resume records the start time and posts
 * this runnable on the main handler for the remaining time, while pause subtracts the time that
 * has passed and cancels the post. The lifecycle callback object sends foreground and background
 * events to resume and pause, and run unregisters that callback before invoking callback.
 */
package com.bd.ad.v.game.center.ad.countdown

import android.os.SystemClock
import com.bd.ad.v.game.center.base.utils.MainThreadHandler
import com.bd.ad.v.game.center.common.base.VActivityManager

/**
 *
 * 类型：后台停止，前台标准倒计时
 * 倒计时开始后，应用进入后台后暂停倒计时，直到应用进入前台后继续倒计时。
 * 倒计时结束时，倒计时所在页面在前台则实际完成倒计时。
 *
 * */
class BackgroundPauseCountDownTimer(private val millisInFuture: Long) : CountDownTimer,
    Runnable {

    private var remainingMillis = millisInFuture

    private var isResumed = false
    private var startTime = 0L

    private val lifecycleCallbackLazy = lazy {
        object : VActivityManager.VAppLifecycleCallback {
            override fun onAppForeground() = resume()
            override fun onAppBackground() = pause()
        }
    }
    private val lifecycleCallback by lifecycleCallbackLazy
    private var callback: Runnable? = null

    fun resume() {
        // don't auto resume when app in background
        if (!VActivityManager.isForeground() || isResumed) {
            return
        }
        isResumed = true
        startTime = SystemClock.elapsedRealtime()
        MainThreadHandler.handler.postDelayed(this, remainingMillis)
    }

    fun pause() {
        if (!isResumed) return
        isResumed = false
        // For example, with 5000 ms remaining and a pause 3000 ms after resume, 2000 ms is left;
        // the clamp stops the value going below zero if the post was already due.
        remainingMillis =
            (remainingMillis - (SystemClock.elapsedRealtime() - startTime)).coerceAtLeast(0)
        MainThreadHandler.handler.removeCallbacks(this)
    }

    override fun run() {
        VActivityManager.removeAppLifecycleCallback(lifecycleCallback)
        callback?.run()
    }
}
