/*
 * Converts an ad SDK DownloadModel, with its optional controller and event config, into the app's
 * GameDownloadModel. generate fills a GameSummaryBean, wraps it with
 * DownloadedGameInfo.fromGameSummary, and then fills ExtraGameInfo with ad fields. These fields
 * come from the model, from AdDownloadManager's ad info, and from JSON forms of the controller and
 * config. The private helpers supply the game id, a log description and a numeric version code.
 * Like generate, each helper returns PatchProxy's result instead when the proxy reports the call
 * as supported.
 */
package com.bd.ad.v.game.center.download.ad

import com.bd.ad.core.log.AdLogger
import com.bd.ad.v.game.center.ad.bean.AdAppDownloadInfo
import com.bd.ad.v.game.center.ad.tools.AdUtils
import com.bd.ad.v.game.center.model.ImageBean
import com.bd.ad.v.game.center.download.widget.impl.GameModelManager
import com.bd.ad.v.game.center.downloadcenter.model.DownloadedGameInfo
import com.bd.ad.v.game.center.downloadcenter.model.ExtraGameInfo
import com.bd.ad.v.game.center.downloadcenter.model.GameDownloadModel
import com.bd.ad.v.game.center.model.GameSummaryBean
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.ss.android.download.api.download.DownloadController
import com.ss.android.download.api.download.DownloadEventConfig
import com.ss.android.download.api.download.DownloadModel
import com.ss.android.downloadad.api.download.AdDownloadController
import com.ss.android.downloadad.api.download.AdDownloadEventConfig
import com.ss.android.downloadad.api.download.AdDownloadModel
import kotlin.random.Random

class DownloadModelConverter {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        private const val TAG = "csj_download"
    }

    /**
     * Generate GameDownloadModel by DownloadModel
     * most ad fields are stored in GameDownloadModel
     * as well as visible game info
     */
    fun generate(
        model: DownloadModel,
        controller: DownloadController?,
        config: DownloadEventConfig?
    ): GameDownloadModel {
        val patchProxyResult = PatchProxy.proxy(
            arrayOf(model, controller, config), this,
            DownloadModelConverter.changeQuickRedirect, false, 16637
        )
        if (patchProxyResult.isSupported) {
            return patchProxyResult.result as GameDownloadModel
        }
        // Logs the model as JSON when it is an AdDownloadModel, otherwise as a tagged toString.
        AdLogger.info(TAG, "generate==> downloadModel=${describeDownloadModel(model)}")
        val gameSummary = GameSummaryBean()
        // A non-null package name always gives the same hashed id; only a null name falls back to
        // the time-based search below.
        val gameId = resolveGameId(model.packageName)
        gameSummary.id = gameId
        gameSummary.isAdvertiseGame = true
        gameSummary.bootMode = "NATIVE"
        gameSummary.name = model.name
        gameSummary.packageName = model.packageName
        gameSummary.apk = GameSummaryBean.ApkBean()
        val imageBean = ImageBean()
        imageBean.url = model.appIcon
        gameSummary.icon = imageBean
        gameSummary.businessStatus = 1
        // Null when AdDownloadManager has no ad info for this model. In that case the apk details,
        // ad type, slot type, rit id and source below are not set.
        val appInfo = AdDownloadManager.getAdInfo(model)
        AdLogger.info(TAG, "generate==> appInfo=$appInfo")
        val info = DownloadedGameInfo.fromGameSummary(gameSummary)
        info.apkDownloadUrl = model.downloadUrl

        // Reuses any ExtraGameInfo produced by fromGameSummary, otherwise starts a new one; it is
        // written back to info further down.
        val extraGameInfo = info.extraGameInfo ?: ExtraGameInfo()
        extraGameInfo.showMmyAd = false
        extraGameInfo.adId = model.id
        extraGameInfo.fromAdSDK = true
        extraGameInfo.logExtra = model.logExtra

        appInfo?.let {
            // Falls back to 1234 when appVersion is missing or does not parse.
            gameSummary.apk.versionCode = parseVersionCode(appInfo)
            gameSummary.apk.versionName = appInfo.appVersion
            gameSummary.apk.packageName = model.packageName
            gameSummary.apk.size = appInfo.size
            gameSummary.apk.name = appInfo.appName
            extraGameInfo.adType = AdUtils.getAdTypeName(appInfo.adSlotType)
            extraGameInfo.adSlotType = appInfo.adSlotType
            // ritId is stored as a String, which is why CsjDownloadListener.reportGameInstalled
            // can pass it without conversion.
            extraGameInfo.ritId = appInfo.ritId.toString()

            extraGameInfo.source = appInfo.source
        }
        // Only the Ad* subtypes offer toJson. A null controller or config, or a plain one, leaves
        // these fields unwritten.
        if (controller is AdDownloadController) {
            extraGameInfo.adDownloadController = controller.toJson().toString()
        }
        if (config is AdDownloadEventConfig) {
            extraGameInfo.adDownloadEventConfig = config.toJson().toString()
        }
        info.extraGameInfo = extraGameInfo
        info.apkDownloadUrl = model.downloadUrl
        // Reads extraGameInfo back from info after the assignment, so the save path, file name and
        // distinctDir value land on the same object filled above.
        info.extraGameInfo?.let {
            it.adSavePath = model.filePath
            it.adFileName = model.fileName
            it.adDirDistinct = model.distinctDir()
        }
        val downloadModel = GameDownloadModel(info)
        downloadModel.deepLink = model.deepLink
        return downloadModel
    }

    private fun resolveGameId(packageName: String?): Long {
        val patchProxyResult = PatchProxy.proxy(
            arrayOf(packageName), this,
            DownloadModelConverter.changeQuickRedirect, false, 16636
        )
        if (patchProxyResult.isSupported) {
            return patchProxyResult.result as Long
        }
        if (packageName != null) {
            // The same package name gives the same id on every call, with no lookup in
            // GameModelManager.
            return PackageIdHasher().hash(packageName)
        }
        // Without a package name, use a time-based id that no known game has yet
        var id = generateId(System.currentTimeMillis())
        // Checks the candidate against games already known to GameModelManager, and keeps retrying
        // until none matches.
        var game = GameModelManager.getInstance().getGameById(id)
        while (game != null) {
            // Adding Random.nextInt() yields a different candidate even within the same
            // millisecond, so repeated collisions do not retry the same id.
            id = generateId(System.currentTimeMillis() + Random.nextInt())
            game = GameModelManager.getInstance().getGameById(id)
        }
        return id
    }

    /**
     * Negates any positive time and leaves zero or negative values unchanged, so the result is
     * never positive. For example, 1000 gives -1000 and -7 stays -7.
     */
    private fun generateId(time: Long): Long {
        return if (time > 0) {
            -time
        } else {
            time
        }
    }

    private fun describeDownloadModel(model: DownloadModel): String {
        val patchProxyResult = PatchProxy.proxy(
            arrayOf(model), this,
            DownloadModelConverter.changeQuickRedirect, false, 16635
        )
        if (patchProxyResult.isSupported) {
            return patchProxyResult.result as String
        }
        // Only AdDownloadModel can be serialized to JSON; any other model is described by its
        // toString behind a fixed prefix.
        return if (model is AdDownloadModel) {
            model.toJson().toString()
        } else {
            "not ad download model|$model"
        }
    }

    private fun parseVersionCode(info: AdAppDownloadInfo): Long {
        val patchProxyResult = PatchProxy.proxy(
            arrayOf(info), this,
            DownloadModelConverter.changeQuickRedirect, false, 16638
        )
        if (patchProxyResult.isSupported) {
            return patchProxyResult.result as Long
        }
        return try {
            // Dots are stripped before parsing, so "1.2.3" becomes 123. A null appVersion also
            // gives 1234.
            info.appVersion?.replace(".", "")?.toLong() ?: 1234L
        } catch (ex: Throwable) {
            AdLogger.warnWithThrowable(TAG, "pickVersionCode: ", ex)
            1234L
        }
    }
}
