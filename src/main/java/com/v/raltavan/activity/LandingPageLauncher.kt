/*
 * Checks an ad payload, packs its ad id, web URL, log data and download info into Intent extras,
 * and starts AdLpBrowserActivity. openLandingPage runs checkAdData first. Any result other than
 * "success" is reported as an ad error, and nothing is launched. Otherwise buildArguments2 builds
 * the report JSON and stores it through browserConfig, which AdLpBrowserActivity saves and loads.
 * This happens before the activity starts, so the config is already stored when the page opens.
 */
package com.v.raltavan.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.ss.android.adlpwebview.AdLpArgumentsBuilder
import com.v.raltavan.model.AdInfo
import com.v.raltavan.model.MYPayLoadAdData
import com.raltavan.report.EventReporter
import com.v.raltavan.util.MyLog as Logger2
import org.json.JSONObject

/**
 * 处理落地页跳转需要的参数
 */
object LandingPageLauncher {
    /**
     * 落地页数据上报用到的配置
     */
    var browserConfig: JSONObject?
        get() = AdLpBrowserActivity.loadBrowserConfig()
        set(config) = AdLpBrowserActivity.saveBrowserConfig(config)

    fun openLandingPage(context: Context, load: AdInfo.PayLoad?, enterFrom: String, loadId: Int = 0, disableDownloadDialog: Boolean = false) {
        val msg = checkAdData(load)
        // checkAdData returns a reason string, so the only passing value is the exact text
        // "success".
        if (msg != "success") {
            // 这类问题按照广告的错误上报
            EventReporter.reportError(
                EventReporter.ErrorBuildInfo(
                    "进入落地页的广告数据不完成: $msg",
                    "start_landing_page_error",
                    load?.ad_data?.ad_id,
                    load?.ad_data?.type,
                    2
                )
            )
            return
        }
        val intent = Intent()
        // checkAdData has passed, so the arguments carry the ad id and the web url.
        val arguments: Bundle? = buildArguments2(load?.ad_data, load?.log_extra,
            enterFrom, loadId, disableDownloadDialog)
        arguments?.let{
            intent.putExtras(it)
        }
        // The ad source is put in as the page title, and it may be null.
        intent.putExtra(
            "bundle_deeplink_web_title",
            load?.ad_data?.source
        )
        if (context !is Activity) {
            // 非Activity的context启动时需要新的任务栈
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        intent.setClass(context, AdLpBrowserActivity::class.java)
        context.startActivity(intent)
    }

    /**
     * Checks run in order and the first failure is returned. For example, ad_id 0 with an empty
     * web_url gives "adId == 0".
     */
    private fun checkAdData(load: AdInfo.PayLoad?): String {
        val data: MYPayLoadAdData = load?.ad_data ?: return "adData == null"
        if (data.ad_id == 0L) {
            return "adId == 0"
        }
        if (data.web_url.isNullOrEmpty()) {
            return "webUrl is null or empty"
        }
        return "success"
    }

    private fun buildArguments2(
        adData: MYPayLoadAdData?,
        logExtra: String?,
        enterFrom: String?,
        sceneLoadId: Int,
        disableDownloadDialog: Boolean
    ): Bundle? {
        // These guards repeat checkAdData and return an empty Bundle rather than null. A bad
        // payload therefore yields an Intent without ad arguments instead of a crash.
        if (adData == null) return Bundle()
        val adId: Long = adData.ad_id
        val webUrl: String? = adData.web_url
        if (adId == 0L || webUrl.isNullOrEmpty()) {
            return Bundle()
        }
        // Assigning here goes through the setter to AdLpBrowserActivity.saveBrowserConfig. The
        // next line reads it back through loadBrowserConfig, so the builder gets whatever the
        // activity's store returns.
        browserConfig = buildReportJson(enterFrom, adData, logExtra)
        val builder = AdLpArgumentsBuilder(adId, logExtra, webUrl, browserConfig)
            .setEnterFrom(enterFrom)
            .setInterceptFlag(sceneLoadId)
            .setAdSource(adData.source)
            .setDisableDownloadDialog(disableDownloadDialog)

        // The app name and package come from app_download_info and are both null when the ad has
        // no download info.
        return builder.withAppAd(
            adData.app_download_info?.app_name,
            adData.app_download_info?.package_name, adData.download_url, "landing_download"
        )
            .setModelType(0)
            .setDownloadMode(0)
            .buildArguments()
    }

    private fun buildReportJson(enterFrom: String?, adData: MYPayLoadAdData, logExtra: String?): JSONObject {
        val eventData = JSONObject()
        eventData.put("ad_id", adData.ad_id)
        eventData.put("tag", enterFrom)
        eventData.put("log_extra", logExtra)
        // The creative id is reported under the "value" key.
        eventData.put("value", adData.creative_id)
        eventData.put(
            "is_ad_event",
            "1"
        )
        eventData.put(
            "category",
            "umeng"
        )
        // JSONObject(logExtra) throws on null or non-JSON text. The exception is caught and only
        // logged, so ad_extra_data is left out while the other fields stay.
        try {
            val logJson = JSONObject(logExtra)
            eventData.put(
                "ad_extra_data", JSONObject().apply {
                    // optString gives an empty string when client_scene is absent. ad_extra_data
                    // is stored as a JSON string, not as a nested object.
                    put("client_scene", logJson.optString("client_scene"))
                }.toString()
            )
        } catch (e: Exception) {
            Logger2.logError("build report fail", e.message)
        }
        return eventData
    }
}
