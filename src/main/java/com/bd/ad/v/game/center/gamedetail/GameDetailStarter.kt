/*
 * Decides how a game detail screen opens. It first tries to match the game id against configured
 * activity routes and open that route; otherwise it reads a cached detail-style JSON setting. That
 * setting's "is_continuous_stream_style" flag chooses GameDetailLauncher, which is also the choice
 * when the JSON is null, or GameDetailActivity. Routes come from a SettingsManager listener once
 * it has fired, and from AppContext settings before that. resolveDetailRoute applies the same flag
 * to a route string and forces a fresh read, which also updates the cache the launch methods use.
 */
package com.bd.ad.v.game.center.gamedetail

import android.content.Context
import com.bd.ad.v.game.center.AppContext
import com.bd.ad.v.game.center.SettingsManager
import com.bd.ad.v.game.center.applog.GameLogInfo
import com.bd.ad.v.game.center.applog.GameShowScene
import com.bd.ad.v.game.center.base.log.VLog
import com.bd.ad.v.game.center.base.router.Router
import com.bd.ad.game.center.common.statistic.AppConstant
import com.bd.ad.v.game.center.gamedetail2.GameDetailLauncher
import com.bd.ad.v.game.center.gamedetail2.GameTagReporter
import com.bd.ad.v.game.center.mine.bean.SettingModel
import com.bd.ad.v.game.center.model.GameSummaryBean
import org.json.JSONObject

/**
 * 游戏详情新旧版本切换
 */
object GameDetailStarter {

    /**
     * Filled lazily by getGameDetailStyle2; a null setting result is not remembered, so each later
     * call queries the setting again.
     */
    private var gameDetailStyle: JSONObject? = null

    /**
     * Set on the first settings callback and never reset; from then on loadGameActivityRouters
     * uses gameActivityRouters even when it is null.
     */
    @Volatile
    var routersReady = false
    var gameActivityRouters: List<SettingModel.DataBean.GameActivityRouter>? = null

    init {
        // Registered once, when the object is first accessed; every later settings update replaces
        // the route list.
        SettingsManager.getInstance().addListener { model ->
            routersReady = true
            gameActivityRouters = model.data.gameActivityRouters
            VLog.d("GameDetailStarter", "配置刷新：gameActivityRouters=${gameActivityRouters}")
        }
    }

    /**
     * 获取详情页样式配置，为空或要求刷新时重新读取
     */
    fun getGameDetailStyle2(refresh: Boolean = false): JSONObject? {
        if (gameDetailStyle == null || refresh) {
            gameDetailStyle =
                com.bytedance.news.common.settings.f.a(IGameDetailSettings::class.java).getGameDetailStyle()
        }
        return gameDetailStyle
    }

    /**
     * 启动游戏详情
     */
    @JvmStatic
    fun startGameDetail(
        context: Context, game: GameSummaryBean?, from: String?, selectedTicketId: Long, logInfo: GameLogInfo?
    ) {
        // A matching route takes precedence over both detail styles, and the tag report then uses
        // only the game id rather than the style.
        if (tryStartH5Router(context, game?.id)) {
            if (game != null) {
                GameTagReporter.reportGame(game.id)
            }
            return
        }

        val gameStyle2 = getGameDetailStyle2()
        if (gameStyle2 != null) {
            GameTagReporter.reportStyle(gameStyle2)
            // The flag defaults to true, so a JSON without the key opens GameDetailLauncher; only
            // an explicit false selects GameDetailActivity.
            if (gameStyle2.optBoolean("is_continuous_stream_style", true)) {
                GameDetailLauncher.launchFromSummary(context, game, from, selectedTicketId, logInfo)
            } else {
                GameDetailActivity.launchFromSummary(context, game, from, selectedTicketId, logInfo)
            }
        } else {
            //兜底配置，避免json挂了也打不开游戏详情
            GameTagReporter.reportStyle(null)
            GameDetailLauncher.launchFromSummary(context, game, from, selectedTicketId, logInfo)
        }
    }

    @JvmStatic
    fun startGameDetailById(
        context: Context, gameId: Long, from: String?, scene: GameShowScene?
    ) {
        // Unlike startGameDetail, this path sends no GameTagReporter report on any branch.
        if (tryStartH5Router(context, gameId)) return

        val gameStyle2 = getGameDetailStyle2()
        if (gameStyle2 != null) {
            if (gameStyle2.optBoolean("is_continuous_stream_style", true)) {
                GameDetailLauncher.launchFromId(context, gameId, from, scene)
            } else {
                GameDetailActivity.launchById(context, gameId, from, scene)
            }
        } else {
            //兜底配置
            GameDetailLauncher.launchFromId(context, gameId, from, scene)
        }
    }

    /**
     * 和配置中的gameActivityRouters按游戏id进行匹配，匹配上了就直接跳转Router。
     */
    @JvmStatic
    private fun tryStartH5Router(context: Context, gameId: Long?): Boolean {
        // A null id, such as a null game in startGameDetail, never matches a route, so the caller
        // falls through to the style choice.
        if (gameId == null) return false

        // Only the first entry whose gameId equals the argument is opened; if opening it fails,
        // false is returned without trying later entries.
        loadGameActivityRouters().forEach {
            val id = it.gameId
            if (gameId == null) return@forEach
            if (id != gameId) return@forEach
            try {
                Router.open(context, it.route)
                VLog.d("GameDetailStarter", "tryH5Router==>success,gameId=$gameId,router=${it.route}")
                return true
            } catch (e: Throwable) {
                VLog.w("GameDetailStarter", "fastRouter==>fail:${e.message}")
                // When AppConstant.IS_DEV is true, the error propagates to the caller instead of
                // falling back to the normal detail page.
                if (AppConstant.IS_DEV) throw e
                return false
            }
        }

        return false
    }

    private fun loadGameActivityRouters(): List<SettingModel.DataBean.GameActivityRouter> {
        // Either source yields an empty list rather than null, so tryStartH5Router can iterate
        // without checks.
        return if (routersReady) {
            gameActivityRouters ?: ArrayList()
        } else {
            AppContext.getInstance().settings.data?.gameActivityRouters ?: ArrayList()
        }
    }

    @JvmStatic
    fun resolveDetailRoute(originRouteUrl: String): String {
        val gameStyle2 = getGameDetailStyle2(refresh = true)
        return if (gameStyle2 == null || gameStyle2.optBoolean("is_continuous_stream_style", true)) {
            "vgame://game/detail2"
        } else {
            originRouteUrl
        }
    }

}
