package com.bd.ad.v.game.center.localgame.fetch

import com.bd.ad.v.game.center.base.log.VLog
import com.bd.ad.v.game.center.localgame.manager.LocalGameAccessChecker
import com.bd.ad.v.game.center.localgame.manager.LocalGameManager

/**
 * Runs a read of the device's installed games on the calling thread.
 */
class GameFetcher {

    /**
     * Runs fetch; when it throws, onFail runs instead. A finished read marks the local game list
     * as loaded. force: the caller skipped its cache.
     */
    fun runSync(force: Boolean, fetch: () -> Unit, onFail: () -> Unit) {
        try {
            fetch()
            LocalGameAccessChecker.isLoaded = true
        } catch (t: Throwable) {
            VLog.e("LocalGameFetcher", "fetch failed, force=$force", t)
            onFail()
        }
    }

    /**
     * Loads the installed games through LocalGameManager; force rereads the device instead of the
     * stored list. onFail gets the error's message.
     */
    fun fetchGames(force: Boolean, onSuccess: () -> Unit, onFail: (String?) -> Unit) {
        try {
            LocalGameManager.instance.loadGames(!force) {}
        } catch (t: Throwable) {
            VLog.e("LocalGameFetcher", "fetchGames failed, force=$force", t)
            onFail(t.message)
            return
        }
        onSuccess()
    }
}
