package com.bd.ad.v.game.center.virtual.float_

import com.bd.ad.v.game.center.download.widget.impl.GameModelManager
import com.bd.ad.v.game.center.model.FloatRdGameListBean
import com.bd.ad.v.game.center.model.GameSummaryBean
import java.util.concurrent.ConcurrentHashMap

/**
 * Keeps the games recommended in each game's floating ball and the text of their open buttons.
 */
object FloatBallButtonTextHelper {
    private val recommendGames = ConcurrentHashMap<String, List<GameSummaryBean>>()
    private val recommendGameIds = ConcurrentHashMap<String, Long>()

    /** A cached answer does not replace a list already loaded from the server. */
    @JvmStatic
    fun updateRecommend(pkgName: String?, gameId: Long, data: FloatRdGameListBean?, fromCache: Boolean) {
        if (pkgName == null) return
        val games = data?.games ?: return
        if (fromCache && recommendGames.containsKey(pkgName)) {
            return
        }
        recommendGames[pkgName] = games
        recommendGameIds[pkgName] = gameId
    }

    /** "打开" for a game already downloaded, "下载" otherwise. */
    @JvmStatic
    fun getButtonText(gameBean: GameSummaryBean): String {
        val packageName = gameBean.packageName ?: return "下载"
        return if (GameModelManager.getInstance().getGameByPackage(packageName) != null) "打开" else "下载"
    }
}
