/*
 * Pulls app download details for an ad out of the ad SDK's ad objects by reflection. Each public
 * parse method passes the ad and the interface name its implementation must declare to
 * findAdImplInfo. That method climbs the class hierarchy to the class declaring that interface.
 * extractInfoFromFields then scans that class's fields of two specific types, calls their
 * JSONObject-returning methods and hands the first object holding "app" to parseAppJson. Any
 * exception on this reflective path is logged and turns into null.
 */
package com.bd.ad.v.game.center.ad.tools

import android.text.TextUtils
import android.util.Log
import com.bd.ad.core.log.AdLogger
import com.bd.ad.v.game.center.ad.bean.AdAppDownloadInfo
import com.bytedance.sdk.openadsdk.TTDrawFeedAd
import com.bytedance.sdk.openadsdk.TTFeedAd
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd
import com.bytedance.sdk.openadsdk.TTRewardVideoAd
import org.json.JSONObject

object AdDownloadInfoParser {

    fun parseFeedAd(ad: TTFeedAd?): AdAppDownloadInfo? {
        return findAdImplInfo(ad, "com.bytedance.sdk.openadsdk.TTNativeAd")
    }

    fun parseRewardVideoAd(ad: TTRewardVideoAd?): AdAppDownloadInfo? {
        return findAdImplInfo(ad, "com.bytedance.sdk.openadsdk.TTRewardVideoAd")
    }

    /**
     * Draw feed ads are matched against the same native-ad interface as plain feed ads.
     */
    fun parseDrawFeedAd(ad: TTDrawFeedAd?): AdAppDownloadInfo? {
        return findAdImplInfo(ad, "com.bytedance.sdk.openadsdk.TTNativeAd")
    }

    fun parseFullScreenVideoAd(ad: TTFullScreenVideoAd?): AdAppDownloadInfo? {
        return findAdImplInfo(ad, "com.bytedance.sdk.openadsdk.TTFullScreenVideoAd")
    }

    private fun findAdImplInfo(adImplObj: Any?, sjClassTypeFlag: String): AdAppDownloadInfo? {
        return try {
            if (adImplObj == null) return null
            // The class is reloaded by name through the object's own class loader; an object with
            // no class loader yields null.
            var adImplClazz: Class<*> = adImplObj.javaClass.classLoader?.loadClass(adImplObj.javaClass.name)
                ?: return null
            var classType = adImplClazz.interfaces
            // 沿父类向上查找，直到第一个接口为目标接口或没有接口
            while (classType.isNullOrEmpty().not() && classType[0].canonicalName != sjClassTypeFlag) {
                adImplClazz = adImplClazz.superclass
                classType = adImplClazz.interfaces
            }
            // The class is accepted only when it declares exactly one interface and that interface
            // is the target. The exception thrown otherwise is caught below, so callers just get
            // null.
            if (classType.size != 1 || classType[0].canonicalName != sjClassTypeFlag) {
                throw IllegalStateException("debug 环境直接 crash，大概率是csj混淆问题，代码需要重新适配")
            }
            return extractInfoFromFields(adImplClazz, adImplObj)
        } catch (e: Exception) {
            AdLogger.error("ad_core", "反射获取穿山甲异常 " + Log.getStackTraceString(e))
            null
        }
    }

    private fun extractInfoFromFields(
        clazz: Class<*>,
        adImplObj: Any?
    ): AdAppDownloadInfo? {
        // 遍历可能保存downloadInfo的字段
        for (field in clazz.declaredFields) {
            val fieldType = field.type
            val canonicalName = fieldType.canonicalName
            // Only fields whose declared type has one of these two canonical names are read, in
            // the order reflection lists them.
            if (canonicalName == "com.bytedance.sdk.openadsdk.core.q.v"
                || canonicalName == "com.bytedance.sdk.openadsdk.core.r.w"
            ) {
                field.isAccessible = true     //设置些属性是可以访问的
                val v = field[adImplObj]
                // 搜索v里面类型为JSONObject的 且 有返回值的方法
                v.javaClass.methods.forEach {
                    if (it.returnType == JSONObject::class.java) {
                        val info = it.invoke(v) as JSONObject?
                        if (info != null && info.has("app")) {
                            return parseAppJson(info)
                        }
                    }
                }
            }
        }
        return null
    }

    /**
     * Returns null when info is null or has no "app" object; otherwise an AdAppDownloadInfo filled
     * from the JSON.
     */
    fun parseAppJson(info: JSONObject?): AdAppDownloadInfo? {
        if (info == null) return null

        val app = info.optJSONObject("app")
        if (app != null) {
            val inf = AdAppDownloadInfo()
            // With hook testing enabled, name, package and URL come from HookTestConfig, while
            // size and the remaining fields still come from the JSON.
            if (HookTestConfig.isHookEnabled()) {
                //挂载hook测试信息
                inf.appName = HookTestConfig.hookTestName
                inf.packageName = HookTestConfig.hookTestPackageName
                inf.downloadUrl = HookTestConfig.hookTestUrl
            } else {
                inf.appName = app.optString("app_name")
                inf.packageName = app.optString("package_name")
                inf.downloadUrl = app.optString("download_url")
            }
            inf.size = app.optLong("app_size")
            // Version and developer are set only when "app_manage" exists; hook testing overrides
            // the version too.
            val appManage = info.optJSONObject("app_manage")
            if (appManage != null) {
                if (HookTestConfig.isHookEnabled()) {
                    inf.appVersion = HookTestConfig.hookTestVersion
                } else {
                    inf.appVersion = appManage.optString("app_version")
                }
                inf.developName = appManage.optString("developer_name")
            }
            val icon = info.optJSONObject("icon")
            if (icon != null) {
                inf.iconUrl = icon.optString("url")
            }

            // "ext" is itself a JSON string and is parsed separately. For example,
            // {"ad_slot_type":5,"rit":123} gives adSlotType 5 and ritId 123. A malformed ext is
            // ignored, leaving both fields unset.
            val ext = info.optString("ext")
            if (!TextUtils.isEmpty(ext)) {
                try {
                    val extObj = JSONObject(ext)
                    val adSlotType = extObj.optInt("ad_slot_type", 0)
                    val ritId = extObj.optLong("rit", 0)
                    inf.adSlotType = adSlotType
                    inf.ritId = ritId
                } catch (e: Exception) {
                }
            }

            try {
                inf.adId = info.optLong("ad_id", 0L)
            } catch (ignored: Exception) {
            }
            return inf
        }
        return null
    }
}
