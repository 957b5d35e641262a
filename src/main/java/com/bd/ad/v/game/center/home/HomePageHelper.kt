/*
 * Answers home page questions from shared state: whether the install predates version 13503,
 * whether this is the first homepage request, which layout the A/B result selects, and how many
 * rows fit on screen. The layout checks share one result cached on first use. The row count is
 * computed once from the first context passed, so later settings or screen changes do not alter
 * either value.
 */
package com.bd.ad.v.game.center.home

import android.content.Context
import com.bd.ad.v.game.center.AppSettingsStore
import com.bd.ad.v.game.center.base.utils.StatusBarUtils
import com.bd.ad.v.game.center.common.util.VAppUtil
import com.bd.ad.v.game.center.settings.HomePageABTest
import com.bd.ad.v.game.center.settings.SettingsRepository
import com.bd.ad.v.game.center.utils.DensityUtils
import com.bytedance.news.common.settings.f

object HomePageHelper {
    private var abTestResult: Int? = null

    /**
     * 首次安装的版本号是否低于 13503
     */
    @JvmStatic
    fun isOldInstallUser(): Boolean {
        var result = false
        // Any exception while reading or converting the version code leaves the result false.
        try {
            val versionCode = SettingsRepository.getFirstInstallVersionCodeByCacheFirst()
            if (13503 > versionCode.toInt()) {
                result = true
            }
        } catch (e: Exception) {
        }
        return result
    }

    /**
     * 是否首次请求 Homepage
     */
    @JvmStatic
    fun isFirstHomepageRequest(): Boolean {
        val deviceId = VAppUtil.getDeviceUtil().deviceId
        // Without a device id this returns false and writes nothing, so a later call that has an
        // id can still return true.
        if (deviceId.isNullOrEmpty()) return false

        if (homepageRequested) return false

        // The in-memory flag saves store reads. The stored flag, written right after, makes true
        // appear only once per install.
        homepageRequested = AppSettingsStore.getDefault().getBoolean("homepage_is_requested", false)
        if (homepageRequested) return false

        AppSettingsStore.getDefault().putBoolean("homepage_is_requested", true)
        return true
    }

    /**
     * 是否使用原新版本布局
     */
    @JvmStatic
    fun isNewHomeLayout(): Boolean {
        val abTestResult = getAbTestResult()
        // Only results 0 and 1 give false; -1, 2, 3 and any other value give true.
        return (abTestResult != -1 && (abTestResult == 0 || abTestResult == 1)).not()
    }

    /**
     * 是否使用原特殊布局
     */
    @JvmStatic
    fun isSpecialLayout(): Boolean {
        val abTestResult = getAbTestResult()
        return (abTestResult == 2 || abTestResult == 3)
    }

    /**
     * 是否使用标准布局
     */
    @JvmStatic
    fun isDefaultLayout(): Boolean {
        val abTestResult = getAbTestResult()
        // These checks overlap: 0 is default and not new, 2 is default and special, and -1 is
        // default and new.
        return abTestResult == -1 || abTestResult == 0 || abTestResult == 2
    }

    /**
     * Double-checked lock: the first caller fetches getResult() under the class lock, and every
     * later call returns the cached value.
     */
    private fun getAbTestResult(): Int = abTestResult ?: synchronized(HomePageHelper::class.java) {
        if (abTestResult == null) {
            abTestResult = f.a(HomePageABTest::class.java).getResult()
        }
        abTestResult!!
    }

    @JvmField
    var displayCount = 0
    private var homepageRequested = false

    private var visibleRows = 0

    @JvmStatic
    fun calculateVisibleRows(context: Context): Int {
        // Example for a 1080 x 2340 screen, assuming 104 dp is 312 px and the status bar is 72 px:
        // width 540, height 540*100/63 = 857, rows (2340-312-72)/857 + 1 = 2 + 1 = 3.
        if (visibleRows == 0) {
            val width = context.resources.displayMetrics.widthPixels / 2
            val height = width * 100 / 63
            visibleRows =
                (context.resources.displayMetrics.heightPixels - DensityUtils.dp2px(104f) - StatusBarUtils.getStatusBarHeight(
                    context
                )) / height + 1
        }
        return visibleRows
    }

    @JvmStatic
    fun isSingleColumn(mCurrentSpan: Int) = (mCurrentSpan == 1)

    @JvmStatic
    fun isEnabled() = true
}
