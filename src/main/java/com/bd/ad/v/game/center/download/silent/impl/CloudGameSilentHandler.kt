/*
 * Runs silent downloads for cloud-game ads using GameModelManager and GameTaskManager. A download
 * is allowed only when the game's api record has status 19 or 0 and no task is active. The file
 * goes beside the game's regular download with a .silent suffix, and near-completion is suppressed
 * for plugin games. On success, action 2 runs; on -1 the widget hears of a pause, and plugin games
 * are renamed, then finished and handed to downloadOnly once action 5 also returns -1.
 */
package com.bd.ad.v.game.center.download.silent.impl

import android.util.Log
import com.bd.ad.v.game.center.base.log.VLog
import com.bd.ad.v.game.center.download.action.DownloadActionFactory
import com.bd.ad.v.game.center.download.bean.GameStatusInfo
import com.bd.ad.v.game.center.download.silent.SilentDownloadHandler2
import com.bd.ad.v.game.center.download.silent.model.SilentDownloadModel
import com.bd.ad.v.game.center.download.widget.impl.GameModelManager
import com.bd.ad.v.game.center.download.widget.impl.GameTaskManager
import com.bd.ad.v.game.center.download.widget.impl.ServiceLocator
import com.bd.ad.v.game.center.downloadcenter.model.GameDownloadModel
import com.bd.ad.v.game.center.downloadcenter.model.UpdateBundle
import java.io.File

/**
 * 云游广告静默下载，做了简单的校验和处理。
 * 如果下载SDK和云游下载存在冲突，优先使用下载SDK的处理。
 */
class CloudGameSilentHandler : SilentDownloadHandler2 {

    /**
     * Caches per gameId whether the game is in plugin mode; filled by recordPluginMode or by the
     * first isAlmostComplete call for an unseen game.
     */
    private val pluginMapLazy = lazy { HashMap<String, Boolean>() }

    /**
     * Fetched once from ServiceLocator and nullable, so every notify call below is null-safe.
     */
    private val downloadWidget = ServiceLocator.getInstance().get(ServiceLocator.callbackDispatcherKey)

    override fun canDownload(model: SilentDownloadModel): Boolean {
        // A finished model is rejected before any lookup.
        if (model.isDone) {
            VLog.e("【静默下载】-CloudGame", "canDownload: 【已完成】")
            return false
        }
        val taskApiBean = GameModelManager.getInstance().getApiBeanById(model.gameId.toLong())
        // A missing api record or any status other than 19 or 0 is refused and logged as already
        // handled by the download SDK; status 19 with two active tasks is refused at the
        // activeCount check.
        if (taskApiBean != null && 19 == taskApiBean.status
            || (taskApiBean != null && taskApiBean.status == 0)) {
            //非空闲
            val taskManager = GameTaskManager.getInstance()
            if (taskManager.activeCount > 0) {
                VLog.e("【静默下载】-CloudGame", "canDownload: 【非空闲】")
                return false
            }
            return true
        } else {
            VLog.e("【静默下载】-CloudGame", "canDownload: 【下载sdk已下载】")
            return false
        }
    }

    override fun getSilentDownloadFile(model: SilentDownloadModel): File {
        var filePath: String? = null
        var fileName: String? = null
        // Prefers the game's regular directory and name, so the name game.apk becomes
        // game.apk.silent.
        val gameDownloadModel = GameModelManager.getInstance().getGameById(model.gameId.toLong())
        if (gameDownloadModel != null) {
            filePath = gameDownloadModel.filePath
            fileName = gameDownloadModel.fileName?.let { "$it.silent" }
        }
        if (filePath == null) {
            // Without a game model or its path, the shared silent directory is used.
            filePath = SilentDownloadHandler2.getSilentDownloadDir()
        }
        if (fileName == null) {
            // Falls back to the url's last path segment, or to the package name when the url is
            // null; a url ending in b.apk yields b.apk.silent.
            fileName = model.downloadUrl?.split("/")?.last() ?: "${model.pkgName}"
            fileName = "$fileName.silent"
        }
        VLog.d("【静默下载】-CloudGame", "getSilentDownloadFile path:$filePath,name:$fileName")
        return File(filePath, fileName)
    }

    override fun recordPluginMode(model: SilentDownloadModel) {
        // Overwrites any cached value; isAlmostComplete only infers a value when no entry exists.
        getPluginMap()[model.gameId] = model.isPlugin();
    }

    override fun isAlmostComplete(model: SilentDownloadModel, fileSize: Long, progress: Long, len: Long): Boolean {
        // 插件模式直接返回 false
        if (!getPluginMap().containsKey(model.gameId)) {
            // The first query for a game infers plugin mode from its api record; a missing record
            // caches false.
            val taskApiBean = GameModelManager.getInstance().getApiBeanById(model.gameId.toLong())
            getPluginMap()[model.gameId] = taskApiBean?.isPlugin == true
        }

        // Plugin games never report near-completion; other games use the default check, so size
        // 1000, progress 950 and len 60 return true.
        val isPKGUnabled = getPluginMap()[model.gameId] ?: false
        return if (isPKGUnabled) {
            false
        } else {
            super.isAlmostComplete(model, fileSize, progress, len)
        }
    }

    override fun onDownloadSuccess(
        model: SilentDownloadModel,
        filePath: String
    ) {
        val gameDownloadModel = GameModelManager.getInstance().getGameById(model.gameId.toLong())
        if (gameDownloadModel != null) {
            // Action 2 is logged as a change to pause; only a -1 result continues to the
            // notifications and the rename.
            val ret = DownloadActionFactory.create(2).execute(gameDownloadModel)
            VLog.d("【静默下载】-CloudGame", "onDownloadSuccess: change to downloadPause,code:$ret,gameDownloadModel:$gameDownloadModel")
            if (ret != -1) {
                return
            }

            val gameStatusInfo = GameStatusInfo.from(gameDownloadModel)
            downloadWidget?.notifyStatusChanged(gameStatusInfo)
            downloadWidget?.notifyDownloadPause(gameDownloadModel)

            // Non-plugin games stop after the pause notification, and the downloaded file stays
            // where it is.
            if (!gameDownloadModel.isPluginMode) {
                //非插件模式
                return
            }
            renameDownloadFile(model, gameDownloadModel, filePath)
        }
    }

    private fun renameDownloadFile(
        model: SilentDownloadModel,
        gameDownloadModel: GameDownloadModel,
        filePath: String
    ) {
        val downloadFile = File(filePath)
        // A missing source file or a blank target name aborts before the record is touched.
        if (!downloadFile.exists()) {
            VLog.d("【静默下载】-CloudGame", "renameDownloadFile: downloadFile not exists:$filePath")
            return
        }
        val fileName = gameDownloadModel.fileName
        if (fileName == null || (fileName.isEmpty())) {
            VLog.d("【静默下载】-CloudGame", "renameDownloadFile: fileName is null or empty")
            return
        }

        // The target uses the game's own path and name, so game.apk.silent in that directory
        // becomes game.apk.
        val targetFile = File(gameDownloadModel.filePath, fileName)
        val renameSuccess = downloadFile.renameTo(targetFile)
        Log.d("【静默下载】-CloudGame", "renameDownloadFile renameSuccess:$renameSuccess,isPluginMode:${gameDownloadModel.isPluginMode},source:${downloadFile.absolutePath},target:${targetFile.absolutePath}")
        if (renameSuccess) {
            // Action 5 runs only after a successful rename, and as with action 2, only a -1 result
            // goes on to record the finish.
            val ret = DownloadActionFactory.create(5).execute(gameDownloadModel)
            VLog.d("【静默下载】-CloudGame", "renameDownloadFile: 5,code:$ret,gameDownloadModel:$gameDownloadModel")
            if (ret != -1) {
                return
            }
            // The silent-install and finish flags are set on the in-memory game info and in the
            // bundle, so the update posted through GameModelManager carries them too.
            val bundle = UpdateBundle.obtain(gameDownloadModel.gameId)
            gameDownloadModel.gameInfo.downloadStartTime = model.startDownloadTime
            // Download time is now minus the model's start time, so a start of 10000 ms and a
            // current time of 70000 ms give 60000 ms.
            gameDownloadModel.gameInfo.downloadTime = System.currentTimeMillis() - model.startDownloadTime
            gameDownloadModel.gameInfo.extraGameInfo?.isSilentInstall = true
            gameDownloadModel.gameInfo.gameLogInfo?.silentDownload = true
            gameDownloadModel.gameInfo.gameLogInfo?.statusInfo = "finish_download"

            bundle.put("extra_isSilentInstall", true)
            bundle.put("log_silentDownload", true)
            bundle.put("log_statusInfo", "finish_download")

            GameModelManager.getInstance().postUpdate(bundle)

            downloadWidget?.notifyStatusChanged(GameStatusInfo.from(gameDownloadModel))
            downloadWidget?.notifyDownloadComplete(gameDownloadModel)

            //自动执行静默安装
            VLog.d("【静默下载】-CloudGame", "silentInstallGame")
            // Runs last, after the record is updated and listeners are told the download finished.
            GameTaskManager.getInstance().downloadOnly(gameDownloadModel)
        }
    }

    /**
     * Created on first use by either plugin-mode path.
     */
    private fun getPluginMap(): HashMap<String, Boolean> {
        return pluginMapLazy.value
    }
}
