/*
 * Builds the list of install-free games from GameModelManager's sorted models, stores it in
 * result.inAppGameList and then runs the next step.
 */
package com.bd.ad.v.game.center.home.launcher2.chain

import android.os.SystemClock

import com.bd.ad.v.game.center.base.log.VLog
import com.bd.ad.v.game.center.download.widget.impl.GameModelManager
import com.bd.ad.v.game.center.downloadcenter.model.DownloadedGameInfo
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect

private const val TAG = "【启动器】"

class UninstalledScanStep(
  result: HomeLauncherResult,
  next: LauncherChainHandler? = null
) : LauncherChainHandler(result, next) {

  override fun run() {
    if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 23030).isSupported) {
      return
    }
    // 获取免安装游戏列表
    result.inAppGameList = scanUninstalledGames()
    runNext()
  }

  /**
   * 免安装扫描相关
   */
  private fun scanUninstalledGames(): List<DownloadedGameInfo>? {
    val ret = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 23029)
    if (ret.isSupported) {
      return ret.result as List<DownloadedGameInfo>?
    }
    val startTime = SystemClock.elapsedRealtime()
    val gameModels = GameModelManager.getInstance().sortedModels
    VLog.d(TAG + "_V2", "免安装游戏数量 -> " + gameModels.size)

    // Models with deleted, uninstalled or cancelled files pass the filter only when they lack game
    // info or are 64-bit games whose 64-bit status is not OK. Every other model passes unless its
    // status is 35. mapNotNull then drops models without game info, so from the first branch only
    // the 64-bit case ends up in the list.
    val inAppList: List<DownloadedGameInfo>? = gameModels
        ?.filterNotNull()
        ?.filter {
          if (it.isFileDeleted || it.isFileUninstall || it.isDownloadCancel) {
            val gameInfo = it.gameInfo
            gameInfo == null || gameInfo.isGame64 && !gameInfo.isGame64StatusOk
          } else {
            it.status != 35
          }
        }
        ?.mapNotNull { it.gameInfo }

    VLog.d(TAG + "_V2", "免安装扫描完成 -> 游戏数量 = " + inAppList?.size)
    VLog.d(TAG + "_V2", "免安装扫描完成 -> 耗时" + (SystemClock.elapsedRealtime() - startTime) + "ms")
    return inAppList
  }

  companion object {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null
  }
}
