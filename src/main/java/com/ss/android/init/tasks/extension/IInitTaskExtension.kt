/*
 * Top-level helpers query the PhantomRuntime singleton on each call to decide whether reporting is
 * on and which app ID applies.
 */
package com.ss.android.init.tasks.extension

import com.bd.ad.game.center.common.statistic.AppConstant
import com.vellenor.runtime.PhantomRuntime

fun shouldReport(): Boolean {
    return (PhantomRuntime.getInstance().isDebugMode || PhantomRuntime.getInstance().getType() == 1)
}

fun getAppID(): Int {
    // Type 1 with plugin or host installed gives 5090; otherwise release builds use
    // AppConstant.getAppId() and other builds 5086.
    return if (PhantomRuntime.getInstance().getType() == 1 &&
        (PhantomRuntime.getInstance().isPluginInstalled() || PhantomRuntime.getInstance().isHostInstalled())
    ) {
        5090
    } else {
        if (AppConstant.IS_RELEASE) {
            AppConstant.getAppId()
        } else {
            5086
        }
    }
}
