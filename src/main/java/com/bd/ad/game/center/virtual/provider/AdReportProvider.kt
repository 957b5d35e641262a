/*
 * Turns ad-related calls that arrive through call(method, extras) into tracking events. call
 * dispatches on the method string. SDK init request and result, show control and a host debug
 * query each have their own handler, and any other method name is reported as an ad event under
 * that same name. Ad events start from buildAdEventBuilder, which looks up the game model by
 * package and adds login and coupon state. reportAdEvent then adds event-specific counters and
 * preload and failure fields, appends common params and reports. Only the debug query returns a
 * Bundle; every other path returns null.
 */
package com.bd.ad.game.center.virtual.provider

import android.os.Bundle
import android.text.TextUtils
import com.bd.ad.v.game.center.base.event.EventTracker
import com.bd.ad.v.game.center.base.utils.SpUtils
import com.bd.ad.v.game.center.common.provider.LegacyVirtualProvider
import com.bd.ad.v.game.center.func.login.LoginManager
import com.bd.ad.v.game.center.func.login.UserInfoUtil
import com.bd.ad.v.game.center.logic.plugin.PluginGameRegistry

/**
 * 广告上报相关
 */
object AdReportProvider : LegacyVirtualProvider {

    /**
     * Read once when the object is first initialized, so a later change to this preference is not
     * seen until the process restarts; it defaults to false when unset.
     */
    private val adTestToggle = SpUtils.getBoolean("sp_key_ad_app_id_test_toggle", false)

    override fun call(method: String?, extras: Bundle?): Bundle? {
        // A null method or null extras returns null without reporting anything, and this includes
        // the IS_HOST_DEBUG query.
        if (method == null || extras == null) {
            return null
        }

        // Any unmatched method, for example "msdk_ad_show", goes to reportAdEvent and becomes the
        // event name itself, so even an unexpected string produces an event.
        when (method) {
            "mmysdk_ad_init_request" -> reportAdInitRequest(extras)
            "mmysdk_ad_init_result" -> reportAdInitResult(extras)
            "IS_HOST_DEBUG" -> return getHostDebugBundle()
            "msdk_ad_show_control" -> handleShowControl(extras)
            else -> reportAdEvent(method, extras)
        }
        // Only the IS_HOST_DEBUG branch returns early with a result.
        return null
    }

    // 以广告app id测试开关作为宿主调试标记返回
    private fun getHostDebugBundle(): Bundle? {
        // A new Bundle is built on each call, and callers read the flag under IS_HOST_DEBUG_KEY.
        return Bundle().apply {
            putBoolean("IS_HOST_DEBUG_KEY", adTestToggle)
        }
    }

    private fun handleShowControl(bundle: Bundle) {
        val pkgName = bundle.getString("pkg_name")
        val adType = bundle.getString("ad_type")
        val reason = bundle.getString("reason")
        val source = bundle.getString("source")

        // A null or unregistered pkg_name gives a null model, so game_id, game_name and
        // game_version are sent as null instead of the event being skipped.
        val model = PluginGameRegistry.getInstance().findGameModel(pkgName)

        // This event skips appendCommonParams and always uses defaultFrom, so any "from" in the
        // bundle is ignored.
        EventTracker.builder().event("msdk_ad_show_control")
            .param("pkg_name", pkgName)
            .param("game_id", model?.gameId)
            .param("game_name", model?.gameName)
            .param("game_version", model?.versionName)
            .param("is_login", loginStatus())
            .param("ad_type", adType)
            .param("sdk_version", "3.4.0.3")
            .param("reason", reason)
            .source(source)
            .defaultFrom()
            .report()
    }

    private fun reportAdEvent(eventName: String, bundle: Bundle) {
        // fail_code reads 0 when absent and is attached only for msdk_ad_show_fail below.
        val failCode = bundle.getInt("fail_code", 0)
        val failMsg = bundle.getString("fail_msg")
        // These four fall back to empty strings, so hashing and the builder receive non-null
        // values; the fields that follow may stay null.
        val pkgName = bundle.getString("pkg_name") ?: ""
        val activityName = bundle.getString("activity_name") ?: ""
        val ritId = bundle.getString("rit_id") ?: ""
        val adId = bundle.getString("ad_id") ?: ""
        val adType = bundle.getString("ad_type")
        val source = bundle.getString("source")
        val from = bundle.getString("from")
        val action = bundle.getString("action")
        // The "show_fail" default matters only for msdk_ad_show_fail events that arrive without a
        // fail_type.
        val failType = bundle.getString("fail_type") ?: "show_fail"
        val isFirstShow = bundle.getString("is_first_show")
        // 为 "true" 时广告品牌记为 ylh
        val isBottomLogic = bundle.getString("is_bottom_logic") ?: ""

        val encryptedPkgName = GameHashProvider.getHash(pkgName)
        // A null or empty hash result becomes "", so the hash param is never null.
        val hash = if (TextUtils.isEmpty(encryptedPkgName)) "" else encryptedPkgName
        // Any is_bottom_logic value other than exactly "true", such as "True" or a missing key,
        // selects the second brand.
        val builder = buildAdEventBuilder(
            eventName,
            pkgName,
            hash,
           if (isBottomLogic == "true") {
               "ylh"
           } else {
               "穿山甲"
           },
            ritId,
            activityName,
            adId,
            adType,
            source,
            from
        )

        // 是否是预加载上报
        if (adType == "banner_ad" && (eventName == "msdk_ad_request" || eventName == "msdk_ad_show")) {
            // Only banner_ad requests and shows carry preload fields. is_preload reads false when
            // absent, and preload_source falls back to "game".
            val preloadSource = bundle.getString("preload_source") ?: "game"
            builder.param("is_preload", bundle.getBoolean("is_preload"))
                .param("preload_source", preloadSource)
        }

        // The counters let request, fail and fill events be summed. A load failure counts as one
        // request, one failure and zero fills; a fill counts as one request and one fill.
        // ad_duration reads 0 when missing, and other events get no counters.
        when (eventName) {
            "msdk_ad_request" -> {
                // 广告请求
                builder.param("ad_request_num", 1)
            }
            "msdk_ad_load_fail" -> {
                // 加载失败
                builder.param("ad_duration", bundle.getLong("ad_duration"))
                    .param("ad_request_num", 1)
                    .param("ad_fail_num", 1)
                    .param("ad_fill_num", 0)
            }
            "msdk_ad_fill" -> {
                // 广告填充
                builder.param("ad_duration", bundle.getLong("ad_duration"))
                    .param("ad_request_num", 1)
                    .param("ad_fail_num", 0)
                    .param("ad_fill_num", 1)
            }
        }
        // TextUtils.isEmpty treats null and "" alike, so action and is_first_show are left out
        // entirely rather than sent empty.
        if (!TextUtils.isEmpty(action)) {
            builder.param("action", action)
        }
        if (!TextUtils.isEmpty(isFirstShow)) {
            builder.param("is_first_show", isFirstShow)
        }
        if (eventName == "msdk_ad_show_fail") {
            builder.param("fail_code", failCode)
                .param("fail_msg", failMsg)
                .param("fail_type", failType)
        }
        // is_bottom_logic is always sent, as "" when the caller omitted it.
        builder.param("is_bottom_logic",isBottomLogic)
        // Common params are appended last, after all event-specific fields.
        builder.appendCommonParams().report()
    }

    /**
     * Builds the fields shared by every ad event. The adPage argument is written to ad_brand,
     * while activityName goes to both ad_page and activity. game_type falls back to "normal" when
     * the model or its gameInfo is missing.
     */
    private fun buildAdEventBuilder(
        eventName: String,
        pkgName: String?,
        encryptedPkgName: String?,
        adPage: String?,
        ritId: String?,
        activityName: String?,
        adId: String?,
        adType: String?,
        source: String?,
        from: String?
    ):  EventTracker.EventBuilder {
        val model = PluginGameRegistry.getInstance().findGameModel(pkgName)
        val builder = EventTracker.builder().event(eventName)
            .param("pkg_name", pkgName)
            .param("game_id", model?.gameId)
            .param("game_name", model?.gameName)
            .param("game_version", model?.versionName)
            .param("hash", encryptedPkgName)
            .param("is_login", loginStatus())
            .param("status", couponStatus())
            .param("coupon_num",UserInfoUtil.getCurUser()?.adCoupon)
            .param("ad_brand", adPage)
            .param("rit_id", ritId)
            .param("ad_page", activityName)
            .param("ad_type", adType)
            .param("ad_id", adId)
            .param("game_type", model?.gameInfo?.gameType ?: "normal")
            .param("install_type", model?.gameInfo?.installType)
            .param("adskip", "yes")
            .param("activity", activityName)
            .param("sdk_version", "3.4.0.3")
            .source(source)
        // A null or empty "from" uses the builder's default; otherwise the caller's value is used.
        if (TextUtils.isEmpty(from)) {
            builder.defaultFrom()
        } else {
            builder.from(from)
        }
        return builder
    }

    private fun loginStatus(): String {
        return if (LoginManager.getInstance().isAccountLogin()) "yes" else "no";
    }

    /**
     * Precedence runs from top to bottom. A positive coupon count gives "to_use" whatever the
     * login state, a logged-in user with zero coupons gives "to_exchange", and a null user gives
     * "to_login".
     */
    private fun couponStatus(): String {
        val curUser = UserInfoUtil.getCurUser()
        val coupon = curUser?.adCoupon?.toInt();
        return if (coupon != null && coupon > 0) {
            "to_use"
        } else if (curUser?.isAccountLogin == true) {
            "to_exchange"
        } else {
            "to_login"
        }
    }

    /**
     * Fields are copied straight from the bundle. Missing numeric keys report as 0 and missing
     * strings as null, with no common params added.
     */
    private fun reportAdInitRequest(bundle: Bundle) {
        EventTracker.builder().event("mmysdk_ad_init_request")
            .param("sdk_version", bundle.getLong("sdk_version"))
            .param("pkg_name", bundle.getString("pkg_name"))
            .param("game_version_code", bundle.getLong("game_version_code"))
            .param("type", bundle.getString("type"))
            .report()
    }

    private fun reportAdInitResult(bundle: Bundle) {
        val result = bundle.getInt("result")
        val eventBuilder = EventTracker.builder().event("mmysdk_ad_init_result")
            .param("sdk_version", bundle.getLong("sdk_version"))
            .param("pkg_name", bundle.getString("pkg_name"))
            .param("game_version_code", bundle.getLong("game_version_code"))
            .param("type", bundle.getString("type"))
            .param("result", result)
        // A result of 0 is treated as failure here, and a missing result key also reads as 0 and
        // takes this branch.
        if (result == 0) {
            eventBuilder.param("fail_code", bundle.getInt("fail_code"))
            eventBuilder.param("fail_msg", bundle.getString("fail_msg"))
        }
        eventBuilder.report()
    }

}
