/*
 * Measures and logs elapsed wall-clock milliseconds for startup steps. It keeps two clocks: one
 * per step and one for the total. The step methods log the time since the last step and restart
 * the step clock. `logTotal` logs the time since the last total reset. Both clocks start when the
 * object is built, so calls made before `logStart` measure from construction. Example: `logStart`
 * at 1000 ms, `logStep` at 1300 ms logs 300, and `logTotal` at 1500 ms logs 500.
 */
package com.bd.ad.v.game.center.download.init

import com.bd.ad.v.game.center.base.log.VLog

class LaunchCostTimer {
    private val tag = "VGame_GameModelManager_Cost"
    private var stepStart = System.currentTimeMillis()
    private var totalStart = System.currentTimeMillis()

    /** Logs the start moment and restarts both clocks. */
    fun logStart(step: String) {
        totalStart = System.currentTimeMillis()
        stepStart = totalStart
        VLog.d(tag, "【$step】$totalStart")
    }

    /**
     * Same as `logStep` but logged at warning level.
     */
    fun warnStep(step: String) {
        VLog.w(tag, "【$step】耗时：${System.currentTimeMillis() - stepStart}")
        stepStart = System.currentTimeMillis()
    }

    fun logStep(step: String) {
        VLog.d(tag, "【$step】耗时：${System.currentTimeMillis() - stepStart}")
        stepStart = System.currentTimeMillis()
    }

    fun logTotal(step: String) {
        VLog.d(tag, "【$step】总共耗时：${System.currentTimeMillis() - totalStart}")
    }

    /**
     * Restarts the total clock as well, so a following `logTotal` measures from here.
     */
    fun logStepAndReset(step: String) {
        VLog.d(tag, "【$step】耗时：${System.currentTimeMillis() - stepStart}")
        totalStart = System.currentTimeMillis()
        stepStart = System.currentTimeMillis()
    }
}
