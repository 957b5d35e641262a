/*
 * Moves pinned-game data from the top_game_config preferences onto the local games and queues
 * those games for a database update. Each stored entry is matched by game id, falling back to
 * package name, and the matched game gets its top priority. The matched games are placed ahead of
 * result.firstNeedUpdateToDbList, and isNeedFirstUpdateToDb is set. The preferences are cleared
 * when there are no local games, when HomeLaunchVersionLogic reports non-old data, or after a
 * non-empty list is migrated; an empty stored list leaves them untouched.
 */
package com.bd.ad.v.game.center.home.launcher2.migration

import android.content.Context
import android.content.SharedPreferences

import com.bd.ad.v.game.center.VApplication
import com.bd.ad.v.game.center.base.log.VLog
import com.bd.ad.v.game.center.downloadcenter.model.DownloadedGameInfo
import com.bd.ad.v.game.center.home.launcher2.chain.HomeLauncherResult
import com.bd.ad.v.game.center.home.launcher2.logic.HomeLaunchVersionLogic
import com.bd.ad.v.game.center.home.launcher2.model.TopGameInfo
import com.bd.ad.v.game.center.keva.KevaSpAopHook
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

private const val TAG = "【启动器】"

/**
 * 功能描述 主要用来处理老数据结构的置顶游戏数据
 */
class TopGameDataMigrator {
  fun migrateTopGames(localGames: List<DownloadedGameInfo>?, result: HomeLauncherResult) {
    if (PatchProxy.proxy(
        arrayOf<Any?>(localGames, result), this, changeQuickRedirect, false, 23520
      ).isSupported
    ) {
      return
    }
    val factory =
      KevaSpAopHook.getSharedPreferences(
        VApplication.getContext(),
        "top_game_config",
        Context.MODE_PRIVATE
      )
    if (localGames == null || localGames.isEmpty()) {
      VLog.i(TAG + "_V2", "OldTopGameDataTrans-> 所有游戏为空，直接返回")
      clearPreferences(factory)
      return
    }

    val localData = HomeLaunchVersionLogic
      .isOldVersionData()
    if (!localData) {
      VLog.i(TAG + "_V2", "OldTopGameDataTrans-> 从老样式中转换数据，直接返回")
      clearPreferences(factory)
      return
    }
    val topGames: List<TopGameInfo> = readTopGames(factory)
    VLog.i(TAG + "_V2", "OldTopGameDataTrans-> 从新样式中转换置顶数据")
    if (topGames.isNotEmpty()) {
      val tempList: MutableList<DownloadedGameInfo> = ArrayList()
      for (topGameInfo in topGames) {
        // A game-id match takes precedence; an entry whose id matches nothing but whose package
        // name matches still pins that game, and entries matching neither are dropped.
        var foundGame = localGames.firstOrNull { it.gameId == topGameInfo.gameId }
        if (foundGame == null) {
          // 若不存在 gameId 匹配，则按照包名获取游戏数据
          foundGame = localGames.firstOrNull { it.packageName == topGameInfo.pkgName }
        }
        // 更新本地数据
        foundGame?.setTopPriority(topGameInfo.topPriority)
        if (foundGame != null) {
          tempList.add(foundGame)
        }
      }
      // Matched games go before any games already queued, so the stored list becomes the matched
      // games followed by the earlier entries.
      var firstNeedUpdateToDbList = result.firstNeedUpdateToDbList
      if (firstNeedUpdateToDbList != null) {
        tempList.addAll(firstNeedUpdateToDbList)
      }
      firstNeedUpdateToDbList = tempList
      result.firstNeedUpdateToDbList = firstNeedUpdateToDbList
      // 置顶功能 data 发生改变，清除老数据
      clearPreferences(factory)
      result.isNeedFirstUpdateToDb = true
    }
  }

  /**
   * 读取置顶游戏
   *
   * @return 返回置顶游戏数据
   */
  private fun readTopGames(topGameSP: SharedPreferences): List<TopGameInfo> {
    val ret = PatchProxy.proxy(arrayOf<Any>(topGameSP), this, changeQuickRedirect, false, 23519)
    if (ret.isSupported) {
      return ret.result as List<TopGameInfo>
    }
    val json = topGameSP.getString("top_game_list", "")
    // A missing or empty key, like JSON that fails to parse below, yields an empty list, which
    // makes migrateTopGames skip the update and keep the preferences.
    if (json == null || json.isEmpty()) {
      return ArrayList()
    }
    return try {
      Gson().fromJson(json, object : TypeToken<List<TopGameInfo>>() {}.type)
    } catch (e: Exception) {
      e.printStackTrace()
      ArrayList()
    }
  }

  private fun clearPreferences(topGameSP: SharedPreferences) {
    if (PatchProxy.proxy(arrayOf<Any>(topGameSP), this, changeQuickRedirect, false, 23521).isSupported) {
      return
    }
    // apply writes in the background; exceptions are printed and ignored so the migration carries
    // on.
    try {
      val prefsEditor = topGameSP.edit()
      prefsEditor.clear()
      prefsEditor.apply()
    } catch (e: Exception) {
      e.printStackTrace()
    }
  }

  companion object {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null
  }
}
