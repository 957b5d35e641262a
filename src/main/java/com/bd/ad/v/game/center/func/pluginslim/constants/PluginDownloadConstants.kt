package com.bd.ad.v.game.center.func.pluginslim.constants

import com.bd.ad.v.game.center.base.utils.SpUtils
import com.bd.ad.v.game.center.func.pluginslim.settings.PluginDelayDownloadConfig

/**
 * Whether plugin downloads wait after launch. On a low-end device (stored overall score above 0
 * and under 6) the download starts once the home list scrolls smoothly, or after the timeout.
 * Read once per process.
 */
object PluginDownloadConstants {
    private const val LOW_DEVICE_SCORE = 6f
    private const val MIN_FPS = 24.0
    private const val MIN_INTERVAL_SECONDS = 3L

    enum class DeviceLevel(private val maxDelayMs: Int) {
        LOW(30_000),
        NORMAL(0);

        /** The longest wait in ms before a delayed download starts without a smooth frame rate. */
        fun getDelayFps(): Int = maxDelayMs
    }

    @JvmField
    val deviceLevel: DeviceLevel = SpUtils.getFloat("OVERALL_SCORE", 0f).let {
        if (it > 0f && it < LOW_DEVICE_SCORE) DeviceLevel.LOW else DeviceLevel.NORMAL
    }

    @JvmField
    val isDelayDownloadRequired: Boolean = deviceLevel == DeviceLevel.LOW

    /** Same as isDelayDownloadRequired: the plugin manager is then started by the delay helper. */
    @JvmField
    val delayDownload: Boolean = isDelayDownloadRequired

    @JvmField
    val pluginDelayConfig = PluginDelayDownloadConfig(MIN_FPS, MIN_INTERVAL_SECONDS)

    /** Longest wait in ms; past it the home list stops watching the frame rate. */
    @JvmStatic
    fun getDelayTimeout(): Long = deviceLevel.getDelayFps().toLong()
}
