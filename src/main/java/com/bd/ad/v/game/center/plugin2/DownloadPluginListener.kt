/*
 * Callback that PluginDownloadManager2 runs on the main thread when the plugin download should
 * begin.
 */
package com.bd.ad.v.game.center.plugin2

interface DownloadPluginListener {
  fun onDelayElapsed()
}
