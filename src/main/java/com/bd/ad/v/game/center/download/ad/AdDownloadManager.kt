/*
 * Keeps session-wide, thread-safe maps that tie ad app download info, download models and the
 * reasons a URL or package was handled to a download URL or package name. It also routes ad game
 * start, cancel and duplicate-package handling through the game model, task and download managers.
 * Ad info comes in through cacheAdInfo or cacheDownloadInfo, or getAdInfo parses it from a
 * DownloadModel's extra JSON on demand, and it is then looked up by URL. Writing a URL reason
 * drops that URL's cached download model, and removeDownloadModel clears the model's stored
 * entries again. Every member first calls PatchProxy.proxy and, when the call reports isSupported,
 * returns the proxy's result instead of running its own body.
 */
package com.bd.ad.v.game.center.download.ad

import android.content.Context
import com.bd.ad.core.log.AdLogger
import com.bd.ad.core.model.AdInfoModel
import com.bd.ad.v.game.center.R
import com.bd.ad.v.game.center.ad.bean.AdAppDownloadInfo
import com.bd.ad.v.game.center.ad.tools.AdDownloadInfoParser
import com.bd.ad.v.game.center.base.utils.ToastUtils2
import com.bd.ad.v.game.center.download.widget.impl.AdDownloaderImpl
import com.bd.ad.v.game.center.download.widget.impl.ServiceLocator
import com.bd.ad.v.game.center.download.widget.impl.DownloadManager
import com.bd.ad.v.game.center.download.widget.impl.GameModelManager
import com.bd.ad.v.game.center.download.widget.impl.GameTaskManager
import com.bd.ad.v.game.center.downloadcenter.model.GameDownloadModel
import com.bd.ad.v.game.center.ui.GameLoadingLauncher
import com.bd.ad.v.game.center.utils.PackageUtil
import com.bd.ad.game.center.ad.IAdPlatformSetting
import com.bytedance.common.utility.NetworkUtils
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.bytedance.news.common.settings.SettingsManager
import com.ss.android.download.api.download.DownloadModel
import java.util.concurrent.ConcurrentHashMap

/**
 * 广告下载管理器
 * 1、处理广告下载的数据，广告包不允许在下载库或者APP存在
 * 2、保存广告下载的数据
 */
object AdDownloadManager {
    /**
     * Passed to every PatchProxy.proxy call in this object; when that call reports isSupported,
     * the member's own body is skipped and the proxy's result is used.
     */
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null
    /**
     * Filled only by cacheAdInfo and keyed by download URL. hasAdInfo reads this map alone, so
     * info added by cacheDownloadInfo or getAdInfo does not count there.
     */
    private val adInfos = ConcurrentHashMap<String, AdAppDownloadInfo>()
    /**
     * Wider URL-keyed info cache, written by cacheAdInfo, cacheDownloadInfo and the parse fallback
     * in getAdInfo; getAdInfo and getAdInfoByUrl read from it.
     */
    private val adInfosByUrl = ConcurrentHashMap<String, AdAppDownloadInfo>()
    /**
     * Download models keyed by URL. startDownload prefers an entry here over the model it is
     * given, and putUrlReason and removeDownloadModel drop the entry.
     */
    private val downloadModels = ConcurrentHashMap<String, DownloadModel>()

    //包名在本次会话下的处理原因
    private val packageReasons = ConcurrentHashMap<String, String>()

    //url在本次会话下的处理原因
    private val urlReasons = ConcurrentHashMap<String, String>()

    //因下载库内存在同包名游戏而被移除的下载url
    private val removedUrls = ConcurrentHashMap<String, Boolean>()
    /**
     * cachePackage feeds package names to this checker and hasPackage queries it.
     */
    private val packageCache = AdBlockChecker()
    /**
     * Resolved once, when the object is initialised. The non-null cast fails at that point if the
     * locator holds no AdDownloaderImpl under this key.
     */
    private val adDownloader =
        ServiceLocator.getInstance()[ServiceLocator.adDownloaderKey] as AdDownloaderImpl
    /**
     * Lazy, so the settings are read and logged only on first use. The default lazy mode is
     * synchronized, so concurrent first reads compute the level once, and later reads reuse it for
     * the rest of the process.
     */
    private val optLevel = lazy {
        val result = PatchProxy.proxy(
            arrayOfNulls<Any>(0),
            this,
            changeQuickRedirect,
            false,
            16600
        )
        if (result.isSupported) {
            return@lazy result.result as Int
        }
        // A missing adDownloadOpt or opt falls back to 0, which leaves both isAdDownloadOptEnabled
        // and isOptAggressive false.
        val opt = SettingsManager.obtain(
            IAdPlatformSetting::class.java
        ).adDownloadOpt?.opt ?: 0
        AdLogger.info("csj_download", "是否开启广告下载优化:$opt")
        opt
    }

    /**
     * True for any positive level, such as 1 or 2; 0 or a negative level disables it.
     */
    val isAdDownloadOptEnabled: Boolean
        get() {
            val result = PatchProxy.proxy(
                arrayOfNulls<Any>(0),
                this,
                changeQuickRedirect,
                false,
                16616
            )
            if (result.isSupported) {
                return result.result as Boolean
            }
            return optType > 0
        }

    /**
     * Only level 2 counts as aggressive: level 1 is enabled but not aggressive, and so is level 3.
     */
    val isOptAggressive: Boolean
        get() {
            val result = PatchProxy.proxy(
                arrayOfNulls<Any>(0),
                this,
                changeQuickRedirect,
                false,
                16621
            )
            if (result.isSupported) {
                return result.result as Boolean
            }
            return optType == 2
        }

    /**
     * Null info is ignored; otherwise the package name goes to the checker that hasPackage later
     * asks.
     */
    fun cachePackage(info: AdAppDownloadInfo?) {
        if (PatchProxy.proxy(
                arrayOf<Any?>(info),
                this,
                changeQuickRedirect,
                false,
                16614
            ).isSupported
        ) {
            return
        }
        if (info == null) {
            return
        }
        val packageName = info.packageName
        packageCache.checkAdBlock(packageName)
    }

    /**
     * Used when an ad is shown. It stores the info in both URL maps, so hasAdInfo becomes true for
     * it. fillSource runs before the URL null check, so info without a URL still gets its source
     * set but is not cached.
     */
    fun cacheAdInfo(model: AdInfoModel?) {
        if (PatchProxy.proxy(
                arrayOf<Any?>(model),
                this,
                changeQuickRedirect,
                false,
                16609
            ).isSupported
        ) {
            return
        }
        if (model == null) {
            return
        }
        val info = model.adAppDownloadInfo ?: return
        putPackageReason(info.downloadUrl, "ad_show")
        fillSource(info, model)
        val url = info.downloadUrl ?: return
        adInfos[url] = info
        adInfosByUrl[url] = info
    }

    /**
     * Like cacheAdInfo, but it writes only adInfosByUrl and records no reason, so getAdInfo finds
     * the info while hasAdInfo stays false.
     */
    fun cacheDownloadInfo(model: AdInfoModel?) {
        if (PatchProxy.proxy(
                arrayOf<Any?>(model),
                this,
                changeQuickRedirect,
                false,
                16620
            ).isSupported
        ) {
            return
        }
        if (model == null) {
            return
        }
        val info = model.adAppDownloadInfo ?: return
        fillSource(info, model)
        val url = info.downloadUrl ?: return
        adInfosByUrl[url] = info
    }

    /**
     * For the 'ad_detail' source the model's from value becomes the source; any other source is
     * copied as is. For example, source 'ad_detail' with from 'feed' gives info.source 'feed'.
     */
    private fun fillSource(info: AdAppDownloadInfo, model: AdInfoModel) {
        if (PatchProxy.proxy(
                arrayOf(info, model),
                this,
                changeQuickRedirect,
                false,
                16607
            ).isSupported
        ) {
            return
        }
        if (model.source == "ad_detail") {
            info.source = model.from
        } else {
            info.source = model.source
        }
    }

    /**
     * Works cache first: it returns the URL-keyed entry if there is one. Otherwise it parses the
     * model's extra JSON and caches a non-null result, so the parse runs once per URL. A null
     * parse result is not cached and is retried on the next call.
     */
    fun getAdInfo(model: DownloadModel): AdAppDownloadInfo? {
        val result = PatchProxy.proxy(
            arrayOf<Any?>(model),
            this,
            changeQuickRedirect,
            false,
            16617
        )
        if (result.isSupported) {
            return result.result as AdAppDownloadInfo?
        }
        val byUrlCached = adInfosByUrl[model.downloadUrl]
        if (byUrlCached != null) {
            return byUrlCached
        }
        val info = parseAdInfo(model)
        if (info != null) {
            adInfosByUrl[model.downloadUrl] = info
        }
        return info
    }

    /**
     * Reads the URL cache only and never parses; a null URL gives null.
     */
    fun getAdInfoByUrl(url: String?): AdAppDownloadInfo? {
        val result = PatchProxy.proxy(
            arrayOf<Any?>(url),
            this,
            changeQuickRedirect,
            false,
            16613
        )
        if (result.isSupported) {
            return result.result as AdAppDownloadInfo?
        }
        if (url == null) {
            return null
        }
        return adInfosByUrl[url]
    }

    fun hasPackage(packageName: String): Boolean {
        val result = PatchProxy.proxy(
            arrayOf<Any?>(packageName),
            this,
            changeQuickRedirect,
            false,
            16608
        )
        if (result.isSupported) {
            return result.result as Boolean
        }
        // Asks the package checker's isBlocked for this package name.
        return packageCache.isBlocked(packageName)
    }

    fun hasAdInfo(url: String): Boolean {
        val result = PatchProxy.proxy(
            arrayOf<Any?>(url),
            this,
            changeQuickRedirect,
            false,
            16612
        )
        if (result.isSupported) {
            return result.result as Boolean
        }
        // True only for URLs cached by cacheAdInfo.
        return adInfos[url] != null
    }

    /** 本地是否已存在相同包名的游戏，存在的话记录原因 */
    fun checkSamePackage(model: DownloadModel): Boolean {
        val result = PatchProxy.proxy(
            arrayOf<Any?>(model),
            this,
            changeQuickRedirect,
            false,
            16626
        )
        if (result.isSupported) {
            return result.result as Boolean
        }
        // A null package name cannot match a game, so it counts as no duplicate and no reason is
        // recorded.
        if (model.packageName == null) {
            return false
        }
        val game = GameModelManager.getInstance().getGameByPackage(model.packageName)
        // The flags are checked in the order ad, plugin, native, so a game flagged as both ad and
        // plugin gets the ad reason. Recording any reason through putUrlReason also drops this
        // URL's cached download model.
        if (game != null) {
            if (game.isAd) {
                putUrlReason(model, "已存在同包名广告游戏")
            } else if (game.isPluginMode) {
                putUrlReason(model, "已存在同包名摸摸鱼免安装游戏")
            } else if (game.isNativeMode) {
                putUrlReason(model, "已存在同包名摸摸鱼本地游戏")
            } else {
                putUrlReason(model, "unknown")
            }
        }
        return game != null
    }

    fun hasDownloadModel(model: DownloadModel): Boolean {
        val result = PatchProxy.proxy(
            arrayOf<Any?>(model),
            this,
            changeQuickRedirect,
            false,
            16615
        )
        if (result.isSupported) {
            return result.result as Boolean
        }
        // Checks the URL map only. A model added by putDownloadModel counts until
        // removeDownloadModel or putUrlReason drops it.
        return downloadModels[model.downloadUrl] != null
    }

    fun putDownloadModel(model: DownloadModel) {
        if (PatchProxy.proxy(
                arrayOf<Any?>(model),
                this,
                changeQuickRedirect,
                false,
                16603
            ).isSupported
        ) {
            return
        }
        // A later model with the same URL replaces the earlier one.
        downloadModels[model.downloadUrl] = model
    }

    fun removeDownloadModel(model: DownloadModel) {
        if (PatchProxy.proxy(
                arrayOf<Any?>(model),
                this,
                changeQuickRedirect,
                false,
                16622
            ).isSupported
        ) {
            return
        }
        // Clears the stored model, the URL reason, the package reason and the removed flag for
        // this model, so a later download starts with no recorded reason and isRemoved reports
        // false. GameDownloadModel is keyed by gamePackageName and other models by packageName,
        // the same choice onDownloadCancel makes.
        downloadModels.remove(model.downloadUrl)
        urlReasons.remove(model.downloadUrl)
        if (model is GameDownloadModel) {
            packageReasons.remove(model.gamePackageName)
        } else {
            packageReasons.remove(model.packageName)
        }
        removedUrls.remove(model.downloadUrl)
    }

    fun getDownloadModel(packageName: String?): DownloadModel? {
        val result = PatchProxy.proxy(
            arrayOf<Any?>(packageName),
            this,
            changeQuickRedirect,
            false,
            16623
        )
        if (result.isSupported) {
            return result.result as DownloadModel?
        }
        // Resolves the model through the ad downloader rather than through the local
        // downloadModels map.
        return adDownloader.findAdModelByUrl(packageName)
    }

    private fun parseAdInfo(model: DownloadModel): AdAppDownloadInfo? {
        val result = PatchProxy.proxy(
            arrayOf<Any?>(model),
            this,
            changeQuickRedirect,
            false,
            16606
        )
        if (result.isSupported) {
            return result.result as AdAppDownloadInfo?
        }
        // Reads extra.open_ad_sdk_download_extra.material_meta and hands it to
        // AdDownloadInfoParser.parseAppJson. A missing extra or inner object gives null, while a
        // missing material_meta is passed on to the parser as null.
        val extra = model.extra
        return if (extra != null) {
            val sdkDownloadExtra = extra.optJSONObject("open_ad_sdk_download_extra")
            if (sdkDownloadExtra != null) {
                val meta = sdkDownloadExtra.optJSONObject("material_meta")
                AdDownloadInfoParser.parseAppJson(meta)
            } else {
                null
            }
        } else {
            null
        }
    }

    fun startDownload(context: Context?, model: GameDownloadModel) {
        if (PatchProxy.proxy(
                arrayOf(context, model),
                this,
                changeQuickRedirect,
                false,
                16610
            ).isSupported
        ) {
            return
        }
        // A null context does nothing. An installed game is launched directly, and if that launch
        // fails, control falls through to the download paths below.
        if (context == null) {
            return
        }
        if (PackageUtil.isAppInstalled(model.gamePackageName)) {
            if (PackageUtil.launchGame(context, model.gamePackageName, model)) {
                return
            }
        }
        // A finished ad download is restarted through the download manager, using the model cached
        // for this URL if there is one, else the given one; the download SDK is attached to the
        // given model either way. Otherwise, with no network a toast is shown, and with network
        // the loading screen is launched.
        if (model.isAd && model.isFinished) {
            val realModel: DownloadModel = downloadModels[model.downloadUrl] ?: model
            adDownloader.attachDownloadSdk(model)
            DownloadManager.getInstance().startDownloadAction(realModel)
        } else if (!NetworkUtils.isNetworkAvailable(context)) {
            ToastUtils2.show(context.getString(R.string.common_no_net))
        } else {
            GameLoadingLauncher.launch(context, model)
        }
    }

    fun handleDuplicatePackage(model: GameDownloadModel) {
        if (PatchProxy.proxy(
                arrayOf(model),
                this,
                changeQuickRedirect,
                false,
                16604
            ).isSupported
        ) {
            return
        }
        val duplicateDownloadModel =
            GameModelManager.getInstance().getGameByPackage(model.gamePackageName)
        // Only an existing ad game with the same package is deleted; a non-ad game with that
        // package is left alone. markRemoved runs before deleteAdGame, so isRemoved already
        // reports true for the old URL by then.
        if (duplicateDownloadModel != null && duplicateDownloadModel.isAd) {
            markRemoved(duplicateDownloadModel)
            AdLogger.info("csj_download", "onGameDownload【包名重复】：" + model.gamePackageName)
            GameTaskManager.getInstance().deleteAdGame(duplicateDownloadModel)
            AdLogger.info("csj_download", "onGameDownload【包名重复】==>done：" + model.gamePackageName)
        }
    }

    fun onDownloadCancel(model: DownloadModel) {
        if (PatchProxy.proxy(
                arrayOf<Any?>(model),
                this,
                changeQuickRedirect,
                false,
                16605
            ).isSupported
        ) {
            return
        }
        // Picks the package key the same way removeDownloadModel does, and deletes the matching
        // game only if it is an ad. None of the session maps are touched here.
        val packageName =
            if (model is GameDownloadModel) model.gamePackageName else model.packageName
        val gameDownloadModel = GameModelManager.getInstance().getGameByPackage(packageName)
        if (gameDownloadModel != null && gameDownloadModel.isAd) {
            AdLogger.info("csj_download", "onAdDownloadCancel：$packageName")
            GameTaskManager.getInstance().deleteAdGame(gameDownloadModel)
            AdLogger.info("csj_download", "onAdDownloadCancel==>done：$packageName")
        }
    }

    fun putPackageReason(packageName: String?, reason: String) {
        if (PatchProxy.proxy(
                arrayOf(packageName, reason),
                this,
                changeQuickRedirect,
                false,
                16602
            ).isSupported
        ) {
            return
        }
        // Null keys are ignored, and a later reason for the same key overwrites the earlier one.
        if (packageName == null) {
            return
        }
        packageReasons[packageName] = reason
    }

    fun getPackageReason(packageName: String?): String {
        val result = PatchProxy.proxy(
            arrayOf<Any?>(packageName),
            this,
            changeQuickRedirect,
            false,
            16619
        )
        if (result.isSupported) {
            return result.result as String
        }
        // Falls back to 'ad_finish' when the key is null or has no stored reason.
        if (packageName == null) {
            return "ad_finish"
        }
        return packageReasons[packageName] ?: "ad_finish"
    }

    fun getUrlReason(info: AdAppDownloadInfo): String {
        val result = PatchProxy.proxy(
            arrayOf<Any?>(info),
            this,
            changeQuickRedirect,
            false,
            16624
        )
        if (result.isSupported) {
            return result.result as String
        }
        // Returns an empty string when the URL is null or has no recorded reason.
        if (info.downloadUrl == null) {
            return ""
        }
        return urlReasons[info.downloadUrl] ?: ""
    }

    fun putUrlReason(model: DownloadModel, reason: String) {
        if (PatchProxy.proxy(
                arrayOf(model, reason),
                this,
                changeQuickRedirect,
                false,
                16601
            ).isSupported
        ) {
            return
        }
        // Besides setting the reason, this removes any package reason stored under the same URL
        // string and any download model cached for the URL, so hasDownloadModel turns false for
        // it.
        if (model.downloadUrl == null) {
            return
        }
        urlReasons[model.downloadUrl] = reason
        packageReasons.remove(model.downloadUrl)
        downloadModels.remove(model.downloadUrl)
    }

    private fun markRemoved(model: GameDownloadModel) {
        if (PatchProxy.proxy(
                arrayOf<Any?>(model),
                this,
                changeQuickRedirect,
                false,
                16611
            ).isSupported
        ) {
            return
        }
        // Sets the removed flag before writing the reason. putUrlReason then drops the cached
        // download model but leaves removedUrls alone, so isRemoved stays true until
        // removeDownloadModel runs.
        if (model.downloadUrl == null) {
            return
        }
        removedUrls[model.downloadUrl] = true
        putUrlReason(model, "下载库内同包名游戏，移除MMY下载")
    }

    fun isRemoved(url: String?): Boolean {
        val result = PatchProxy.proxy(
            arrayOf<Any?>(url),
            this,
            changeQuickRedirect,
            false,
            16625
        )
        if (result.isSupported) {
            return result.result as Boolean
        }
        if (url == null) {
            return false
        }
        // Comparing against TRUE makes a missing entry read as false, just like a null URL.
        return java.lang.Boolean.TRUE == removedUrls[url]
    }

    /** 广告下载优化配置等级 */
    private val optType: Int
        get() {
            val result = PatchProxy.proxy(
                arrayOfNulls<Any>(0),
                this,
                changeQuickRedirect,
                false,
                16618
            )
            if (result.isSupported) {
                return result.result as Int
            }
            // Every read after the first returns the cached lazy level, so setting changes made
            // later in the process are not picked up.
            return optLevel.value
        }
}
