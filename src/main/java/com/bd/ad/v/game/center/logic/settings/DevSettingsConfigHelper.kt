/*
 * Validates the settings declarations in the assets file settings_config.json, in dev builds only,
 * and indexes the valid entries by class name plus method name. init swaps two settings caches by
 * reflection on the calling thread, then loads and registers the JSON on an IO thread.
 * Registration runs a group-specific validator on each entry before its duplicate check. Every
 * failed check ends in reportError, which logs, shows a toast and throws, so one bad entry stops
 * the whole pass. The volatile flags and concurrent collections are written on the IO thread and
 * read from other threads.
 */
package com.bd.ad.v.game.center.logic.settings

import com.bd.ad.game.center.common.debug.OuterDebugHelper
import com.bd.ad.game.center.common.statistic.AppConstant
import com.bd.ad.v.game.center.VApplication
import com.bd.ad.v.game.center.base.log.VLog
import com.bd.ad.v.game.center.base.thread.VThreadExecutor
import com.bd.ad.v.game.center.base.utils.ToastUtils2
import com.bytedance.news.common.settings.f
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import java.io.InputStreamReader
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.io.readText

/**
 * 校验 assets 中 settings_config.json 的配置
 */
object DevSettingsConfigHelper {
    /**
     * Written on the IO thread by loadConfigFromAssets; volatile so other threads see the parsed
     * result.
     */
    @Volatile
    private var cachedConfig: SettingConfig? = null

    @Volatile
    private var loaded = false

    /**
     * When true, expired entries are collected into localAbMap, and the expiry check runs even
     * when the debug setting would skip it.
     */
    @Volatile
    private var collectEnabled = false

    /**
     * Null until the IO load has parsed the file, and also when Gson returns null for the JSON.
     */
    val config get() = cachedConfig

    @JvmStatic
    @get:JvmName("isLoaded")
    val isLoaded get() = loaded

    /**
     * Filled by registerConfig, keyed by className + method. The config and switch groups share
     * this map, so a key in both groups counts as a duplicate.
     */
    @JvmStatic
    val configMap: ConcurrentHashMap<String, Config> by lazy { ConcurrentHashMap() }
    @JvmStatic
    val switchMap: ConcurrentHashMap<String, Config> by lazy { ConcurrentHashMap() }
    @JvmStatic
    val libraAbMap: ConcurrentHashMap<String, Config> by lazy { ConcurrentHashMap() }
    /**
     * Keys found more than once during registration; checkNotDuplicate fails only for keys already
     * in this list.
     */
    private val duplicateKeys: CopyOnWriteArrayList<String> by lazy { CopyOnWriteArrayList() }

    /**
     * Keyed by Config.key, or by an empty string when the key is null. Holds only expired entries,
     * and only while collection is enabled.
     */
    @JvmStatic
    val localAbMap: ConcurrentHashMap<String, Config> by lazy { ConcurrentHashMap() }


    /**
     * Today's date is computed once, on the first expiry check, and cached for the life of the
     * process; reload does not reset it.
     */
    private var currentCalendar: Calendar? = null
    private var currentDateStr = ""

    @JvmStatic
    fun setCollectEnabled(collectEnabled: Boolean) {
        this.collectEnabled = collectEnabled
    }

    /**
     * Does nothing unless AppConstant.IS_DEV is set. The cache swap runs synchronously, and the
     * asset load runs later on an IO executor. Exceptions from either step, including those thrown
     * by reportError, are printed rather than rethrown.
     */
    @JvmStatic
    fun init() {
        if (!AppConstant.IS_DEV) {
            return
        }
        try {
            replaceSettingsCache()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        VThreadExecutor.obtainIOExecutor("DevSettingsConfigHelper").execute {
            try {
                loadConfigFromAssets()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * 替换 settings 库中的缓存实现
     */
    private fun replaceSettingsCache() {
        // Reads the static fields named SETTINGS_CACHE and LOCAL_SETTINGS_CACHE on f through
        // reflection; getDeclaredField throws if either name is absent.
        val settingsCache = f::class.java.getDeclaredField("SETTINGS_CACHE")
        val localSettingsCache = f::class.java.getDeclaredField("LOCAL_SETTINGS_CACHE")
        settingsCache.isAccessible = true
        localSettingsCache.isAccessible = true

        // The fields are static, so Field.set ignores the object argument passed here.
        settingsCache.set(f::class.java, SettingsProvider())
        localSettingsCache.set(f::class.java, LocalSettingsProvider())
    }

    private fun loadConfigFromAssets() {
        val inputStream = VApplication.getContext().assets.open("settings_config.json")
        val json = InputStreamReader(inputStream).use { it.readText() }
        // loaded becomes true only if registerConfig reaches its end without an exception.
        cachedConfig = Gson().fromJson(json, SettingConfig::class.java)
        registerConfig(cachedConfig)
    }

    /** Checks the config again from empty maps, so the results show its current state. */
    fun reload(config: SettingConfig?) {
        // Only the maps and the duplicate list are cleared. cachedConfig, loaded and the cached
        // current date keep their old values.
        configMap.clear()
        switchMap.clear()
        libraAbMap.clear()
        localAbMap.clear()
        duplicateKeys.clear()
        registerConfig(config)
    }

    /**
     * Each group goes to a fixed validator and map. config and switch use isValidLocalAb and
     * configMap, libra_ab uses isValidLibraAb and switchMap, and local_ab uses isValidConfig and
     * libraAbMap. Each entry is validated before its duplicate check.
     */
    private fun registerConfig(config: SettingConfig?) {
        if (null == config) {
            reportError(null, "配置文件错误！！！")
            return
        }
        config.config.forEach {
            isValidLocalAb(it)

            // The key is plain concatenation. For example, className "a.B" with method "getX"
            // gives "a.BgetX".
            val key = it.className + it.method
            if (!configMap.containsKey(key)) {
                configMap[key] = it
            } else {
                duplicateKeys.add(key)

                reportError(it, "类${it.className}中方法${it.method}已经在配置文件中存在了")
            }
        }
        config.switch.forEach {
            isValidLocalAb(it)

            val key = it.className + it.method
            if (!configMap.containsKey(key)) {
                configMap[key] = it
            } else {
                duplicateKeys.add(key)

                reportError(it, "类${it.className}中方法${it.method}已经在配置文件中存在了")
            }
        }
        config.libraAb.forEach {
            isValidLibraAb(it)

            val key = it.className + it.method
            if (!switchMap.containsKey(key)) {
                switchMap[key] = it
            } else {
                duplicateKeys.add(key)
                reportError(it, "类${it.className}中方法${it.method}已经在配置文件中存在了")
            }
        }
        config.localAb.forEach {
            isValidConfig(it)

            val key = it.className + it.method
            if (!libraAbMap.containsKey(key)) {
                libraAbMap[key] = it
            } else {
                duplicateKeys.add(key)
                reportError(it, "类${it.className}中方法${it.method}已经在配置文件中存在了")
            }
        }

        VLog.i("DevSettingsConfigHelper", "配置文件读取结束")
        // Reached only when no check has thrown.
        loaded = true
    }

    /**
     * 校验 local_ab 中的配置
     */
    @JvmStatic
    fun isValidConfig(config: Config?): Boolean {
        // Runs the strictest chain: required fields, a method that must be the only non-vid method
        // in its class, ab_url, end date and the duplicate check. config_url is not checked here.
        if (null == config) {
            return false
        }

        if (!checkRequiredFields(config)) {
            return false
        }

        if (!checkMethod(config, true)) {
            return false
        }

        if (!checkAbUrl(config)) {
            return false
        }

        if (!checkEndDate(config)) {
            return false
        }

        if (!checkNotDuplicate(config)) {
            return false
        }

        return true
    }

    /**
     * 校验 libra 的 settings
     */
    @JvmStatic
    fun isValidLibraAb(config: Config?): Boolean {
        // Same chain as isValidConfig except that checkMethod runs in relaxed mode and config_url
        // must also be present.
        if (null == config) {
            return false
        }

        if (!checkRequiredFields(config)) {
            return false
        }

        if (!checkMethod(config, false)) {
            return false
        }

        if (!checkConfigUrl(config)) {
            return false
        }

        if (!checkAbUrl(config)) {
            return false
        }

        if (!checkEndDate(config)) {
            return false
        }

        if (!checkNotDuplicate(config)) {
            return false
        }

        return true
    }

    /***
     * 校验 config 和 switch 中的配置
     */
    @JvmStatic
    fun isValidLocalAb(config: Config?): Boolean {
        // Has no ab_url or end-date checks, so entries in config and switch never expire.
        if (null == config) {
            return false
        }

        if (!checkRequiredFields(config)) {
            return false
        }

        if (!checkMethod(config, false)) {
            return false
        }

        if (!checkConfigUrl(config)) {
            return false
        }

        if (!checkNotDuplicate(config)) {
            return false
        }

        return true
    }

    /**
     * 校验配置不重复
     */
    private fun checkNotDuplicate(config: Config): Boolean {
        // The message leaves out the method when it is empty.
        if (duplicateKeys.contains(config.className + config.method)) {
            if (config.method.isNullOrEmpty()) {
                reportError(config, "类${config.className}已经在配置文件中存在了")
            } else {
                reportError(config, "类${config.className}中方法${config.method}已经在配置文件中存在了")
            }
            return false
        }
        return true
    }

    /**
     * 校验 config_url 不为空
     */
    private fun checkConfigUrl(config: Config): Boolean {
        if (config.configUrl.isNullOrEmpty()) {
            reportError(config, "config_url 不能为空")
            return false
        }
        return true
    }

    /**
     * 校验方法
     */
    private fun checkMethod(config: Config, mustExist: Boolean): Boolean {
        // checkRequiredFields has already run, so className is non-null here and its class loads.
        if (config.method.isNullOrEmpty()) {
            reportError(config, "method 不能为空")
            return false
        }
        val clz = Class.forName(config.className!!)

        try {
            //判断本地实验该方法是否存在
            clz.getDeclaredMethod(config.method)
        } catch (e: NoSuchMethodException) {
            // getDeclaredMethod is called with no parameter types, so only a no-argument method
            // declared directly on the class matches; inherited methods do not count.
            reportError(config, """method的值${config.method}方法在类${config.className}中找不到""")
            return false
        }

        //方法名需为 vid+数字 或配置的方法
        if (mustExist) {
            // The class may declare only the configured method and methods whose whole name
            // matches the regex. For example, vid3 passes but vid10 fails, because [1-9] matches
            // exactly one digit.
            clz.declaredMethods.forEach {
                if (!it.name.matches("vid[1-9]".toRegex())) {
                    if (it.name != config.method) {
                        //只有本地实验才会走这
                        reportError(
                            config,
                            """方法名不符合规范:${it.name} 本地实验类中的方法名限制为vid+数字[1-9]或配置文件中配置的方法${config.method} 请修改"""
                        )
                        return false
                    }
                }
            }
        }

        // Every path that reaches this line ends with the whitelist check, which passes any class
        // other than ISetting.
        return checkWhitelistedMethod(config)
    }

    /**
     * 校验 ab_url 不为空
     */
    private fun checkAbUrl(config: Config): Boolean {
        if (config.abUrl.isNullOrEmpty()) {
            reportError(config, "ab_url 不能为空")
            return false
        }
        return true
    }

    /**
     * 校验结束日期
     */
    private fun checkEndDate(config: Config): Boolean {
        //end_date 必填校验
        if (config.endDate.isNullOrEmpty()) {
            reportError(config, "end_date 不能为空")
            return false
        }

        //日期格式校验
        val date = parseDate(config.endDate)

        // SimpleDateFormat parses leniently, so a value like "2024-1-5" parses. The length-10 test
        // rejects it and keeps the later string comparison sound.
        if (date == null || config.endDate.length != 10) {
            reportError(config, "end_date 格式不符合yyyy-MM-dd格式")
            return false
        }


        // A non-empty abExpireState other than "open" skips the expiry check, unless collection is
        // enabled.
        val debugSettings = OuterDebugHelper.getSettings()
        val collectStatus = debugSettings.abExpireState
        if (collectStatus.isNotEmpty() && collectStatus != "open" && !collectEnabled) {
            return true
        }

        //日期是否到期校验
        if (currentDateStr.isEmpty()) {
            // The year is not padded, so a four-digit year yields the ten-character yyyy-MM-dd
            // form used in the comparison below.
            currentCalendar = Calendar.getInstance(Locale.getDefault())
            currentDateStr = formatDate(currentCalendar!!)
            VLog.i("DevSettingsConfigHelper", "curDataStr: $currentDateStr")
        }
        // Both strings are zero-padded yyyy-MM-dd, so lexicographic order matches date order.
        if (config.endDate < currentDateStr) {
            val deltaDateTime = date.time
            val startTimeMillis = currentCalendar?.timeInMillis ?: System.currentTimeMillis()
            // 7776000000 ms is 90 × 86400000, which is 90 days. An end date 100 days ago is fatal,
            // while one 10 days ago only logs and toasts. The end date parses to midnight local
            // time.
            if (startTimeMillis - deltaDateTime >= 7776000000L) {
                val errMsg = "实验已经到期，结束日期：${config.endDate}，大于90天！！！请修改或删除实验相关代码和资源"
                VLog.e("DevSettingsConfigHelper", errMsg)
                reportError(config, errMsg)
                return false
            }

            val errMsg =
                "实验已经到期，结束日期：${config.endDate}，owner:${config.owner}  key:${config.key} 请修改或删除实验相关代码和资源"
            VLog.e("DevSettingsConfigHelper", errMsg)
            ToastUtils2.show(errMsg)
            if (collectEnabled) {
                // Collection happens only for entries less than 90 days past their end date, since
                // older ones throw above.
                localAbMap[config.key ?: ""] = config
            }
        }

        return true
    }

    /**
     * Calendar.MONTH is zero-based, so January gives 0 + 1, which pads to "01".
     */
    private fun formatDate(calendar: Calendar): String {
        return calendar.get(Calendar.YEAR).toString() + "-" + twoDigits(calendar.get(Calendar.MONTH) + 1) + "-" + twoDigits(
            calendar.get(Calendar.DAY_OF_MONTH)
        )
    }

    /**
     * Pads single digits, so 7 gives "07" and 12 gives "12"; it is used for month and day.
     */
    private fun twoDigits(n: Int): String {
        return if (n < 10) "0$n" else n.toString()
    }

    /**
     * Created on first use and shared by every parseDate call.
     */
    private val dateFormat: SimpleDateFormat by lazy { SimpleDateFormat("yyyy-MM-dd") }
    private fun parseDate(dateStr: String): Date? {
        val date: Date? = try {
            dateFormat.parse(dateStr)
        } catch (e: Exception) {
            VLog.e("DevSettingsConfigHelper", "日期错误", e)
            null
        }
        return date
    }

    /**
     * Besides checking the required fields, this loads className by reflection; a class that
     * cannot be found reports an error and propagates the exception.
     */
    private fun checkRequiredFields(config: Config): Boolean {
        //class_name校验
        if (config.className.isNullOrEmpty()) {
            reportError(config, "class_name 不能为空")
            return false
        }
        try {
            Class.forName(config.className)
        } catch (e: Exception) {
            reportError(config, "class_name 类找不到: exception:" + e.localizedMessage)
            throw e
        }
        //owner 必填校验
        if (config.owner.isNullOrEmpty()) {
            reportError(config, "owner 不能为空")
            return false
        }
        //des 必填校验
        if (config.des.isNullOrEmpty()) {
            reportError(config, "des 不能为空")
            return false
        }

        //start_version_code 必填校验
        if (config.startVersionCode <= 0) {
            // Also rejects negative values, and a missing field too, because it defaults to 0.
            reportError(config, "start_version_code 不能为空")
            return false
        }

        //start_date 必填校验
        if (config.startDate.isNullOrEmpty()) {
            reportError(config, "start_date 不能为空")
            return false
        }
        return true
    }

    /**
     * ISetting 中只允许白名单内的方法
     */
    private fun checkWhitelistedMethod(config: Config): Boolean {
        // Only the exact name com.bd.ad.v.game.center.settings.ISetting is restricted. Any other
        // class returns true immediately.
        if ("com.bd.ad.v.game.center.settings.ISetting" != config.className) {
            return true
        }

        // The list is rebuilt on every call, and the check matches method names exactly, case
        // included.
        val methods = mutableListOf(
            "getDownloadConfig"
            , "getDownloadSdkSegmentConfig"
            , "getCatowerConfig"
            , "getDownloadFakeProgressConfig"
            , "getHomepageVideoResolutionConfig"
            , "getGameComment"
            , "getGameFeedbackAb"
            , "getLoadingTips"

            , "getHomePageToast"
            , "getPullRedBadgerSettings"

            , "getAdGodzillaSettings"
            , "getShareInfoV2"

            , "getSdkKeyAccountSettings"
            , "getLibraTestAB"

            , "getCommunityStyle"
            , "getVideoTabSettings"

            , "getAntiAddictionSettings"
            , "getEditRealCertificateSettings"

            , "getAdInterceptOverseasList"
            , "getAdInterceptUrls"

            , "getVideoTabV3Settings"
            , "getStopBuyoutDialogResult"
            , "getGameReviewRuleBean"
            , "getGameLimitFreeInvitationBean"
            , "getRankingDescribeBean"
            , "getGameLoadingPageConfig"
            , "getDownloadCommonConfig"
            , "getCleanGameBackgroundABSettings"
            , "getSilentDownloadAutoDeleteDay"
            , "getLargePackageLoadingAbConfig"
            , "isUseMmyAd"
            , "getHomePageStyleInfo"
            , "isShowRealCertSyncTips"
            , "getHideDownloadTextBean"
            , "getGameLoadingMobileAbSettings"
            , "getLbInitModelSettings"
            , "getDynamicPluginSettings"
            , "getLoadingSplitConfig"
            , "getRealCerPaySetting"
            , "getSliverConfig"
            , "getSplashAdSdkSettings"
            , "getSdkOneKeyAccountSettings"
            , "isSupportInternalRecord"
            , "getRankingPositionConfig"
            , "getUpdateDialogTextBean"
            , "getCleanGlobalCondition"
            , "getIaaTimeAdSkipErrorCode"
            , "isAdLockTimeAB"
            , "isUseTTWebView"
            , "getSpaceCleanAB"
            , "getInstallSpaceConfig"
            , "getConcurrencyDownloadStrategy"
            , "getFakeV2Ab"
            , "getNativeInstallConfig"
            , "getNIDeviceCondition"
            , "getVideoSettings"
            , "getKevaConfig"
            , "getHomePageVerifiedTipsConfig"
            , "showVerifiedAfterScanVideoNum"
            , "getVerifiedTriggerSceneConfig"
            , "isEnableAliveDownload"
            , "getInternalRecordConfig"
            , "getInstallGuideType"
            , "enableXtSchemaConfig"
            , "getPerfSwitchConfigBean"
            , "getHomeFeedDislikeConfig"
        )

        if (!methods.contains(config.method)) {
            reportError(config, "不能在${config.className}类中新增${config.method}方法")
            return false
        }
        return true
    }

    /**
     * Never returns normally: after logging and toasting, it always throws a RuntimeException
     * carrying msg. So the false returns that follow calls to it in the checks are not reached.
     */
    @JvmStatic
    fun reportError(config: Config?, msg: String) {
        val errMsg = "配置出错：$msg owner:${config?.owner}  key:${config?.key}"
        VLog.e("DevSettingsConfigHelper", errMsg)
        ToastUtils2.show(errMsg)

        throw RuntimeException(msg)
    }

    /**
     * Maps the four top-level JSON arrays to the four groups that registerConfig walks.
     */
    data class SettingConfig(
        @SerializedName("config") var config: List<Config>,
        @SerializedName("switch") var switch: List<Config>,
        @SerializedName("libra_ab") var libraAb: List<Config>,
        @SerializedName("local_ab") var localAb: List<Config>
    )

    /**
     * Every constructor parameter has a default, so the Kotlin compiler generates a no-argument
     * constructor, and Gson fills in the defaults for absent JSON fields. An explicit JSON null
     * can still put null into the non-null String fields, which the isNullOrEmpty checks handle.
     */
    data class Config(
        @SerializedName("class_name") val className: String? = null,
        @SerializedName("key") val key: String? = "",
        /** 方法名 */
        @SerializedName("method") val method: String = "",
        /** 负责人 */
        @SerializedName("owner") val owner: String = "",
        /** 功能描述 */
        @SerializedName("des") val des: String = "",
        /** 创建时版本号 */
        @SerializedName("start_version_code") val startVersionCode: Int = 0,
        /** 到期版本号 */
        @SerializedName("end_version_code") val endVersionCode: Int = 0,
        /** 开始日期 */
        @SerializedName("start_date") val startDate: String = "",
        /** 结束日期 */
        @SerializedName("end_date") val endDate: String = "",
        @SerializedName("config_url") val configUrl: String = "",
        @SerializedName("ab_url") val abUrl: String = "",
        /** 建议 */
        @SerializedName("suggestion") val suggestion: String = ""
    )
}
