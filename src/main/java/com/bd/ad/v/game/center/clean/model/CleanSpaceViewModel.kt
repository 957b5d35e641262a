package com.bd.ad.v.game.center.clean.model

import androidx.lifecycle.MutableLiveData
import com.bd.ad.v.game.center.VApplication
import com.bd.ad.v.game.center.api.API
import com.bd.ad.v.game.center.base.mvvm.BaseAPIViewModel
import com.bd.ad.v.game.center.base.thread.VThreadExecutor
import com.bd.ad.v.game.center.base.utils.MainThreadHandler
import com.bd.ad.v.game.center.clean.item.CleanItem
import com.bd.ad.v.game.center.download.widget.impl.GameModelManager
import com.bd.ad.v.game.center.download.widget.impl.GameTaskManager
import com.bd.ad.v.game.center.utils.PluginUtils
import java.io.File

/**
 * Loads the installed plugin games and the downloaded native games with the space each takes (a
 * native game's is its apk), and the size of the app's cache;
 * cleans the checked games and, when asked, the cache.
 */
class CleanSpaceViewModel(api: API) : BaseAPIViewModel(api) {

    val gameList = MutableLiveData<List<CleanItem>>()
    val systemCacheSize = MutableLiveData<Long>()
    /** true while a clean runs, false once it has finished. */
    val cleanState = MutableLiveData<Boolean>()

    /** sortType 0 lists the games played longest ago first; any other value the largest first. */
    fun loadGames(sortType: Int) {
        VThreadExecutor.obtainIOExecutor("clean_space_load").execute {
            val items = GameModelManager.getInstance().sortedModels
                .filter { (it.isPluginMode && it.isPluginInstalled) || (it.isNativeMode && it.isFinished) }
                .map {
                    if (it.isPluginMode) {
                        val size = PluginUtils.getPluginSize(it.gamePackageName)
                        CleanItem(it, size, size - PluginUtils.getPluginSizeExcludeData(it.gamePackageName))
                    } else {
                        CleanItem(it, File(it.apkFilePath ?: "").length(), 0L)
                    }
                }
            val sorted = if (sortType == 0) {
                items.sortedBy { it.model.gameInfo.lastPlayTime }
            } else {
                items.sortedByDescending { it.totalSize }
            }
            gameList.postValue(sorted)
            systemCacheSize.postValue(cacheDirs().sumOf { sizeOf(it) })
        }
    }

    /**
     * Deletes the checked games and takes them out of items; with cleanCache the cache files
     * go too. count is the number of checked entries, the cache included.
     */
    fun cleanGames(count: Int, cleanCache: Boolean, items: MutableList<CleanItem>) {
        if (count <= 0) {
            return
        }
        cleanState.value = true
        val checked = items.filter { it.isSelected }
        VThreadExecutor.obtainIOExecutor("clean_space_clean").execute {
            checked.forEach { GameTaskManager.getInstance().deleteGame(it.model) }
            if (cleanCache) {
                cacheDirs().forEach { dir -> dir.listFiles()?.forEach { it.deleteRecursively() } }
                systemCacheSize.postValue(0L)
            }
            MainThreadHandler.post {
                items.removeAll(checked)
                cleanState.value = false
            }
        }
    }

    private fun cacheDirs(): List<File> {
        val context = VApplication.getInstance()
        return listOfNotNull(context.cacheDir, context.externalCacheDir)
    }

    private fun sizeOf(file: File): Long =
        if (file.isDirectory) file.listFiles()?.sumOf { sizeOf(it) } ?: 0L else file.length()
}
