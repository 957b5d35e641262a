package com.bd.ad.v.game.center.mine.chain

import com.bd.ad.v.game.center.base.thread.VThreadExecutor
import com.bd.ad.v.game.center.base.utils.MainThreadHandler
import com.bd.ad.v.game.center.download.widget.impl.GameModelManager
import com.bd.ad.v.game.center.localgame.manager.LocalGameManager
import com.bd.ad.v.game.center.mine.bean.MineLocalGameBean

/**
 * Builds the game list of the "mine" tab: the installed games the app downloaded, then the games
 * installed on the device that the download model does not know. The list is handed over on the
 * main thread.
 */
class MineGameChain {

    private var onLoaded: ((List<MineLocalGameBean>) -> Unit)? = null

    fun setOnLoadedListener(listener: (@JvmSuppressWildcards List<MineLocalGameBean>) -> Unit) {
        onLoaded = listener
    }

    /** [cacheAvailable] lets the device games come from the stored scan instead of a new one. */
    fun load(cacheAvailable: Boolean) {
        GameModelManager.getInstance().fetchAllModels { models ->
            val games = ArrayList<MineLocalGameBean>()
            val knownPackages = HashSet<String>()
            for (model in models) {
                if (!model.isGameInstalled) continue
                games.add(MineLocalGameBean(model))
                model.gamePackageName?.let { knownPackages.add(it) }
            }
            // The local games come from the database, which is read off the main thread.
            VThreadExecutor.obtainIOExecutor("MineGameChain").execute {
                LocalGameManager.instance.loadGames(cacheAvailable) { localGames ->
                    for (localGame in localGames) {
                        if (localGame.packageName !in knownPackages) {
                            games.add(MineLocalGameBean(localGame))
                        }
                    }
                    MainThreadHandler.handler.post { onLoaded?.invoke(games) }
                }
            }
        }
    }
}
