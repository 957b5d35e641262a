/*
 * Registers a one-shot listener that, when the plugin download manager's delay elapses, reports a
 * timing event once per app version and starts the plugin manager. The listener removes itself
 * after its first call, so each registration triggers the report check and the start once.
 */
package com.bd.ad.v.game.center.plugin.delay

import com.bd.ad.v.game.center.VApplication
import com.bd.ad.v.game.center.base.event.EventTracker
import com.bd.ad.v.game.center.base.log.VLog
import com.bd.ad.v.game.center.base.utils.AppUtil
import com.bd.ad.v.game.center.base.utils.GlobalApplicationHolder
import com.bd.ad.v.game.center.base.utils.SpUtils
import com.bd.ad.v.game.center.common.performance.fps.FpsMonitor
import com.bd.ad.v.game.center.plugin2.DownloadPluginListener
import com.bd.ad.v.game.center.plugin2.PluginDownloadManager2
import com.bd.ad.v.game.center.plugin2.PluginManagerImpl

/**
 * 延迟开始插件下载
 */
object PluginDelayHelper {

  /**
   * Includes the app version name, so the once-per-version report is allowed again after an
   * update; for example, version 3.1 uses the key is_downloaded_3.1.
   */
  private val downloadedFlagKey: String =
    "is_downloaded_" + AppUtil.getAppVersionName(GlobalApplicationHolder.get())

  /** The flag that is set once the delayed plugin download has finished in this version. */
  @JvmStatic
  fun getDownloadedFlagKey(): String = downloadedFlagKey

  /**
   * 开始延迟下载模块
   */
  @JvmStatic
  fun startDelayedDownload() {
    PluginDownloadManager2.instance.addListener(object : DownloadPluginListener {
      override fun onDelayElapsed() {
        VLog.d(
          "PluginDelayHelper",
          "开始下载，如果上面没有打印\"fps大于24帧满足条件\"，则此为超过了最大等待时间所触发的下载条件。"
        )
        val score = SpUtils.getFloat("OVERALL_SCORE", 0.0f)
        // 每个版本只上报一次
        if (!SpUtils.getBoolean(downloadedFlagKey, false)) {
          EventTracker.getInstance()
            .event("plugin_down_time_monitor")
            .beginTrace()
            .param("device_score", score)
            .param("interval", FpsMonitor.getElapsedSeconds())
            .endTrace()
            .report()
          // Set after reporting, so later triggers in the same version skip the event but still
          // start the download.
          SpUtils.putBoolean(downloadedFlagKey, true)
        }
        prepareDelayedDownload()
        // Removing during the callback works because the manager iterates over a copy of its
        // listener list, not over the list itself.
        PluginDownloadManager2.instance.removeListener(this)
      }
    })
  }

  private fun prepareDelayedDownload() {
    VApplication.getLogic(PluginManagerImpl::class.java).start()
  }

}
