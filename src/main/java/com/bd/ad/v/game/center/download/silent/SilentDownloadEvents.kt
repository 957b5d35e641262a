/*
 * Builds and sends analytics events for silent game downloads: the download request, its success
 * or failure result, and a storage snapshot taken against a model. Every method first asks
 * PatchProxy whether another handler covers the call, and if so returns that outcome and skips the
 * body. buildEvent fills the fields that model-based events share and returns the unsent builder;
 * reportStorage is its only caller here and adds storage fields before reporting. The request
 * methods build their own events without a model. Success and failure share one event name and
 * differ only in the result field.
 */
package com.bd.ad.v.game.center.download.silent

import com.bd.ad.v.game.center.VApplication
import com.bd.ad.v.game.center.api.bean.GameShortInfo
import com.bd.ad.v.game.center.applog.StorageEventLog
import com.bd.ad.v.game.center.base.event.EventTracker
import com.bd.ad.v.game.center.base.log.VLog
import com.bd.ad.v.game.center.base.utils.DateUtils
import com.bd.ad.v.game.center.common.util.lib.NetworkUtils
import com.bd.ad.v.game.center.download.silent.model.SilentDownloadModel
import com.bd.ad.v.game.center.download.widget.impl.GameModelManager
import com.bd.ad.v.game.center.model.ForceUpdateGame
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect

object SilentDownloadEvents {
    /**
     * Passed as-is to each PatchProxy.proxy call in this object; nothing here assigns it, so it
     * stays null unless set from outside.
     */
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    /**
     * Returns the builder without reporting it, so the caller must add any extra fields and call
     * report itself; apk_size is the model's fileSize turned into a string by
     * DateUtils.convertSize.
     */
    fun buildEvent(eventName: String, silentDownloadModel: SilentDownloadModel): EventTracker.EventBuilder {
        val patchProxyResult = PatchProxy.proxy(
            arrayOf<Any?>(eventName, silentDownloadModel), this,
            changeQuickRedirect, false, 17098
        )
        if (patchProxyResult.isSupported) {
            return patchProxyResult.result as EventTracker.EventBuilder
        }
        val builder = EventTracker.newBuilder().event(eventName)
            .put("game_id", silentDownloadModel.gameId)
            .put("game_name", silentDownloadModel.gameName)
            .put("pkg_name", silentDownloadModel.pkgName)
            .put("apk_size", DateUtils.convertSize(silentDownloadModel.fileSize))
            .put("cloud_game_id", silentDownloadModel.cloudApplicationId)
        // gameId is converted with toLong for the cache lookup; when no cached game is found,
        // game_type and install_type are left out of the event rather than sent as null.
        val cacheGame: GameShortInfo? = GameModelManager.getInstance().getApiBeanById(silentDownloadModel.gameId.toLong())
        if (cacheGame != null) {
            builder.put("game_type", cacheGame.getTag())
                .put("install_type", cacheGame.getLaunchType())
        }
        return builder
    }

    fun reportRequest(isCold: Boolean) {
        // The Boolean goes into the argument array as a byte, 1 for cold and 0 for hot, while the
        // event itself carries the strings "cold" or "hot".
        if (PatchProxy.proxy(arrayOf<Any?>((if (isCold) 1 else 0).toByte()), this, changeQuickRedirect, false, 17102).isSupported) {
            return
        }
        EventTracker.newBuilder().event("silent_game_download_request")
            .put("launch_type", if (isCold) "cold" else "hot")
            .put("network", NetworkUtils.getNetworkType(VApplication.getInstance()))
            .report()
    }

    /**
     * Always reports result "success"; the game fields come from the UpdateGame that was returned,
     * not from a SilentDownloadModel.
     */
    fun reportRequestResult(isCold: Boolean, game: ForceUpdateGame.UpdateGame) {
        if (PatchProxy.proxy(arrayOf<Any?>((if (isCold) 1 else 0).toByte(), game), this, changeQuickRedirect, false, 17099).isSupported) {
            return
        }
        EventTracker.newBuilder().event("silent_game_download_request_result")
            .put("launch_type", if (isCold) "cold" else "hot")
            .put("network", NetworkUtils.getNetworkType(VApplication.getInstance()))
            .put("result", "success")
            .put("game_id", game.gameId)
            .put("game_name", game.gameName)
            .put("pkg_name", game.pkgName)
            .report()
    }

    /**
     * Uses the same event name as the success report, with result "fail"; errorMessage may be null
     * and is passed to put as it is.
     */
    fun reportRequestFail(isCold: Boolean, errorCode: Int, errorMessage: String?) {
        if (PatchProxy.proxy(arrayOf<Any?>((if (isCold) 1 else 0).toByte(), errorCode, errorMessage), this, changeQuickRedirect, false, 17100).isSupported) {
            return
        }
        EventTracker.newBuilder().event("silent_game_download_request_result")
            .put("launch_type", if (isCold) "cold" else "hot")
            .put("result", "fail")
            .put("fail_msg", errorMessage)
            .put("fail_code", errorCode)
            .put("network", NetworkUtils.getNetworkType(VApplication.getInstance()))
            .report()
    }

    fun reportStorage(storageInfo: StorageEventLog.StorageInfo, model: SilentDownloadModel, apkSize: Long) {
        if (PatchProxy.proxy(arrayOf<Any?>(storageInfo, model, apkSize), this, changeQuickRedirect, false, 17101).isSupported) {
            return
        }
        // Each size is converted once, and the same strings go to both the debug log and the
        // event, so the two always match.
        val totalSpaceStr = DateUtils.convertSize(storageInfo.totalSpace)
        val totalRemainSpaceStr = DateUtils.convertSize(storageInfo.totalRemainSpace)
        val mmyUsedSpaceStr = DateUtils.convertSize(storageInfo.mmyUsedSpace)
        val apkSizeStr = DateUtils.convertSize(apkSize)
        VLog.d(
            "【静默下载】",
            "totalSpace " + totalSpaceStr + " , " + "totalRemainSpace " + totalRemainSpaceStr + " , " + "mmyUsedSpace " + mmyUsedSpaceStr + ", " + "apkSize " + apkSizeStr
        )
        // apk_size is put a second time, now from the apkSize argument instead of the model
        // fileSize used in buildEvent; apk_vs_storage_left is true only when apkSize is strictly
        // larger than the remaining space, for example 500 MB against 300 MB left gives true, and
        // equal sizes give false. This is the only report here that calls prepare() before
        // report().
        buildEvent("silent_game_download_storage", model)
            .put("device_storage_tot", totalSpaceStr)
            .put("device_storage_left", totalRemainSpaceStr)
            .put("galaxy_storage_used", mmyUsedSpaceStr)
            .put("apk_size", apkSizeStr)
            .put("apk_vs_storage_left", apkSize > storageInfo.totalRemainSpace)
            .prepare()
            .report()
    }
}
