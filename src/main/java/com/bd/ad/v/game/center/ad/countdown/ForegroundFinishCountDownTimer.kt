/*
 * Measures elapsed real time whatever the app state, but finishes only in the foreground. run
 * fires callback at once if the app is in the foreground. Otherwise the foreground event later
 * compares the time since startTime with remainingMillis and finishes then.
 */
package com.bd.ad.v.game.center.ad.countdown

import android.os.SystemClock
import com.bd.ad.v.game.center.common.base.VActivityManager

/**
 * 类型：经过时间倒计时，前台完成
 *
 *
 * 倒计时结束时，倒计时所在页面在后台，实际倒计时结束但还不能完成倒计时。
 * 等待页面进入前台后，此时实际已经完成倒计时，可立即完成倒计时。
 */
class ForegroundFinishCountDownTimer(private val millisInFuture: Long) : CountDownTimer, Runnable {

    private var remainingMillis = millisInFuture

    private var startTime = 0L

    private val lifecycleCallbackLazy = lazy {
        object : VActivityManager.VAppLifecycleCallback {
            override fun onAppForeground() {
                val newElapsed = SystemClock.elapsedRealtime() - startTime
                // The check is strictly greater than: with remainingMillis at 3000, coming back
                // exactly 3000 ms after start does not finish.
                if (newElapsed > remainingMillis) {
                    callback?.run()
                    VActivityManager.removeAppLifecycleCallback(this)
                }
            }

            override fun onAppBackground() {
            }
        }
    }
    private val lifecycleCallback by lifecycleCallbackLazy
    private var callback: Runnable? = null

    override fun run() {
        if (VActivityManager.isForeground()) {
            VActivityManager.removeAppLifecycleCallback(lifecycleCallback)
            callback?.run()
        }
    }
}
