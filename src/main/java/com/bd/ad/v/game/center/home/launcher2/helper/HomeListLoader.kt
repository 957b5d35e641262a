package com.bd.ad.v.game.center.home.launcher2.helper

import com.bd.ad.v.game.center.home.launcher.bean.GameInfoBean
import java.util.Collections

/**
 * Loads the server's info of the launcher's games. A game updated in the launcher is asked for
 * again, by id, with the next request.
 */
object HomeListLoader {
    private val updatedGameIds: MutableSet<Long> = Collections.synchronizedSet(LinkedHashSet())

    /** The game changed in the launcher: its info is fetched again next time. */
    @JvmStatic
    fun onLauncherGameUpdated(gameId: Long?) {
        if (gameId != null && gameId > 0) updatedGameIds.add(gameId)
    }

    @JvmStatic
    fun requestGameList(
        pkgList: List<String>?,
        withPersonalData: Boolean,
        recommendCount: Int,
        onSuccess: (GameInfoBean.ListBean?) -> Unit,
        onFail: (Int, String?) -> Unit
    ) {
        val ids = synchronized(updatedGameIds) { ArrayList(updatedGameIds).also { updatedGameIds.clear() } }
        com.bd.ad.v.game.center.home.launcher2.helper.GameListLoader.asyncByPkgNames(
            pkgList, withPersonalData, recommendCount, onSuccess,
            { code, msg -> updatedGameIds.addAll(ids); onFail(code, msg) }, ids
        )
    }

    /** The loader as the launcher's recommend step calls it. */
    object GameListLoader {
        fun loadGameInfo(
            pkgList: List<String>?,
            withPersonalData: Boolean,
            recommendCount: Int,
            onSuccess: (GameInfoBean.ListBean?) -> Unit,
            onFail: (Int, String?) -> Unit
        ) = requestGameList(pkgList, withPersonalData, recommendCount, onSuccess, onFail)
    }
}
