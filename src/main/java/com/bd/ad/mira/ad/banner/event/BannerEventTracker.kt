/*
 * Builds Bundles for banner and feed ad events and sends each one through ProviderCaller to
 * "GameADEventProvider", with the event name as the method. Request and first-show reports read
 * package, activity, rit and ad ids from a BannerAdRequest. Feed reports read a BannerSlot, and
 * init reports read a BannerInitConfig, with both init success and failure going through
 * reportInitResult. Every method first offers the call to the hotfix proxy and returns early if
 * the proxy reports it as supported. The methods keep no state of their own between calls.
 */
package com.bd.ad.mira.ad.banner.event

import android.content.Context
import android.os.Bundle
import com.bd.ad.mira.ad.banner.message.BannerAdRequest
import com.bd.ad.mira.ad.banner.message.BannerInitConfig
import com.bd.ad.mira.ad.banner.message.BannerSlot
import com.bd.ad.v.game.center.ad.util.KeepBottomUtils
import com.bd.ad.v.game.center.common.provider.ProviderCaller
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.vellenor.runtime.g

object BannerEventTracker {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    /**
     * failCode and failMsg are added only when non-null, so a report without them carries neither
     * key. durationMs defaults to 0 and is always written as ad_duration.
     */
    @JvmStatic
    fun reportAdRequest(event: String, config: BannerAdRequest, failCode: Int? = null, failMsg: String? = null, durationMs: Long = 0L) {
        if (PatchProxy.proxy(arrayOf<Any?>(event, config, failCode, failMsg, durationMs), null, changeQuickRedirect, true, 514).isSupported) {
            return
        }
        val context = g.a().a() as Context
        val extras = Bundle()
        extras.putString("ad_type", "banner_ad")
        extras.putString("pkg_name", config.pkgName)
        extras.putString("activity_name", config.activityName)
        extras.putString("rit_id", config.ritId)
        extras.putString("ad_id", config.adId)
        // Sent as the string "false" when keepBottomId is null or empty. Otherwise the value comes
        // from KeepBottomUtils.isCodeRitUsed for that id.
        extras.putString("is_bottom_logic", config.keepBottomId.let {
            if (it.isNullOrEmpty()) "false" else KeepBottomUtils.isCodeRitUsed(config.keepBottomId)
        })
        // Only the msdk_ad_request event gets the preload fields, marked as not preloaded and
        // sourced from the game.
        if ("msdk_ad_request" == event) {
            extras.putBoolean("is_preload", false)
            extras.putString("preload_source", "game")
        }
        extras.putString("ad_id", config.adId)
        extras.putString("source", "game")
        extras.putLong("ad_duration", durationMs)
        if (failCode != null) {
            extras.putInt("fail_code", failCode)
        }
        if (failMsg != null) {
            extras.putString("fail_msg", failMsg)
        }
        ProviderCaller.call(context, "GameADEventProvider", event, extras)
    }

    @JvmStatic
    fun reportAdFirstShow(event: String, config: BannerAdRequest, isFirst: Boolean) {
        // The boolean reaches the proxy as a byte: 1 for true and 0 for false.
        if (PatchProxy.proxy(arrayOf<Any?>(event, config, (if (isFirst) 1 else 0).toByte()), null, changeQuickRedirect, true, 511).isSupported) {
            return
        }
        val context = g.a().a() as Context
        val extras = Bundle()
        extras.putString("ad_type", "banner_ad")
        extras.putString("pkg_name", config.pkgName)
        extras.putString("activity_name", config.activityName)
        extras.putString("rit_id", config.ritId)
        extras.putString("ad_id", config.adId)
        extras.putBoolean("is_preload", false)
        extras.putString("preload_source", "game")
        extras.putString("source", "game")
        // Written as the string "true" or "false", unlike is_preload, which is stored as a
        // boolean.
        extras.putString("is_first_show", if (isFirst) "true" else "false")
        extras.putString("is_bottom_logic", config.keepBottomId.let {
            if (it.isNullOrEmpty()) "false" else KeepBottomUtils.isCodeRitUsed(config.keepBottomId)
        })
        ProviderCaller.call(context, "GameADEventProvider", event, extras)
    }

    /**
     * Only fail_msg and action are copied from extraBundle, each only when present. fail_type and
     * fail_code are added only together with fail_msg, defaulting to "show_fail" and 0. For
     * example, a bundle holding only fail_msg "timeout" yields fail_type show_fail and fail_code
     * 0.
     */
    @JvmStatic
    fun reportFeedAd(event: String, config: BannerSlot, extraBundle: Bundle?) {
        if (PatchProxy.proxy(arrayOf<Any?>(event, config, extraBundle), null, changeQuickRedirect, true, 509).isSupported) {
            return
        }
        val context = g.a().a() as Context
        val extras = Bundle()
        extras.putString("ad_type", "feed_ad")
        extras.putString("pkg_name", config.getPkgName())
        extras.putString("rit_id", config.getRitId())
        extras.putString("source", "game_menu")
        if (extraBundle != null) {
            if (extraBundle.getString("fail_msg") != null) {
                extras.putString("fail_msg", extraBundle.getString("fail_msg"))
                extras.putString("fail_type", extraBundle.getString("fail_type", "show_fail"))
                extras.putInt("fail_code", extraBundle.getInt("fail_code", 0))
            }
            if (extraBundle.getString("action") != null) {
                extras.putString("action", extraBundle.getString("action"))
            }
        }
        ProviderCaller.call(context, "GameADEventProvider", event, extras)
    }

    /**
     * Always sent under the fixed event mmysdk_ad_init_request with type ad_banner; the caller
     * cannot choose the event name.
     */
    @JvmStatic
    fun reportInitRequest(config: BannerInitConfig) {
        if (PatchProxy.proxy(arrayOf<Any?>(config), null, changeQuickRedirect, true, 510).isSupported) {
            return
        }
        val context = g.a().a() as Context
        val extras = Bundle()
        extras.putLong("sdk_version", config.sdkVersion)
        extras.putString("pkg_name", config.pkgName)
        extras.putLong("game_version_code", config.gameVersionCode)
        extras.putString("type", "ad_banner")
        ProviderCaller.call(context, "GameADEventProvider", "mmysdk_ad_init_request", extras)
    }

    @JvmStatic
    fun reportInitSuccess(config: BannerInitConfig) {
        if (PatchProxy.proxy(arrayOf<Any?>(config), null, changeQuickRedirect, true, 512).isSupported) {
            return
        }
        // Success passes error code 0 and a null message, and reportInitResult writes neither fail
        // field for it.
        reportInitResult(config, true, 0, null)
    }

    @JvmStatic
    fun reportInitFailure(config: BannerInitConfig, errorCode: Int, failMsg: String) {
        if (PatchProxy.proxy(arrayOf<Any?>(config, errorCode, failMsg), null, changeQuickRedirect, true, 507).isSupported) {
            return
        }
        reportInitResult(config, false, errorCode, failMsg)
    }

    /**
     * Shared body for init results: result is 1 for success and 0 for failure. The fail_code and
     * fail_msg keys appear only on failure.
     */
    private fun reportInitResult(initConfig: BannerInitConfig, isSuccess: Boolean, errorCode: Int, errorMsg: String?) {
        if (PatchProxy.proxy(arrayOf<Any?>(initConfig, (if (isSuccess) 1 else 0).toByte(), errorCode, errorMsg), this, changeQuickRedirect, false, 508).isSupported) {
            return
        }
        val context = g.a().a() as Context
        val extras = Bundle()
        extras.putLong("sdk_version", initConfig.sdkVersion)
        extras.putString("pkg_name", initConfig.pkgName)
        extras.putLong("game_version_code", initConfig.gameVersionCode)
        extras.putString("type", "ad_banner")
        extras.putInt("result", if (isSuccess) 1 else 0)
        if (!isSuccess) {
            extras.putInt("fail_code", errorCode)
            extras.putString("fail_msg", errorMsg)
        }
        ProviderCaller.call(context, "GameADEventProvider", "mmysdk_ad_init_result", extras)
    }

    /**
     * adType 1 maps to feed_ad, and any other value maps to rewarded_video_ad. An adScene of
     * exactly "FEED" maps to game_menu_inside, and any other scene maps to game_menu_outside. For
     * example, adType 2 with scene "MENU" is sent as rewarded_video_ad from game_menu_outside.
     */
    @JvmStatic
    fun reportShowControl(pkgName: String?, adScene: String, adType: Int, reason: String) {
        if (PatchProxy.proxy(arrayOf<Any?>(pkgName, adScene, adType, reason), null, changeQuickRedirect, true, 513).isSupported) {
            return
        }
        val context = g.a().a() as Context
        val extras = Bundle()
        extras.putString("reason", reason)
        extras.putString("pkg_name", pkgName)
        if (adType == 1) {
            extras.putString("ad_type", "feed_ad")
        } else {
            extras.putString("ad_type", "rewarded_video_ad")
        }
        if ("FEED" == adScene) {
            extras.putString("source", "game_menu_inside")
        } else {
            extras.putString("source", "game_menu_outside")
        }
        ProviderCaller.call(context, "GameADEventProvider", "msdk_ad_show_control", extras)
    }
}
