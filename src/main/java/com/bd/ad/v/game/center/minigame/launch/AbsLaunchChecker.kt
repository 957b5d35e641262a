/*
 * Base for linked launch checks; proceed() runs nextChecker.check(), or does nothing when none is
 * set.
 */
package com.bd.ad.v.game.center.minigame.launch

import androidx.fragment.app.FragmentActivity

abstract class AbsLaunchChecker(val activity: FragmentActivity) {
    var nextChecker: AbsLaunchChecker? = null
    abstract fun check()

    fun proceed() {
        nextChecker?.check()
    }
}
