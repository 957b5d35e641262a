package com.bd.ad.v.game.center.common.floating

import android.app.Application.ActivityLifecycleCallbacks

/** Registers activity lifecycle callbacks for the floating view with the activities it follows. */
interface FloatingLifecycleHook {
    fun addCallbacks(lifecycleCallbacks: ActivityLifecycleCallbacks)

    fun removeCallbacks(lifecycleCallbacks: ActivityLifecycleCallbacks)
}
