/*
 * Builds a new timer from the strategy and duration of the given AdCountDownTimer, so each invoke
 * returns a fresh instance.
 */
package com.bd.ad.v.game.center.ad.countdown

class CountDownTimerInitializer(private val timer: AdCountDownTimer) : () -> CountDownTimer {

    override fun invoke(): CountDownTimer = timer.run {
        // The when covers every strategy, so a new strategy needs its own branch here.
        when (strategy) {
            AdCountDownTimer.Strategy.NONE ->
                SimpleCountDownTimer(millisInFuture)

            AdCountDownTimer.Strategy.BACKGROUND_STOP ->
                BackgroundPauseCountDownTimer(millisInFuture)

            AdCountDownTimer.Strategy.FOREGROUND_FINISH ->
                ForegroundFinishCountDownTimer(millisInFuture)
        }
    }

}
