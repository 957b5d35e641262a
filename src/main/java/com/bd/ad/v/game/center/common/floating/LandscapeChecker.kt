package com.bd.ad.v.game.center.common.floating

import android.app.Activity

/** Tells whether an activity shows in landscape. */
interface LandscapeChecker {
    fun isLandscape(activity: Activity): Boolean
}
