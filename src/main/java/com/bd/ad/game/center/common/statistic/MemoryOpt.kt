/*
 * Classifies the device by total RAM and turns one cached experiment group number into switches:
 * memory optimization on or off, image scale strategy and player type. The group comes from
 * MemoryOptSettings only in the main process; any other process sees group 0, which disables the
 * optimization and keeps the own player. Every value here is fixed once first computed, for the
 * rest of the process lifetime.
 */
package com.bd.ad.game.center.common.statistic

import android.app.ActivityManager
import android.content.Context
import com.bd.ad.v.game.center.base.utils.AppUtils
import com.bd.ad.v.game.center.base.utils.GlobalApplicationHolder
import com.bd.ad.v.game.center.base.utils.SpUtils
import com.bd.ad.v.game.center.common.util.ProcessUtils
import com.bytedance.news.common.settings.f

/**
 * 内存优化方案
 */
object MemoryOpt {

    /**
     * Thresholds in GiB, compared against totalMem divided by 1024 three times.
     */
    private val LOW_MEMORY = 4.3
    private val MIDDLE_MEMORY = 6.3

    /**
     * Read once when the object is initialized, defaulting to 0.0 when nothing is stored.
     */
    @JvmStatic
    val score: Float = SpUtils.getFloat("OVERALL_SCORE", 0.0f)

    const val PLAYER_TYPE_OS = 2

    private const val PLAYER_TYPE_OWN = 0

    @JvmStatic
    val isLowMem: Boolean by lazy {
        // E.g. a 4 GiB device gives 4.0, below 4.3, so it counts as low memory.
        totalMem * 1F / 1024 / 1024 / 1024 < LOW_MEMORY
    }

    @JvmStatic
    val isMiddleMem: Boolean by lazy {
        (totalMem * 1F / 1024 / 1024 / 1024).let { it > LOW_MEMORY && it <= MIDDLE_MEMORY }
    }

    @Suppress("unused")
    val isLowOrMiddleMem: Boolean by lazy {
        totalMem * 1F / 1024 / 1024 / 1024 <= MIDDLE_MEMORY
    }

    @JvmStatic
    val totalMem: Long by lazy {
        val activityManager =
            (GlobalApplicationHolder.get().getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager)
        ActivityManager.MemoryInfo().apply {
            activityManager.getMemoryInfo(this)
        }.totalMem
    }

    val isShotExperiment: Boolean
        get() {
            // True for every group except 3.
            return abResult != 3
        }

    private val abResult: Int
        get() {
            return abResultLazy
        }

    private val abResultLazy: Int by lazy {
        // Non-main processes get group 0 without calling f.a.
        if (AppUtils.isMainProcess(ProcessUtils.getProcessName(GlobalApplicationHolder.get()))) {
            f.a(MemoryOptSettings::class.java).result
        } else {
            0
        }
    }

    @JvmStatic
    fun enable(): Boolean {
        return enableMemoryOpt
    }

    private val enableMemoryOpt: Boolean
        get() {
            return enableMemoryOptLazy
        }

    private val enableMemoryOptLazy: Boolean by lazy {
        (GlobalApplicationHolder.get())?.let { app ->
            if (AppUtils.isMainProcess(ProcessUtils.getProcessName(app))) {
                return@let abResult.let {
                    // True only for groups 1 and 2.
                    it != 0 && (it == 1 || it == 2)
                }
            } else {
                return@lazy false
            }
        } ?: false
    }

    /**
     * MemoryScaleStrategy only when enable() is true, i.e. main process in group 1 or 2.
     */
    @JvmStatic
    val imageSizeMultiplier: PerfScaleStrategy
        get() = if (enable()) MemoryScaleStrategy else DefaultScaleStrategy

    @JvmStatic
    fun playerType(): Int {
        return playerType
    }

    private val playerType: Int
        get() {
            return playerTypeLazy
        }

    private val playerTypeLazy: Int by lazy {
        (GlobalApplicationHolder.get())?.let { app ->
            if (AppUtils.isMainProcess(ProcessUtils.getProcessName(app))) {
                return@let abResult.let {
                    // Group 2 selects the OS player; every other value keeps the own player.
                    when (it) {
                        0,
                        1 -> PLAYER_TYPE_OWN
                        2 -> PLAYER_TYPE_OS
                        else -> PLAYER_TYPE_OWN
                    }
                }
            } else {
                return@lazy PLAYER_TYPE_OWN
            }
        } ?: return@lazy PLAYER_TYPE_OWN
    }

    @JvmStatic
    fun isGroupV3(): Boolean {
        // True only in the main process for group 2.
        return playerType == PLAYER_TYPE_OS
    }
}
