/*
 * Receives download lifecycle callbacks (start, finish, failure, cancel, install) and turns each
 * one into an AdDownloadTracker report. Most callbacks map the DownloadInfo's url back to a
 * DownloadModel through AdDownloadManager, then map that model to ad info; if either lookup
 * returns null, nothing is reported. resolveChannelPair supplies the two channel strings that
 * every SDK-driven report carries. reportGameInstalled is a separate entry point that reports an
 * install from a GameDownloadModel's stored ad fields rather than from SDK objects.
 */
package com.bd.ad.v.game.center.download.ad

import android.util.Pair
import com.bd.ad.core.log.AdLogger
import com.bd.ad.core.report.AdDownloadTracker
import com.bd.ad.v.game.center.downloadcenter.model.GameDownloadModel
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.ss.android.download.api.download.DownloadController
import com.ss.android.download.api.download.DownloadEventConfig
import com.ss.android.download.api.download.DownloadModel
import com.ss.android.download.api.download.extend.DownloadCompletedListener
import com.ss.android.socialbase.downloader.exception.BaseException
import com.ss.android.socialbase.downloader.model.DownloadInfo

class CsjDownloadListener : DownloadCompletedListener {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        /**
         * DownloadModelConverter uses the same tag text, so log lines from both classes share one
         * tag.
         */
        private const val TAG = "csj_download"
    }

    override fun onDownloadStart(
        downloadModel: DownloadModel,
        downloadController: DownloadController?,
        downloadEventConfig: DownloadEventConfig?
    ) {
        // Each proxy call passes the method's arguments in order plus a fixed number per method.
        // When isSupported is true, the whole body is skipped, so nothing is logged or reported.
        if (PatchProxy.proxy(
                arrayOf(
                    downloadModel,
                    downloadController,
                    downloadEventConfig
                ), this, changeQuickRedirect, false, 16632
            ).isSupported
        ) {
            return
        }
        AdLogger.debug(TAG, " - onDownloadStart: ${downloadModel.name}")
        // The SDK passes the model directly here, so no url lookup is needed, unlike in the later
        // callbacks.
        val channelPair = resolveChannelPair(downloadModel)
        val adInfo = AdDownloadManager.getAdInfo(downloadModel)
        // When there is no ad info for this model, the start is not reported, although the log
        // line above has already run.
        adInfo?.let {
            // Unlike the finish and install reports, this one carries no isRemoved flag.
            AdDownloadTracker.reportDownload(
                it.appName,
                it.packageName,
                it.size,
                it.adSlotType.toString(),
                it.ritId.toString(),
                channelPair.first,
                channelPair.second,
                it.downloadUrl,
                it.iconUrl,
                AdDownloadManager.hasAdInfo(it.downloadUrl),
                AdDownloadManager.getUrlReason(it),
                it.source
            )
        }
    }

    override fun onDownloadFinished(downloadInfo: DownloadInfo, packageName: String?) {
        if (PatchProxy.proxy(
                arrayOf(
                    downloadInfo,
                    packageName
                ), this, changeQuickRedirect, false, 16631
            ).isSupported
        ) {
            return
        }
        AdLogger.debug(TAG, " - onDownloadFinished: ${downloadInfo.packageName}")
        // The SDK only hands back a DownloadInfo, so its url is used to find the DownloadModel
        // known to AdDownloadManager. An unknown url ends the callback with no report.
        val model = AdDownloadManager.getDownloadModel(downloadInfo.url)
        model?.let { downloadModel ->
            val adAppDownloadInfo = AdDownloadManager.getAdInfo(downloadModel)
            adAppDownloadInfo?.let {
                // The channel pair is resolved only after both the model and the ad-info lookups
                // succeed.
                val channelPair = resolveChannelPair(downloadModel)
                // Carries the same fields as the start report plus isRemoved for the download url.
                AdDownloadTracker.reportDownloadSuccess(
                    it.appName,
                    it.packageName,
                    it.size,
                    it.adSlotType.toString(),
                    it.ritId.toString(),
                    channelPair.first,
                    channelPair.second,
                    it.downloadUrl,
                    it.iconUrl,
                    AdDownloadManager.hasAdInfo(it.downloadUrl),
                    AdDownloadManager.getUrlReason(it),
                    AdDownloadManager.isRemoved(it.downloadUrl),
                    it.source
                )
            }
        }
    }

    override fun onInstalled(downloadInfo: DownloadInfo?, packageName: String?) {
        if (PatchProxy.proxy(
                arrayOf(
                    downloadInfo,
                    packageName
                ), this, changeQuickRedirect, false, 16629
            ).isSupported
        ) {
            return
        }
        // downloadInfo is nullable only in this callback. A null value ends the call after the
        // proxy check and before logging.
        downloadInfo ?: return
        AdLogger.debug(TAG, " - onInstalled: ${downloadInfo.packageName}")
        val model = AdDownloadManager.getDownloadModel(downloadInfo.url)
        model?.let { downloadModel ->
            val adAppDownloadInfo = AdDownloadManager.getAdInfo(downloadModel)
            adAppDownloadInfo?.let {
                val channelPair = resolveChannelPair(downloadModel)
                // Adds getPackageReason on top of the finish report's fields, giving the longest
                // argument list of the SDK callbacks.
                AdDownloadTracker.reportInstall(
                    it.appName,
                    it.packageName,
                    it.size,
                    it.adSlotType.toString(),
                    it.ritId.toString(),
                    channelPair.first,
                    channelPair.second,
                    it.downloadUrl,
                    it.iconUrl,
                    AdDownloadManager.hasAdInfo(it.downloadUrl),
                    AdDownloadManager.getUrlReason(it),
                    AdDownloadManager.isRemoved(it.downloadUrl),
                    AdDownloadManager.getPackageReason(it.downloadUrl),
                    it.source
                )
            }
        }
    }

    /**
     * Reads the fields that DownloadModelConverter.generate writes into extraGameInfo (adSlotType,
     * ritId, source). No AdDownloadManager model or ad-info lookup is needed here.
     */
    fun reportGameInstalled(model: GameDownloadModel) {
        if (PatchProxy.proxy(arrayOf(model), this, changeQuickRedirect, false, 16627).isSupported) return
        // Logs the same " - onInstalled" text as the SDK callback, so the two install paths look
        // alike in the log.
        AdLogger.debug(TAG, " - onInstalled: ${model.gamePackageName}")
        model.gameInfo?.run {
            // A null gameInfo or extraGameInfo ends the call silently. Because run is inline, this
            // return leaves reportGameInstalled itself, not just the lambda.
            val mmyPostfix = extraGameInfo ?: return
            val path = mmyPostfix.adSlotType
            // The channel is fixed to ("install", "mmy"), the ad-info flag to true, the url reason
            // to null and the removed flag to false. Only the package reason is still looked up
            // from AdDownloadManager. ritId is already a String, so it needs no toString.
            AdDownloadTracker.reportInstall(
                model.gameName,
                model.gamePackageName,
                model.gameInfo.apkSize,
                path.toString(),
                mmyPostfix.ritId,
                "install",
                "mmy",
                model.downloadUrl,
                model.appIcon,
                true,
                null,
                false,
                AdDownloadManager.getPackageReason(model.downloadUrl),
                mmyPostfix.source
            )
        }
    }

    override fun onDownloadFailed(
        downloadInfo: DownloadInfo, exception: BaseException?,
        packageName: String?
    ) {
        if (PatchProxy.proxy(
                arrayOf(
                    downloadInfo,
                    exception,
                    packageName
                ), this, changeQuickRedirect, false, 16630
            ).isSupported
        ) {
            return
        }
        AdLogger.debug(
            TAG, " - onDownloadFailed: ${downloadInfo.packageName}"
        )
        val model = AdDownloadManager.getDownloadModel(downloadInfo.url)
        model?.let { downloadModel ->
            val adAppDownloadInfo = AdDownloadManager.getAdInfo(downloadModel)
            adAppDownloadInfo?.let {
                val channelPair = resolveChannelPair(downloadModel)
                // When the SDK passes no exception, the failure is reported with error code 0 and
                // a null message.
                AdDownloadTracker.reportDownloadFailed(
                    it.appName,
                    it.packageName,
                    it.size,
                    it.adSlotType.toString(),
                    it.ritId.toString(),
                    exception?.errorCode ?: 0,
                    exception?.errorMessage,
                    channelPair.first,
                    channelPair.second,
                    it.downloadUrl,
                    it.iconUrl,
                    AdDownloadManager.hasAdInfo(it.downloadUrl),
                    AdDownloadManager.getUrlReason(it),
                    it.source
                )
            }
        }
    }

    override fun onCanceled(downloadInfo: DownloadInfo) {
        if (PatchProxy.proxy(
                arrayOf(
                    downloadInfo
                ), this, changeQuickRedirect, false, 16628
            ).isSupported
        ) {
            return
        }
        AdLogger.debug(TAG, " - onCanceled: ${downloadInfo.packageName}")
        val model = AdDownloadManager.getDownloadModel(downloadInfo.url)
        model?.let { downloadModel ->
            val adAppDownloadInfo = AdDownloadManager.getAdInfo(downloadModel)
            adAppDownloadInfo?.let {
                val channelPair = resolveChannelPair(downloadModel)
                // Uses the same argument set as the start report, after the same url-to-model and
                // model-to-ad-info lookups used by the finish and failure callbacks.
                AdDownloadTracker.reportDownloadCancel(
                    it.appName,
                    it.packageName,
                    it.size,
                    it.adSlotType.toString(),
                    it.ritId.toString(),
                    channelPair.first,
                    channelPair.second,
                    it.downloadUrl,
                    it.iconUrl,
                    AdDownloadManager.hasAdInfo(it.downloadUrl),
                    AdDownloadManager.getUrlReason(it),
                    it.source
                )
            }
        }
    }

    /**
     * The first element is "install" on every path. The second is "mmy" when AdDownloadManager
     * holds this DownloadModel and "csj" otherwise; for example, a registered model yields
     * ("install", "mmy").
     */
    private fun resolveChannelPair(model: DownloadModel): Pair<String, String> {
        val patchProxyResult = PatchProxy.proxy(
            arrayOf(model), this,
            changeQuickRedirect, false, 16633
        )
        if (patchProxyResult.isSupported) {
            // Only the Pair class is checked at runtime; its type arguments are not, because of
            // generic erasure.
            return patchProxyResult.result as Pair<String, String>
        }
        val path = if (AdDownloadManager.hasDownloadModel(model)) "mmy" else "csj"
        return Pair("install", path)
    }
}
