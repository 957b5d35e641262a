package com.bd.ad.v.game.center.ad.countdown

/**
 * An ad countdown: how long it runs and how it behaves while the app is in the background.
 */
data class AdCountDownTimer(val millisInFuture: Long, val strategy: Strategy) {

    enum class Strategy {
        /** Counts down whatever the app state. */
        NONE,

        /** Pauses while the app is in the background. */
        BACKGROUND_STOP,

        /** Finishes once the app comes back to the foreground. */
        FOREGROUND_FINISH
    }
}
