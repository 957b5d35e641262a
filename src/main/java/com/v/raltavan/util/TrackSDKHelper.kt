/*
 * Sets up the ad tracker SDK d_2 on first use and feeds it settings, app info, device identifiers,
 * an event bridge and a response interceptor. getTrackerSDK is the entry point: in the main
 * process its first call builds settings from AdConfig and registers TrackEventListener, an f_2
 * giving user agent, channel, device id and version code, and a tracker_c2s config holding
 * TrackerIdentityProvider and C2SResponseInterceptor. TrackEventListener hands what it receives to
 * EventTracker, and the interceptor turns each tracked URL response into a MonitorUtils
 * success-rate sample.
 */
package com.v.raltavan.util

import android.content.Context
import android.net.ConnectivityManager
import android.net.Uri
import android.net.wifi.WifiManager
import android.provider.Settings
import android.text.TextUtils
import android.webkit.WebSettings
import com.bd.ad.v.game.center.base.event.AppLogManager
import com.bd.ad.v.game.center.base.log.VLog
import com.bd.ad.v.game.center.base.utils.DeviceInfo
import com.bd.ad.v.game.center.common.device.VDeviceHelper
import com.bd.ad.v.game.center.common.util.VCommonParams
import com.bytedance.android.ad.adtracker.d_2
import com.bytedance.android.ad.adtracker.f_2
import com.bytedance.framwork.core.monitor.MonitorUtils
import com.app.raltavan.AccountInfo
import com.v.raltavan.config.AdConfig
import org.json.JSONException
import org.json.JSONObject
import java.net.Inet4Address
import java.net.InetAddress
import java.net.NetworkInterface
import java.util.Enumeration

object TrackSDKHelper {

    private val TAG = "TrackSDKHelper"

    /**
     * Text of the settings JSON, overwritten on every loadSettings call.
     */
    private var settingsJson: String? = null

    /**
     * sdk.b() is checked once without locking and again inside the lock, so a thread that waited
     * on the lock rechecks before calling initTrackerSDK; the same d_2.a() instance is returned on
     * every path.
     */
    fun getTrackerSDK(): d_2 {
        val sdk = d_2.a()
        if (sdk.b()) {
            return sdk
        } else {
            synchronized(TrackSDKHelper::class.java) {
                if (sdk.b()) {
                    return sdk
                } else {
                    AccountInfo.instance.getContext().let {
                        initTrackerSDK(it)
                    }
                    return sdk
                }
            }
        }
    }

    /**
     * Returns at once outside the main process, so there getTrackerSDK hands back d_2.a() without
     * this setup.
     */
    private fun initTrackerSDK(context: Context) {
        if (!com.ss.android.common.util.ToolUtils.isMainProcess(context)) {
            return
        }
        // Setup calls on d_2.a(context) run in this order: settings, event listener, f_2 provider,
        // then the tracker_c2s config built with a(true), the identity provider and a one-element
        // interceptor array; the final a() ends the chain.
        d_2.a(context).a(
            buildTrackerSetting()
        ).a(TrackEventListener).a(object : f_2() {
            override fun a(): String {
                return WebSettings.getDefaultUserAgent(context)
            }

            override fun c(): String {
                return VCommonParams.getChannel()
            }

            override fun b(): String? {
                return VCommonParams.getDeviceId()
            }

            override fun d(): String? {
                return VCommonParams.getUpdateVersionCode().toString()
            }
        }).a(
            com.bytedance.android.ad.tracker_c2s.a_2.a_3().a(true)
                .a(TrackerIdentityProvider(context)).a(arrayOf(C2SResponseInterceptor())).a()
        ).a()
        val sdk = d_2.a()
        VLog.d(TAG, "init AdTrackerSDK ${sdk.b()} and ${sdk.c()}")
    }


    /**
     * Both boolean flags of the settings builder are false; the settings passed in may be null.
     */
    private fun buildTrackerSetting(): com.bytedance.android.ad.adtracker.g.a_2 {
        val settings = loadSettings()
        return com.bytedance.android.ad.adtracker.g.a_2.a_3()
            .a(false).b(false).a(settings)
            .a()
    }

    private fun loadSettings(): JSONObject? {
        //设置sdk内部相关配置
        val settings = AdConfig.getTrackerSettings()
        settingsJson = settings.toString()
        VLog.d(TAG, "settings = $settingsJson")
        // An empty settings object becomes null, so the builder gets null rather than {}.
        return if (settings.length()
            > 0
        ) settings else null
    }

    /**
     * Returns early when g() or its a() string is null or empty; otherwise the URL is split into
     * scheme, host and path with ref track_sdk, then the error message and b() as status_code are
     * added. Each put has its own try, so one failing field is logged while the rest are still
     * sent.
     */
    private fun reportTrackUrl(response: com.bytedance.android.ad.tracker_c2s.b.c_2) {
        if (TextUtils.isEmpty(response.g()?.a())) {
            return
        }
        val uri = Uri.parse(response.g().a())
        val jsonObject = JSONObject()
        try {
            jsonObject.put("track_url", uri.toString())
            jsonObject.put("scheme", uri.scheme)
            jsonObject.put("host", uri.host)
            jsonObject.put("path", uri.path)
            jsonObject.put("ref", "track_sdk")
        } catch (e: JSONException) {
            VLog.e(TAG, "put track_url failed", e)
        }
        val error = response.e()
        if (error != null) {
            try {
                jsonObject.put("error_message", error.message)
            } catch (e: JSONException) {
                VLog.e(TAG, "put track_url failed", e)
            }
        }
        try {
            jsonObject.put("status_code", response.b())
        } catch (e: JSONException) {
            VLog.e(TAG, "put track_url failed", e)
        }
        // A true response.a() makes the sample 1, otherwise 0.
        val isSuccess = if (response.a()) 1 else 0
        val params = JSONObject()
        params.put("extra", jsonObject)
        MonitorUtils.monitorStatusRate("third_party_track_url_succeed_rate", isSuccess, params)
    }


    /**
     * Proceeds the chain with its own request, reports each non-null response and returns it
     * unchanged; a null result is replaced by a c_2 built from an error message, so this
     * interceptor never returns null.
     */
    private class C2SResponseInterceptor : com.bytedance.android.ad.tracker_c2s.b.a.e {
        override fun a(chain: com.bytedance.android.ad.tracker_c2s.b.a.e.a_2): com.bytedance.android.ad.tracker_c2s.b.c_2 {
            val response = chain.a(chain.a())
            if (response != null) {
                reportTrackUrl(response)
            } else {
                return com.bytedance.android.ad.tracker_c2s.b.c_2.a(
                    com.bytedance.android.ad.adtracker.i.c_2.a(
                        "chain.proceed return null"
                    )
                )
            }
            return response
        }
    }

    /**
     * Supplies device identifiers to the tracker_c2s config; every getter except d() falls back to
     * the base class value when its own lookup fails or gives null.
     */
    private class TrackerIdentityProvider(val context: Context) :
        com.bytedance.android.ad.tracker_c2s.a.a_2() {

        /**
         * An exception or missing android_id falls back to super.b().
         */
        override fun b(): String? {
            var identity: String? = null
            try {
                val contentResolver = context.contentResolver
                identity = Settings.Secure.getString(contentResolver, "android_id")
            } catch (ignored: Exception) {
            }
            return identity ?: super.b()
        }

        /**
         * A null or empty OAID from the AppLog instance yields the string "0"; the getter is
         * called twice, once to test and once to return.
         */
        override fun d(): String {
            // 获取oaid，没有时传入"0"
            val oaid = if (!TextUtils.isEmpty(AppLogManager.getAppLogInstance().getOaid())) AppLogManager.getAppLogInstance().getOaid() else "0"
            VLog.e("tag_track", "getOAID-$oaid")
            return oaid
        }

        /**
         * Only a null from DeviceInfo.fetchOaid, or an exception, leads to super.c(); an empty
         * string is returned as is.
         */
        override fun c(): String? {
            // 获取oaid
            var identity: String? = null
            try {
                identity = DeviceInfo.fetchOaid()
            } catch (ignored: Exception) {
            }
            if (identity == null) {
                identity = super.c()
            }

            VLog.e("tag_track", "getOAID_OAID-$identity")
            return identity
        }

        /**
         * Open UDID from VDeviceHelper, or super.f() when it is null.
         */
        override fun f(): String? {
            return VDeviceHelper.getInstance().openUdid ?: super.f()
        }

        /**
         * Gives the IPv4 address as dotted text, looked up differently for a connected mobile or
         * Wi-Fi network; any other type, no connected network or any exception leaves it null, so
         * super.h() is returned.
         */
        override fun h(): String? {
            var identity: String? = null
            try {
                val maybeActiveNetworkInfo =
                    (context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager)?.activeNetworkInfo
                val info = if (maybeActiveNetworkInfo?.isConnected == true) {
                    maybeActiveNetworkInfo
                } else {
                    null
                }
                val type = info?.type
                // Interfaces and their addresses are scanned until a non-loopback IPv4 address is
                // found. If none is found, the base value is used.
                if (type != null && type == ConnectivityManager.TYPE_MOBILE) {
                    // mobile network interface
                    val en: Enumeration<NetworkInterface>? = NetworkInterface.getNetworkInterfaces()
                    // A null enumeration from getNetworkInterfaces or from an interface ends the
                    // loop instead of throwing.
                    while (identity == null && en?.hasMoreElements() == true) {
                        val networkInterface: NetworkInterface? = en.nextElement()
                        val addresses: Enumeration<InetAddress>? = networkInterface?.inetAddresses
                        while (identity == null && addresses?.hasMoreElements() == true) {
                            val address: InetAddress? = addresses.nextElement()
                            if (address is Inet4Address && !address.isLoopbackAddress) {
                                identity = address.hostAddress
                            }
                        }
                    }

                } else if (type != null && type == ConnectivityManager.TYPE_WIFI) {
                    // wifi interface
                    val wifiManager =
                        context.applicationContext.getSystemService(Context.WIFI_SERVICE) as? WifiManager
                    val wifiInfo = wifiManager?.connectionInfo
                    if (wifiInfo != null) {
                        val ip = wifiInfo.ipAddress
                        identity = "${ip.and(0xFF)}.${ip shr 8 and 0xFF}.${ip shr 16 and 0xFF}.${ip shr 24 and 0xFF}"
                    }
                }
            } catch (ignored: Exception) {
            }
            return identity ?: super.h()
        }
    }

    /**
     * Passes the name and params it receives to EventTracker.trackEvent; a null name or params
     * throws NullPointerException at the !! checks.
     */
    private object TrackEventListener : com.bytedance.android.ad.adtracker.a.a_2 {
        override fun a(eventName: String?, params: JSONObject?) {
            EventTracker.trackEvent(eventName!!, params!!)
        }
    }
}
