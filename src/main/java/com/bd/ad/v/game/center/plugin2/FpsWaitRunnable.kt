/*
 * Stateless runnable that starts FPS monitoring when it is posted to the main thread on the first
 * activity resume.
 */
package com.bd.ad.v.game.center.plugin2

import com.bd.ad.v.game.center.common.performance.fps.FpsMonitor

object FpsWaitRunnable : Runnable {
  override fun run() {
    FpsMonitor.startMonitoring()
  }
}
