package com.bd.ad.v.game.center.common.floating

import android.app.Activity
import android.content.Context

/** Screen sizes in pixels for portrait or landscape, and dp conversion. */
interface ScreenHelper {
    fun getScreenWidth(activity: Activity, isLandscape: Boolean): Int

    fun getScreenHeight(activity: Activity, isLandscape: Boolean): Int

    fun dp2px(context: Context, dp: Float): Int
}
