/*
 * Process-wide singleton that holds back the plugin download until either the frame rate proves
 * good or a device-dependent timeout passes. registerResumeCallback hooks the first activity
 * resume, starts FPS monitoring and posts the timeout runnable. scheduleDownload cancels that
 * timeout and runs the same runnable at once. Both paths end in downloadRunnable, which notifies
 * every registered listener on the main thread.
 */
package com.bd.ad.v.game.center.plugin2

import android.app.Activity
import android.os.Handler
import android.os.Looper
import com.bd.ad.v.game.center.SimpleActivityLifecycleCallbacks
import com.bd.ad.v.game.center.VApplication
import com.bd.ad.v.game.center.base.log.VLog
import com.bd.ad.v.game.center.func.pluginslim.constants.PluginDownloadConstants
import java.util.Collections

class PluginDownloadManager2 private constructor() {

  private object SingletonHolder {
    val INSTANCE = PluginDownloadManager2()
  }

  /**
   * Single calls are locked by the synchronized wrapper, but iteration needs the explicit lock
   * taken in downloadRunnable.
   */
  private val listeners: MutableList<DownloadPluginListener> =
    Collections.synchronizedList(mutableListOf())

  companion object {

    private val TAG = PluginDownloadManager2::class.java.simpleName

    /**
     * 最大等待时间，超时后触发下载
     */
    private val minFps = PluginDownloadConstants.deviceLevel.getDelayFps()

    @JvmStatic
    val instance: PluginDownloadManager2
      get() = SingletonHolder.INSTANCE

    private val mainHandler = Handler(Looper.getMainLooper())

    // Never reset, so the resume callback and its timeout are armed at most once per process.
    private var lifecycleRegistered = false
  }

  /**
   * 最大等待X秒后开启下载流程
   */
  private val downloadRunnable = Runnable {
    // Copies the list under its lock before notifying, so listeners can remove themselves during
    // onDelayElapsed without a ConcurrentModificationException.
    synchronized(listeners) { listeners.toList() }.forEach {
      it.onDelayElapsed()
    }
  }


  /**
   * 添加监听，不重复添加
   */
  fun addListener(downloadPluginListener: DownloadPluginListener) {
    if (!this.listeners.contains(downloadPluginListener)) {
      this.listeners.add(downloadPluginListener)
    }
  }

  /**
   * 先进行了判断，只有包含这个监听者的时候才能移除
   */
  fun removeListener(downloadPluginListener: DownloadPluginListener) {
    if (this.listeners.contains(downloadPluginListener)) {
      this.listeners.remove(downloadPluginListener)
    }
  }

  /**
   * 注册一个回调，在首个页面恢复时开始统计fps并延迟触发下载
   */
  fun registerResumeCallback() {
    //不需要延迟下载时直接返回
    if (!PluginDownloadConstants.isDelayDownloadRequired) {
      return
    }
    if (!lifecycleRegistered) {
      lifecycleRegistered = true
      VApplication.getInstance()
        .registerActivityLifecycleCallbacks(object : SimpleActivityLifecycleCallbacks() {
          override fun onActivityResumed(activity: Activity) {
            super.onActivityResumed(activity)
            // fps的计算放到resume 尽可能早的调用
            mainHandler.post(FpsWaitRunnable)

            mainHandler.postDelayed(downloadRunnable, minFps.toLong())

            // Unregistered after the first resume so later resumes do not arm the timeout again.
            VApplication.getInstance().unregisterActivityLifecycleCallbacks(this)
          }
        })
    }
  }

  /**
   * 满足条件时立即触发下载，取消延迟等待
   */
  fun scheduleDownload() {
    VLog.d(
      TAG,
      "startDownloadRunnable: fps大于24帧满足条件，可以下载"
    )
    //这里就是开始下载
    mainHandler.removeCallbacks(downloadRunnable, null)
    mainHandler.post(downloadRunnable)
  }

}
