/*
 * Starts the next chain step, then requests game info for the package names of local and native
 * games, optionally with recommended filler games. fetchRecommendGames picks the recommendation
 * count from needRecommend and a settings switch. It skips the request when there is nothing to
 * ask for and passes the loaded lists to HomeLauncher2Logic.updateGameLists. On a first fetch with
 * a non-empty package list, it reports success or failure to HiddenIconState.
 */
package com.bd.ad.v.game.center.home.launcher2.chain

import com.bd.ad.v.game.center.base.log.VLog
import com.bd.ad.v.game.center.home.launcher.state.HiddenIconState
import com.bd.ad.v.game.center.home.launcher.bean.GameInfoBean
import com.bd.ad.v.game.center.home.launcher2.helper.HomeListLoader
import com.bd.ad.v.game.center.home.launcher2.logic.HomeLauncher2Logic
import com.bd.ad.v.game.center.settings.HomeLaunchRdBean
import com.bd.ad.v.game.center.settings.HomeLauncher
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.bytedance.news.common.settings.SettingsManager

private const val TAG = "【启动器】"

class RecommendChainStep(
  result: HomeLauncherResult,
  homeLaunch2GameLogic: HomeLauncher2Logic,
  next: LauncherChainHandler? = null
) : LauncherChainHandler(result, next) {
  private val gameLogic: HomeLauncher2Logic

  init {
    this.gameLogic = homeLaunch2GameLogic
  }

  override fun run() {
    if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 23025).isSupported) {
      return
    }

    // runNext is called before the game-info request is issued, so later steps are started before
    // this request begins.
    runNext()

    // 获取请求参数
    val requestParams: MutableList<String> = ArrayList()

    // Local games come first, then native games; a null list adds nothing, and duplicate package
    // names are kept.
    result.localGameList?.forEach { requestParams.add(it.packageName) }
    result.nativeGameList?.forEach { requestParams.add(it.packageName) }

    // 不接口补位时使用
    var recommendGameCount = 5 - (result.recentPlayList?.size ?: 0)
    // Gives the slots left out of five after recent plays: 2 recent plays give 3, while 7 give -2,
    // which is clamped to 0. Afterwards only whether the count is above zero is used.
    if (recommendGameCount < 0) recommendGameCount = 0 // 最小补位为零
    val needRecommend = recommendGameCount > 0

    // 网络请求相关游戏信息
    fetchRecommendGames(requestParams, needRecommend, true)
  }

  fun fetchRecommendGames(
    packageNameList: List<String>?,
    needRecommend: Boolean,
    isFirst: Boolean
  ) {
    if (PatchProxy.proxy(
        arrayOf<Any?>(packageNameList, needRecommend, isFirst),
        this,
        changeQuickRedirect,
        false,
        23023
      ).isSupported
    ) {
      return
    }
    if (packageNameList.isNullOrEmpty() && !needRecommend) {
      VLog.d(TAG + "_V2", "pkg list为空，且不需要推荐游戏，不需要更新游戏信息")
      return
    }
    var recommendGameCount = 0
    // Exactly 4 recommendations are requested whenever they are needed and the switch is on,
    // regardless of the slot count computed in run.
    if (needRecommend && isRecommendEnabled()) {
      VLog.d(TAG + "_V2", "同步游戏信息成功 -> 启动区补位推荐开启")
      recommendGameCount = 4
    } else {
      VLog.d(TAG + "_V2", "同步游戏信息成功 -> 启动区补位推荐关闭")
    }
    // Catches the case where filler was wanted but the switch is off and there are no package
    // names.
    if (packageNameList.isNullOrEmpty() && recommendGameCount == 0) {
      VLog.d(TAG + "_V2", "pkg list为空，且需要推荐游戏数量=0，不需要更新游戏信息")
      return
    }
    HomeListLoader.GameListLoader.loadGameInfo(packageNameList, true, recommendGameCount, { bean: GameInfoBean.ListBean? ->
      if (PatchProxy.proxy(arrayOf<Any?>(bean), this, changeQuickRedirect, false, 23021).isSupported) {
        return@loadGameInfo
      }
      // A null bean passes null for both lists; an empty string and 0 fill the last two arguments.
      gameLogic.updateGameLists(
        bean?.recommendList, bean?.list, isFirst, "", 0
      )

      // 隐藏按钮显示逻辑 - 统计非空并接口获取成功
      if (!packageNameList.isNullOrEmpty() && isFirst) {
        HiddenIconState.onGameInfoFetched(true)
      }
    }) { errorCode: Int, errorMsg: String? ->
      if (PatchProxy.proxy(arrayOf<Any?>(errorCode, errorMsg), this, changeQuickRedirect, false, 23022).isSupported) {
        return@loadGameInfo
      }
      VLog.d(TAG + "_V2", "获取最新的游戏信息 -> code = " + errorCode + ", msg = " + errorMsg)
      if (!packageNameList.isNullOrEmpty() && isFirst) {
        HiddenIconState.onGameInfoFetched(false)
      }
    }
  }

  /**
   * Returns true only when the HomeLauncher settings hold a launch bean whose recommendSwitch
   * equals RECOMMEND_ON; a missing bean gives false.
   */
  private fun isRecommendEnabled(): Boolean {
    val ret = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 23024)
    if (ret.isSupported) {
      return ret.result as Boolean
    }
    val homeLaunchRdBean = (SettingsManager.obtain(HomeLauncher::class.java) as HomeLauncher)
      .getHomeLaunchRdBean()
    return homeLaunchRdBean != null && homeLaunchRdBean?.recommendSwitch ==
      HomeLaunchRdBean.RECOMMEND_ON
  }

  companion object {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null
  }
}
