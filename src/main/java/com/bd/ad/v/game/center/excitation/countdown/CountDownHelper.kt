/*
 * Shows a days/hours/minutes/seconds countdown in one TextView, held weakly, from a singleton.
 * start turns server expiry and stamp times, minus real time elapsed since startTime, into
 * milliseconds. It hands these to updateCountdown, which formats the text, stores remainingDays
 * and starts a one-second CountDownTimer. Each tick calls updateCountdown again. Because all state
 * is shared, a new start replaces the previous view and timer.
 */
package com.bd.ad.v.game.center.excitation.countdown

import android.os.CountDownTimer
import android.os.SystemClock
import android.widget.TextView
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import java.lang.ref.WeakReference

object CountDownHelper {
    private var textViewRef: WeakReference<TextView>? = null
    /**
     * remainingMillis is read when startTimer builds a timer, so updateCountdown must set it
     * first.
     */
    private var remainingMillis: Long = 0L
    private var countDownTimer: CountDownTimer? = null
    /**
     * Whole days left at the last update. It is reset to 0 by start on null or expired input, but
     * stop leaves it unchanged.
     */
    private var remainingDays: Int = 0
    /**
     * startTime is set by markStart or by the first start and is never cleared here, so later
     * starts keep subtracting time from that base.
     */
    private var startTime: Long = 0L

    fun getRemainingDays(): Int {
        return remainingDays
    }

    fun markStart() {
        if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 18963).isSupported) {
            return
        }
        startTime = SystemClock.elapsedRealtime()
    }

    fun start(textView: TextView?, expiredAt: Long?, serverStampTime: Long?) {
        if (PatchProxy.proxy(
                arrayOf<Any?>(textView, expiredAt, serverStampTime),
                this,
                changeQuickRedirect,
                false,
                18961
            ).isSupported
        ) {
            return
        }
        var loopTime = SystemClock.elapsedRealtime()
        // Cancelling first makes the next startTimer build a fresh timer from the new remaining
        // time.
        countDownTimer?.cancel()
        countDownTimer = null
        if (textView == null || expiredAt == null || serverStampTime == null) {
            remainingDays = 0
            return
        }
        textViewRef = WeakReference(textView)
        if (startTime <= 0) {
            startTime = loopTime
        }
        // Elapsed milliseconds divided by 1000, so 10000 ms elapsed removes 10 s.
        val gapSecond: Long = (loopTime - startTime) / 1000
        // The times are in seconds. For example, a gap of 3,600 with 10 s elapsed gives 3,590,
        // which becomes updateCountdown(3,590,000).
        val updateSecond =
            expiredAt - serverStampTime - (gapSecond)
        // When time has run out, the text is cleared and no timer starts.
        if (updateSecond <= 0) {
            textView.text = ""
            remainingDays = 0
            return
        }
        updateCountdown(updateSecond * 1000)
    }

    fun updateCountdown(millisUntilFinished: Long) {
        if (PatchProxy.proxy(
                arrayOf<Any>(millisUntilFinished),
                this,
                changeQuickRedirect,
                false,
                18959
            ).isSupported
        ) {
            return
        }

        remainingMillis = millisUntilFinished


        // For example, 90,061,000 ms gives 90,061 s, 1,501 min, 25 h and 1 day. That leaves 1 h, 1
        // min and 1 s, shown as 01天01时01分01秒结束.
        val seconds = millisUntilFinished / 1_000 // 获取总秒数
        val minutes = seconds / 60 // 转换为分钟
        val hours = minutes / 60 // 转换为小时
        val days = hours / 24 // 计算天数

        remainingDays = days.toInt()
        val remainingHours = hours % 24 // 剩余小时
        val remainingMinutes = minutes % 60 // 剩余分钟
        val remainingSeconds = seconds % 60 // 剩余秒数

        // 拼接成文本
        val text =
            "${formatTwoDigits(days)}天${formatTwoDigits(remainingHours)}时${
                formatTwoDigits(
                    remainingMinutes
                )
            }分${formatTwoDigits(remainingSeconds)}秒结束"

        showText(text)
        // This also runs on every tick, but startTimer builds a timer only when none exists.
        startTimer()
    }

    private fun formatTwoDigits(value: Long): String {
        val patchProxyResult = PatchProxy.proxy(
            arrayOf<Any>(value),
            this,
            changeQuickRedirect,
            false,
            18960
        )
        if (patchProxyResult.isSupported) {
            return patchProxyResult.result as String
        }
        // Pads only values below 10, so 123 days prints as 123.
        return if (value < 10) "0$value" else value.toString()
    }

    private fun showText(text: String) {
        if (PatchProxy.proxy(arrayOf<Any>(text), this, changeQuickRedirect, false, 18962).isSupported) {
            return
        }
        // Nothing is shown once the TextView is collected or the reference is cleared.
        textViewRef?.get()?.let { textView ->
            textView.text = text
        }
    }

    fun stop() {
        if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 18958).isSupported) {
            return
        }
        // remainingDays and startTime keep their values.
        textViewRef?.clear()
        countDownTimer?.cancel()
        countDownTimer = null
    }

    private fun startTimer() {
        if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 18964).isSupported) {
            return
        }
        if (countDownTimer == null) {
            // Counts down from remainingMillis in one-second steps.
            countDownTimer = object : CountDownTimer(remainingMillis, 1_000) {
                var changeQuickRedirect: ChangeQuickRedirect? = null

                override fun onTick(millisUntilFinished: Long) {
                    if (PatchProxy.proxy(
                            arrayOf<Any>(millisUntilFinished),
                            this,
                            changeQuickRedirect,
                            false,
                            18957
                        ).isSupported
                    ) {
                        return
                    }
                    updateCountdown(millisUntilFinished)
                }

                override fun onFinish() {
                    if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 18956).isSupported) {
                        return
                    }
                    // This leaves countDownTimer set, so later updateCountdown calls start no
                    // timer until start or stop resets the field.
                    countDownTimer?.cancel()
                }
            }
            countDownTimer?.start()
        }
    }

    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null
}
