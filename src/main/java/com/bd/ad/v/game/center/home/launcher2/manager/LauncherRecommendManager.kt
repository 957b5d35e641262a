/*
 * Decides whether the launcher needs extra recommended games, fetches game info for the installed
 * packages, keeps the returned recommendations, and later uses them to top up the launcher list.
 * The fetch path runs fetchRecommendGames, then requestGameInfo, then the observer, which replaces
 * recommendGames and hands the package-matched list to the caller. recommendGames is the shared
 * pool: it is filled by the response, shrunk by the two remove methods, and read by
 * fillLauncherList.
 */
package com.bd.ad.v.game.center.home.launcher2.manager

import android.content.pm.PackageInfo
import com.bd.ad.v.game.center.api.API
import com.bd.ad.v.game.center.base.http.BaseObserver
import com.bd.ad.v.game.center.base.http.VHttpUtils
import com.bd.ad.v.game.center.base.log.VLog
import com.bd.ad.v.game.center.home.launcher.bean.GameInfoBean
import com.bd.ad.v.game.center.home.launcher2.model.HomeLauncher2Bean
import com.bd.ad.v.game.center.model.GameSummaryBean
import com.bd.ad.v.game.center.settings.HomeLaunchRdBean
import com.bd.ad.v.game.center.settings.HomeLauncher
import com.bytedance.news.common.settings.SettingsManager
import java.util.concurrent.CopyOnWriteArrayList

// region 启动区补位推荐
class LauncherRecommendManager {
    /**
     * 推荐的游戏列表
     */
    private val recommendGames = CopyOnWriteArrayList<GameSummaryBean>()

    /**
     * 启动器游戏数量小于5个时，需要从服务器获取推荐位游戏
     *
     * @param pkgList 本地应用包名列表
     * @param onSuc   请求完成的回调（是否成功、包名关联的游戏列表）
     */
    fun fetchRecommendGames(pkgList: List<PackageInfo>?, launcherGameSize: Int, onSuc: (isSuccess: Boolean, gameList: List<GameSummaryBean>?) -> Unit) {
        // Only package names are sent; a null pkgList gives an empty list.
        val strList = ArrayList<String>()
        pkgList?.forEach {
            strList.add(it.packageName)
        }
        // Recommendation is needed only below five launcher games: size 3 gives 2, which is true;
        // size 7 clamps -2 to 0, which is false.
        val needRecommend = (5 - launcherGameSize).let { if (it < 0) 0 else it } > 0
        requestGameInfo(strList, needRecommend, onSuc)
    }

    /**
     * 根据包名列表去服务器获取游戏信息（包括推荐位游戏信息）
     *
     * @param pkgList 包名列表
     * @param c       回调函数（是否获取成功、包名包含的游戏列表）
     */
    private fun requestGameInfo(pkgList: List<String>?, needRecommend: Boolean, c: (isSuccess: Boolean, gameList: List<GameSummaryBean>?) -> Unit) {
        // This exits early when there is nothing to look up and no recommendation is needed.
        if (pkgList.isNullOrEmpty() && false == needRecommend) {
            VLog.d("【启动器】", "pkg list为空，且不需要推荐游戏，不需要更新游戏信息")
            return
        }
        // Four recommendations are requested only when the launcher is short and the settings
        // switch is on.
        val recommendNum = if (true == needRecommend && isRecommendEnabled()) {
            VLog.d("【启动器】", "启动区补位推荐开启")
            4
        } else {
            VLog.d("【启动器】", "启动区补位推荐关闭")
            0 // 推荐开关关闭 或者 LauncherGameList已够 都不需要推荐
        }
        // This second check catches the case where recommendation was needed but the switch is
        // off, leaving nothing to ask for.
        if (pkgList.isNullOrEmpty() && 0 == recommendNum) {
            VLog.d("【启动器】", "pkg list为空，且需要推荐游戏数量=0，不需要更新游戏信息")
            return
        }
        VHttpUtils.create(API::class.java)
            .getGamesInfo(pkgList?.joinToString(","), null, true, "launch_recommend", recommendNum)
            .subscribe(object : BaseObserver<GameInfoBean>() {
                override fun onSuccess(gameInfoBean: GameInfoBean) {
                    handleGameInfo(gameInfoBean)
                }

                /**
                 * 处理获取到的游戏信息
                 */
                fun handleGameInfo(gameInfoBean: GameInfoBean) {
                    var isSuccess: Boolean
                    gameInfoBean.data.let {
                        // Success means only that recommendList was non-null; the package list
                        // alone does not count. Results replace earlier entries.
                        isSuccess = it?.recommendList.apply { this?.let { recommendGames.clear(); recommendGames.addAll(it) } } != null
                    }
                    // The package-matched list is passed on even when isSuccess is false.
                    c(isSuccess, gameInfoBean.data?.list)
                }

                override fun onFail(code: Int, msg: String) {
                    VLog.d("【启动器】", "HlR获取最新的游戏信息 -> code = $code, msg = $msg")
                    // On failure the existing recommendGames pool is left unchanged.
                    c(false, null)
                }
            })
    }

    /**
     * 启动器补位推荐开关
     */
    private fun isRecommendEnabled(): Boolean {
        val homeLaunchRdBean = SettingsManager.obtain(HomeLauncher::class.java).getHomeLaunchRdBean()
        // A missing settings bean counts as disabled.
        return homeLaunchRdBean?.rd == HomeLaunchRdBean.RD_ENABLED
    }

    /**
     * 移除推荐游戏
     */
    fun removeRecommendGame(videoAppId: Long?) {
        // Only the first entry with a matching id is removed.
        recommendGames.find { it.id == videoAppId }?.let {
            recommendGames.remove(it)
        }
    }

    /**
     * 移除推荐游戏
     */
    fun removeGameByPackage(packageName: String?) {
        // Only the first entry with a matching package name is removed.
        recommendGames.find { it.packageName == packageName }?.apply {
            recommendGames.remove(this)
            VLog.d("【启动器】", "推荐的游戏被下载了，从推荐池中移除.")
        }
    }

    /**
     * 用推荐游戏补充启动器列表（最多5个），跳过已在启动器游戏列表中的游戏
     */
    fun fillLauncherList(list: ArrayList<HomeLauncher2Bean>, launcherGameList: List<HomeLauncher2Bean>) {
        // Iterating a CopyOnWriteArrayList walks a snapshot, so concurrent removals do not throw
        // here.
        for (summary in recommendGames) {
            // The cap counts entries already in list, so a list of 3 gains at most 2
            // recommendations.
            if (list.size >= 5) {
                break
            }
            // Recommendations whose id is already in launcherGameList are skipped.
            val result = launcherGameList.find { summary.id == it.gameSummaryBean?.id }
            if (null == result) {
                list.add(HomeLauncher2Bean.fromRecommendGame(summary))
            }
        }
    }
}
// endregion
