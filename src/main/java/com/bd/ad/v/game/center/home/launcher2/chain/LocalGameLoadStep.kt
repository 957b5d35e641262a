/*
 * Loads the installed-game library through GameFetcher, stores how long that took in the shared
 * result, and then continues the chain. Success and failure both record the elapsed time and call
 * runNext, so the chain moves on whatever the outcome.
 */
package com.bd.ad.v.game.center.home.launcher2.chain

import android.os.SystemClock

import com.bd.ad.v.game.center.base.log.VLog
import com.bd.ad.v.game.center.localgame.fetch.GameFetcher
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect

private const val TAG = "【启动器】"

/**
 * 功能描述 处理已安装游戏
 */
class LocalGameLoadStep protected constructor(result: HomeLauncherResult) : LauncherChainHandler(result, null) {
  /**
   * Starts false, and its negation is passed as the first argument of fetchGames, so true is
   * passed while it stays false.
   */
  private var localGameLoaded = false

  override fun run() {
    // When the patch proxy reports the call as supported, the step returns at once and neither
    // fetches nor calls runNext.
    if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 23028).isSupported) {
      return
    }
    // Both callbacks subtract this start time; for example, a start of 1000 and a callback at 1250
    // record a cost of 250 ms.
    val start = SystemClock.elapsedRealtime()
    val gameFetcher = GameFetcher()

    gameFetcher.fetchGames(
      !localGameLoaded,
      {
        if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 23026).isSupported) {
          return@fetchGames
        }

        result.parseGameLibraryCostTime = SystemClock.elapsedRealtime() - start
        VLog.d(TAG + "_V2", "启动区获取游戏库耗时："+result.parseGameLibraryCostTime + " ms")
        runNext()
      }, { msg: String? ->
        if (PatchProxy.proxy(
            arrayOf<Any?>(msg),
            this,
            changeQuickRedirect,
            false,
            23027
          ).isSupported
        ) {
          return@fetchGames
        }
        result.parseGameLibraryCostTime = SystemClock.elapsedRealtime() - start
        VLog.d(
          TAG + "_V2",
          "启动区获取游戏库失败: " + msg + "，耗时：" + result.parseGameLibraryCostTime + " ms"
        )
        runNext()
      }
    )
  }

  companion object {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null
  }
}
