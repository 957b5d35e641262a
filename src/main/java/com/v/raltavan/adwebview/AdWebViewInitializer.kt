/*
 * Sets up the ad web view SDK by registering a factory with AdWebViewManager. When the factory is
 * asked for an initializer, it supplies app and device info read from VCommonParams, an event
 * logger, a schema handler and the landing page config from settings. The event logger only writes
 * debug logs. The schema handler adds report events on top of the default handling. initWebView
 * registers the factory before calling checkInit, then turns debugging off on the manager, and the
 * factory also builds its initializer with debugging off.
 */
package com.v.raltavan.adwebview

import android.content.Context
import android.location.Address
import com.bd.ad.v.game.center.common.magic.MagicAdSettings
import com.bd.ad.v.game.center.common.util.VCommonParams
import com.bytedance.news.common.settings.f
import com.ss.android.adlpwebview.utils.UrlHelper
import com.ss.android.adwebview.AdWebViewManager
import com.ss.android.adwebview.base.api.AdWebViewAppInfoGetter
import com.ss.android.adwebview.base.api.AdWebViewEventLogger
import com.ss.android.adwebview.base.api.DefaultSchemaHandler
import com.v.raltavan.activity.AdLpBrowserActivity
import com.raltavan.report.EventReporter
import com.v.raltavan.util.MyLog as Logger2
import java.util.Locale
import org.json.JSONObject

object AdWebViewInitializer {
    fun initWebView(context: Context) {
        AdWebViewManager.getInstance()
            .setInitializerFactory(AdWebViewInitializerFactory(context))
        // checkInit is called only after the factory is set, so the factory is in place when the
        // manager checks its setup.
        AdWebViewManager.getInstance().checkInit()
        AdWebViewManager.getInstance().setDebuggable(false, false)
    }

    /**
     * Each createInitializer call makes new helper objects and reads the landing page config again
     * from settings.
     */
    private class AdWebViewInitializerFactory(private val context: Context) : AdWebViewManager.InitializerFactory {
        override fun createInitializer(): AdWebViewManager.AdWebViewSDKInitializer =
            AdWebViewManager.AdWebViewSDKInitializer(
                context,
                AppInfoGetter(),
                EventLogger(),
                SchemaHandler(),
                fetchLandingPageConfig()
            )
                .setDebuggable(false)
    }

    class AppInfoGetter : AdWebViewAppInfoGetter {
        override fun getAppId(): Long {
            Logger2.logDebug(TAG, "getDeviceId")
            return VCommonParams.getAppId()
        }

        override fun getAppName(): String {
            Logger2.logDebug(TAG, "getAppName")
            return VCommonParams.getAppName()
        }

        override fun getChannel(): String {
            Logger2.logDebug(TAG, "getChannel")
            return VCommonParams.getChannel()
        }

        override fun getVersionName(): String {
            Logger2.logDebug(TAG, "getVersionName")
            return VCommonParams.getVersion()
        }

        override fun getVersionCode(): Int {
            Logger2.logDebug(TAG, "getVersionCode")
            return VCommonParams.getVersionCode()
        }

        override fun getUpdateVersionCode(): Int {
            Logger2.logDebug(TAG, "getUpdateVersionCode")
            return VCommonParams.getUpdateVersionCode()
        }

        override fun getDeviceId(): String {
            Logger2.logDebug(TAG, "getDeviceId")
            return VCommonParams.getDeviceId()
        }

        /**
         * No user is reported: the user id is always an empty string and the region is always
         * "CN".
         */
        override fun getUserId(): String {
            Logger2.logDebug(TAG, "getUserId")
            return ""
        }

        override fun getRegion(): String {
            Logger2.logDebug(TAG, "getRegion")
            return "CN"
        }

        /**
         * The Address carries only the default locale, with no location fields filled in.
         */
        override fun getAddress(): Address {
            Logger2.logDebug(TAG, "getAddress")
            return Address(Locale.getDefault())
        }
    }

    /**
     * Events from the SDK are only written to the debug log here. Nothing is forwarded to
     * EventReporter.
     */
    class EventLogger : AdWebViewEventLogger {
        override fun onEvent(
            category: String?,
            tag: String?,
            label: String?,
            value: Long,
            extValue: Long,
            extJson: JSONObject?
        ) {
            Logger2.logDebug(
                TAG, "onEvent category = " + category
                        + ", tag = " + tag
                        + ",label = " + label
                        + ",value = " + value
                        + ",ext_value = " + extValue
                        + ",extJson = " + extJson + ","
            )
        }

        override fun onEventV3(event: String?, params: JSONObject?) {
            Logger2.logDebug(TAG, "onEventV3 event = $event, params = $params")
        }
    }

    /**
     * 处理deep link等schema，在落地页中额外上报对应事件
     */
    class SchemaHandler : DefaultSchemaHandler() {
        /**
         * The default handling runs first and its result is returned unchanged. The reporting
         * afterwards only adds events and cannot change the result, even when the default handler
         * returned false. Events are sent only when the page lives in AdLpBrowserActivity, using
         * that activity's jsonConfig. Any exception while reporting is logged and swallowed.
         */
        override fun handleSchema(context: Context?, schema: String?): Boolean {
            Logger2.logDebug(TAG, "schema event = $schema, context = $context")
            val ret = super.handleSchema(context, schema)
            try {
                if (context is AdLpBrowserActivity) {
                    val json = context.jsonConfig
                    // tel为拨打电话，其余按打开应用上报
                    if (UrlHelper.getScheme(schema) == "tel") {
                        EventReporter.sendJsonEvent("click_call", json)
                    } else {
                        EventReporter.sendJsonEvent("open_url_app", json)
                    }
                }
            } catch (e: Exception) {
                Logger2.logError(TAG, e.message)
            }
            return ret
        }
    }

    /**
     * 获取落地页的配置，没有时返回空的JSONObject
     */
    private fun fetchLandingPageConfig(): JSONObject {
        // Reads the MagicAdSettings instance and takes its landing page config from there.
        val settingsBase = f.a(
            MagicAdSettings::class.java
        )
        val config = settingsBase.getLandingPageConfig()
        Logger2.logDebug(TAG, "get getLandingPageConfig config =$config")
        return config ?: JSONObject()
    }

    /**
     * Tag shared by the log calls of every nested class in this object.
     */
    private const val TAG: String = "AdWebViewSDKInitializer"
}
