/*
 * Counts consecutive passes a thread was seen waiting, starting at and resetting to 1.
 */
package com.bd.ad.v.game.center.base.thread.v3.monitor

class WaitCounter(private var waitTimes: Int = 1) {
    fun increment() {
        this.waitTimes++
    }

    fun reset() {
        waitTimes = 1
    }

    fun getWaitTimes(): Int {
        return waitTimes
    }
}
