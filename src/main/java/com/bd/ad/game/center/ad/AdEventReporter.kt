/*
 * Turns game ad, reward-coupon and ad-config activity into analytics events sent through the
 * EventTracker builder. Report methods either take a GameAdReportBean or fill one from the package
 * name (last hash from AppServiceFacade, names from AdUtils, an activity). The bean's fields then
 * go to buildEvent, which adds shared game, user and login fields and sets the source to game.
 * Callers append their own counters or failure fields and finish with build and send. The one-line
 * overloads near the end forward to the longer report methods. The object holds no fields, so
 * login, coupon and game info are read fresh for every event.
 */
package com.bd.ad.game.center.ad

import android.app.Activity
import android.os.Bundle
import android.text.TextUtils
import com.bd.ad.core.model.AdInfoModel
import com.bd.ad.mira.ad.model.AwardAdCoupon
import com.bd.ad.mira.ad.model.GameAdReportBean
import com.bd.ad.v.game.center.ad.skip.MmyChapterRewardAdHelper
import com.bd.ad.v.game.center.ad.util.AdUtils
import com.bd.ad.v.game.center.ad.util.KeepBottomUtils
import com.bd.ad.v.game.center.api.AppServiceFacade
import com.bd.ad.v.game.center.base.event.EventTracker as AppLogEvent
import com.bd.ad.v.game.center.base.event.AppLogSourceTrace
import com.bd.ad.v.game.center.common.base.VActivityManager
import com.bd.ad.v.game.center.func.login.LoginManager
import com.bd.ad.v.game.center.func.login.UserInfoUtil

object AdEventReporter {
    /**
     * Copies the bean's fields into the common event as they are: the bean's ritId becomes rit_id
     * and its installType the install type, with no lookup of its own beyond buildEvent's.
     */
    fun reportEvent(name: String, reportBean: GameAdReportBean) {
        buildEvent(
            name,
            reportBean.pkgName,
            reportBean.hash,
            reportBean.adBrand,
            reportBean.ritId,
            reportBean.adPage,
            reportBean.adId,
            reportBean.adType,
            reportBean.source,
            reportBean.installType
        )
            .param("sdk_version", "3.4.0.3")
            .build().send()
    }

    /**
     * Goes through the defaulted sendAdEvent, so extra is null and adBrand empty; duration reaches
     * the event only because this name matches the fill branch there.
     */
    fun reportAdFill(
        pkgName: String,
        adnType: Int,
        type: Int,
        ritId: String,
        mRitId: String,
        isPreload: Boolean,
        duration: Long
    ) {
        sendAdEvent(
            "msdk_ad_fill",
            pkgName,
            adnType,
            ritId,
            mRitId,
            isPreload,
            duration = duration
        )
    }

    /**
     * A request is sent with an empty rit_id and the default duration of 0, and gets no fill
     * counters since its name is not msdk_ad_fill.
     */
    fun reportAdRequest(pkgName: String, adnType: Int, mRitId: String, isPreload: Boolean) {
        sendAdEvent("msdk_ad_request", pkgName, adnType, "", mRitId, isPreload)
    }


    /**
     * Fills adBrand with an empty string; extra is passed on and ends up as the install type.
     */
    fun sendAdEvent(
        eventName: String,
        pkgName: String,
        adType: Int,
        ritId: String,
        mRitId: String,
        isPreload: Boolean,
        extra: String? = null,
        duration: Long = 0L
    ) {
        sendAdEvent(eventName, pkgName, adType, "", ritId, mRitId, isPreload, extra, duration)
    }

    /**
     * Used for request, fill and load events that have no activity. Where reportActivityAd passes
     * the network name, page, activity class and activity hash to the bean, this passes the
     * literal m and empty strings.
     */
    fun sendAdEvent(
        eventName: String,
        pkgName: String,
        adnType: Int,
        adBrand: String,
        ritId: String,
        mRitId: String,
        isPreload: Boolean,
        extra: String?,
        duration: Long
    ) {
        // A null or empty last hash is sent as an empty string, never as null.
        val game = AppServiceFacade.getLastHash(pkgName)
        val bean = GameAdReportBean(
            pkgName,
            game.takeIf { !it.isNullOrEmpty() } ?: "",
            "m", "", "",
            "",
            AdUtils.getAdTypeName(adnType), "game",
            AppLogSourceTrace.getFrom(),
            extra
        )
        // Package, hash, page, id, type and source come from the bean, but adBrand and ritId are
        // passed straight through, and extra fills the install type slot.
        val event = buildEvent(
            eventName,
            bean.pkgName,
            bean.hash,
            adBrand,
            ritId,
            bean.adPage,
            bean.adId,
            bean.adType,
            bean.source,
            extra
        )
        // Only an exact match on msdk_ad_fill adds these counters. A call through reportLoadEvent
        // with any other name sends ad_request_num 1 but no ad_fill_num and no ad_duration, so its
        // duration is dropped.
        if (eventName == "msdk_ad_fill") {
            //填充事件上报填充数量，填充失败数量，请求时长的埋点参数
            event.param("ad_fill_num", 1)
                .param("ad_fail_num", 0)
                .param("ad_duration", duration)
        }
        // is_preload goes out as the string true or false, the same form reportLoadFail uses.
        event.param("activity", bean.adPage)
            .param("m_rit_id", mRitId)
            .param("sdk_version", "3.4.0.3")
            .param("is_32_bit", is32Bit(bean.pkgName))
            .param("is_preload", if (isPreload) "true" else "false") // 是否为预加载
            .param("preload_source", "game") //预加载发起事件
            .param("ad_request_num", 1) // 广告请求次数
            .param("ad_brand", adBrand)
            .build()
            .send()
    }

    /**
     * Shortest form: forwards a null install type, and the next overload then forwards a null
     * bundle.
     */
    fun reportActivityAd(
        eventName: String,
        pkgName: String,
        adType: Int,
        adnType: Int,
        currentPage: String,
        activity: Activity,
        mRitId: String,
        adInfo: AdInfoModel?
    ) {
        reportActivityAd(
            eventName,
            pkgName,
            adType,
            adnType,
            currentPage,
            activity,
            mRitId,
            null,
            adInfo
        )
    }

    /**
     * With a null install type, buildEvent falls back to the game's launchType for install_type.
     */
    fun reportActivityAd(
        eventName: String,
        pkgName: String,
        adType: Int,
        adnType: Int,
        currentPage: String,
        activity: Activity,
        mRitId: String,
        installType: String?,
        adInfo: AdInfoModel?
    ) {
        reportActivityAd(
            eventName,
            pkgName,
            adType,
            adnType,
            currentPage,
            activity,
            mRitId,
            installType,
            null,
            adInfo
        )
    }


    /**
     * Reports an event tied to a shown ad. The class name is read from the current top activity
     * rather than from activity, while the given activity's hashCode string goes into the bean.
     * currentPage becomes both the bean's page value and rit_id, which also drives
     * is_bottom_logic.
     */
    fun reportActivityAd(
        eventName: String,
        pkgName: String,
        adType: Int,
        adnType: Int,
        currentPage: String,
        activity: Activity,
        mRitId: String,
        installType: String?,
        paramBundle: Bundle?,
        adInfo: AdInfoModel?
    ) {
        val game = AppServiceFacade.getLastHash(pkgName)
        // The top activity may be absent, in which case a null class name is handed to the bean.
        val bean = GameAdReportBean(
            pkgName,
            game.takeIf { !it.isNullOrEmpty() } ?: "",
            AdUtils.getAdnName(adnType),
            currentPage,
            VActivityManager.getTopActivity()?.componentName?.className,
            activity.hashCode().toString(),
            AdUtils.getAdTypeName(adType),
            "game",
            AppLogSourceTrace.getFrom(),
            installType
        )
        val event = buildEvent(
            eventName,
            bean.pkgName,
            bean.hash,
            bean.adBrand,
            currentPage,
            bean.adPage,
            bean.adId,
            bean.adType,
            bean.source,
            installType
        )
        // Extra bundle entries are added before the standard fields below, and only when a bundle
        // is given.
        if (paramBundle != null) {
            event.params(paramBundle)
        }
        // Download app name, package and URL are sent only when the ad has download info; a null
        // adInfo sends none of them.
        adInfo?.adAppDownloadInfo?.let {
            event.param("download_app_name", it.appName)
                .param("download_app_package", it.packageName)
                .param("download_app_url", it.downloadUrl)
        }
        event.param("activity", bean.adPage)
            .param("m_rit_id", mRitId)
            .param("sdk_version", "3.4.0.3")
            .param("is_32_bit", is32Bit(bean.pkgName))
            .build()
            .send()
    }

    /**
     * Forwards a null install type, so install_type falls back to the game's launchType.
     */
    fun reportShowFail(
        pkgName: String,
        adType: Int,
        adnType: Int,
        currentPage: String,
        mRitId: String,
        activity: Activity,
        failCode: Int,
        failMsg: String
    ) {
        reportShowFailFull(
            pkgName,
            adType,
            adnType,
            currentPage,
            mRitId,
            activity,
            failCode,
            failMsg,
            null
        )
    }

    /**
     * Unlike reportActivityAd, the class name comes from the activity passed in, so the event
     * names that activity even if another one is on top.
     */
    fun reportShowFailFull(
        pkgName: String,
        adType: Int,
        adnType: Int,
        currentPage: String,
        mRitId: String,
        activity: Activity,
        failCode: Int,
        failMsg: String,
        installType: String?
    ) {
        val game = AppServiceFacade.getLastHash(pkgName)
        val bean = GameAdReportBean(
            pkgName,
            game.takeIf { !it.isNullOrEmpty() } ?: "",
            AdUtils.getAdnName(adnType),
            currentPage,
            activity.componentName.className,
            activity.hashCode().toString(),
            AdUtils.getAdTypeName(adType),
            "game",
            AppLogSourceTrace.getFrom(),
            installType
        )
        buildEvent(
            "msdk_ad_show_fail",
            bean.pkgName,
            bean.hash,
            bean.adBrand,
            currentPage,
            bean.adPage,
            bean.adId,
            bean.adType,
            bean.source,
            installType
        )
            .param("fail_code", failCode)
            .param("fail_msg", failMsg)
            .param("activity", bean.adPage)
            .param("sdk_version", "3.4.0.3")
            .param("m_rit_id", mRitId)
            .param("is_32_bit", is32Bit(bean.pkgName))
            .build()
            .send()
    }

    /**
     * Sends an empty adBrand and a null install type through the twelve-argument reportLoadFail.
     */
    fun reportLoadFail(
        pkgName: String,
        adType: Int,
        adnType: Int,
        currentPage: String,
        mRitId: String,
        activity: Activity?,
        isPreload: Boolean,
        failCode: Int?,
        failMsg: String?,
        duration: Long
    ) {
        reportLoadFail(
            pkgName,
            adType,
            "",
            adnType,
            currentPage,
            mRitId,
            activity,
            isPreload,
            failCode,
            failMsg,
            null,
            duration
        )
    }

    /**
     * Keeps the install type but still sends an empty adBrand.
     */
    fun reportLoadFailFull(
        pkgName: String,
        adType: Int,
        adnType: Int,
        currentPage: String,
        mRitId: String,
        activity: Activity?,
        isPreload: Boolean,
        failCode: Int?,
        failMsg: String?,
        installType: String?,
        duration: Long
    ) {
        reportLoadFail(
            pkgName,
            adType,
            "",
            adnType,
            currentPage,
            mRitId,
            activity,
            isPreload,
            failCode,
            failMsg,
            installType,
            duration
        )
    }

    /**
     * activity may be null; the class name and hash then go to the bean as empty strings. The
     * event's ad_brand comes from the adBrand argument.
     */
    fun reportLoadFail(
        pkgName: String,
        adType: Int,
        adBrand: String,
        adnType: Int,
        currentPage: String,
        mRitId: String,
        activity: Activity?,
        isPreload: Boolean,
        failCode: Int?,
        failMsg: String?,
        installType: String?,
        duration: Long
    ) {
        val game = AppServiceFacade.getLastHash(pkgName)
        val bean = GameAdReportBean(
            pkgName,
            game.takeIf { !it.isNullOrEmpty() } ?: "",
            "m",
            currentPage,
            activity?.componentName?.className.orEmpty(),
            activity?.hashCode()?.toString() ?: "",
            AdUtils.getAdTypeName(adType),
            "game",
            AppLogSourceTrace.getFrom(),
            installType
        )
        // The counters mirror the fill branch of sendAdEvent: ad_fill_num 0 and ad_fail_num 1 here
        // against 1 and 0 there, both with ad_request_num 1 and ad_duration. failCode and failMsg
        // may be null.
        buildEvent(
            "msdk_ad_load_fail",
            bean.pkgName,
            bean.hash,
            adBrand,
            currentPage,
            bean.adPage,
            bean.adId,
            bean.adType,
            bean.source,
            installType
        )
            .param("fail_code", failCode)
            .param("fail_msg", failMsg)
            .param("activity", bean.adPage)
            .param("m_rit_id", mRitId)
            .param("sdk_version", "3.4.0.3")
            .param("is_32_bit", is32Bit(bean.pkgName))
            .param("is_preload", if (isPreload) "true" else "false")
            .param("ad_fill_num", 0)
            .param("ad_fail_num", 1)
            .param("ad_request_num", 1)
            .param("ad_duration", duration)
            .param("ad_brand", adBrand)
            .build()
            .send()
    }

    /**
     * Adds every entry of the bundle to reportEvent's common fields; reportAwardCoupon builds its
     * bundle and sends through here.
     */
    fun reportEventWithBundle(
        name: String,
        reportBean: GameAdReportBean,
        bundle: Bundle? = null
    ) {
        buildEvent(
            name,
            reportBean.pkgName,
            reportBean.hash,
            reportBean.adBrand,
            reportBean.ritId,
            reportBean.adPage,
            reportBean.adId,
            reportBean.adType,
            reportBean.source,
            reportBean.installType
        )
            .params(bundle)
            .build()
            .send()
    }

    /**
     * Adds a single action string to the common fields; reportCouponEvent forwards here unchanged.
     */
    fun reportEventWithAction(name: String, reportBean: GameAdReportBean, action: String) {
        buildEvent(
            name,
            reportBean.pkgName,
            reportBean.hash,
            reportBean.adBrand,
            reportBean.ritId,
            reportBean.adPage,
            reportBean.adId,
            reportBean.adType,
            reportBean.source,
            reportBean.installType
        )
            .param("action", action)
            .build()
            .send()
    }

    /** A coupon button event of the cloud-game ad page: the report with its action. */
    fun reportCouponEvent(name: String, reportBean: GameAdReportBean, action: String) =
        reportEventWithAction(name, reportBean, action)

    /** An ad show of the cloud-game ad page, with the show's extra bundle; source is the install type. */
    fun reportShowEvent(
        eventName: String, pkgName: String, adType: Int, adnType: Int, currentPage: String,
        activity: Activity, mRitId: String, source: String?, paramBundle: Bundle?, adInfo: AdInfoModel?
    ) = reportActivityAd(eventName, pkgName, adType, adnType, currentPage, activity, mRitId, source, paramBundle, adInfo)

    /** Any other ad event of the cloud-game ad page; source is the install type. */
    fun reportAdEvent(
        eventName: String, pkgName: String, adType: Int, adnType: Int, currentPage: String,
        activity: Activity, mRitId: String, source: String?, adInfo: AdInfoModel?
    ) = reportActivityAd(eventName, pkgName, adType, adnType, currentPage, activity, mRitId, source, adInfo)

    /** A show failure of the cloud-game ad page; source is the install type. */
    fun reportShowError(
        pkgName: String, adType: Int, adnType: Int, currentPage: String, mRitId: String,
        activity: Activity, failCode: Int, failMsg: String, source: String?
    ) = reportShowFailFull(pkgName, adType, adnType, currentPage, mRitId, activity, failCode, failMsg, source)

    /** A video event of the cloud-game ad page. */
    fun reportPlayEvent(
        eventName: String, pkgName: String, adType: Int, adnType: Int, currentPage: String,
        activity: Activity, mRitId: String, adInfo: AdInfoModel?
    ) = reportActivityAd(eventName, pkgName, adType, adnType, currentPage, activity, mRitId, adInfo)

    /** A request or fill event of the cloud-game ad code; source goes out as the extra. */
    fun reportEvent(
        eventName: String, pkgName: String, adType: Int, ritId: String, mRitId: String,
        isPreload: Boolean, source: String?, duration: Long
    ) = sendAdEvent(eventName, pkgName, adType, ritId, mRitId, isPreload, source, duration)

    /**
     * Same body as the reportEvent overload just above: both call sendAdEvent, so a load event
     * gets fill counters only when it is named msdk_ad_fill.
     */
    fun reportLoadEvent(
        eventName: String, pkgName: String, adType: Int, ritId: String, mRitId: String,
        isPreload: Boolean, source: String?, duration: Long
    ) = sendAdEvent(eventName, pkgName, adType, ritId, mRitId, isPreload, source, duration)

    /** A load failure of the cloud-game ad code; source is the install type. */
    fun reportLoadFail(
        pkgName: String, adType: Int, adnType: Int, currentPage: String, mRitId: String,
        activity: Activity?, isPreload: Boolean, failCode: Int?, failMsg: String?, source: String?, duration: Long
    ) = reportLoadFailFull(pkgName, adType, adnType, currentPage, mRitId, activity, isPreload, failCode, failMsg, source, duration)

    /** A show failure of the cloud-game splash page; source is the install type. */
    fun reportShowFail(
        pkgName: String, adType: Int, adnType: Int, currentPage: String, mRitId: String,
        activity: Activity, failCode: Int, failMsg: String, source: String?
    ) = reportShowFailFull(pkgName, adType, adnType, currentPage, mRitId, activity, failCode, failMsg, source)

    /** A skip-code load error, reported as the fail toast event. */
    fun reportError(pkgName: String, failCode: Int?, failMsg: String?) = reportAdFailToast(pkgName, failCode, failMsg)

    /**
     * 去任务中心埋点
     */
    fun reportGotoTaskCenter() {
        // A bare click event with none of the game, user or ad fields that buildEvent adds.
        AppLogEvent.build()
            .named("goto_task_center")
            .category("click")
            .build()
            .send()
    }

    /**
     * 使用奖励广告卡卷的结果上报
     */
    fun reportCouponUseResult(failMsg: String? = null, reportBean: GameAdReportBean) {
        // A null failMsg means the coupon use succeeded; any non-null message, even an empty one,
        // counts as a failure.
        val builder = buildEvent(
            "adskip_coupon_use_result",
            reportBean.pkgName,
            reportBean.hash,
            reportBean.adBrand,
            reportBean.ritId,
            reportBean.adPage,
            reportBean.adId,
            reportBean.adType,
            reportBean.source,
            reportBean.installType
        )
        // coupon_id is the current time in milliseconds as a string, not a value taken from a
        // coupon, so two successes in the same millisecond share it.
        if (failMsg == null) {
            builder.param("coupon_id", System.currentTimeMillis().toString())
        } else {
            builder.param("fail_msg", failMsg)
        }
        // result repeats the same null check. text falls back to the word empty when the helper's
        // text is null or empty, and send is skipped if build returns null.
        builder.param("result", if (failMsg == null) "success" else "fail")
            .param(
                "text",
                MmyChapterRewardAdHelper.getInstance().text.let { if (TextUtils.isEmpty(it)) "empty" else it }
            ).build()?.send()
    }

    /**
     * 奖励广告卡券的展示上报
     */
    fun reportAwardCoupon(reportBean: GameAdReportBean, coupon: AwardAdCoupon?) {
        // The defaults describe the remind case; only a non-null coupon of type 0 switches to the
        // send-show event with reason high.
        var name = "adskip_coupon_use_remind"
        var reason = "not_use"
        if (coupon != null && coupon.type == 0) {
            name = "adskip_coupon_send_show"
            reason = "high"
        }
        // num, taken from coupon.coupon, is added only for type 0. For example, a null coupon or a
        // coupon of type 1 sends adskip_coupon_use_remind with reason not_use and no num.
        val bundle = Bundle()
        if (coupon != null && coupon.type == 0) {
            bundle.putLong("num", coupon.coupon)
        }
        bundle.putString("reason", reason)
        reportEventWithBundle(name, reportBean, bundle)
    }

    /**
     * Builds the event directly, so it carries only the package, game id, game name and failure
     * fields, with no user, hash or ad fields; reportError forwards here.
     */
    fun reportAdFailToast(pkgName: String, failCode: Int?, failMsg: String?) {
        val game = AppServiceFacade.getGameShortInfo(pkgName)
        AppLogEvent.build()
            .named("ad_fail_toast_show")
            .param("pkg_name", pkgName)
            .param("game_id", game?.gameId)
            .param("game_name", game?.name)
            .param("fail_code", failCode)
            .param("fail_msg", failMsg)
            .build()
            .send()
    }

    /**
     * Shared base for ad events. The parameter named currentPage is sent as rit_id and decides
     * is_bottom_logic through KeepBottomUtils. install_type prefers mInstallType and falls back to
     * the game's launchType. game_type is normal when the tag or the game info is null. is_login,
     * status and coupon_num are read at call time.
     */
    private fun buildEvent(
        eventName: String,
        pkgName: String,
        hash: String,
        adBrand: String?,
        currentPage: String,
        adPage: String?,
        adId: String?,
        adType: String?,
        source: String,
        mInstallType: String?
    ): AppLogEvent.EventBuilder {
        // An unknown package gives null game info, and every game field is then sent as null.
        val game = AppServiceFacade.getGameShortInfo(pkgName)
        return AppLogEvent.build().named(eventName)
            .param("pkg_name", pkgName)
            .param("game_id", game?.gameId)
            .param("cloud_game_id", game?.cloudApplicationId)
            .param("game_name", game?.name)
            .param("game_version", game?.versionName)
            .param("hash", hash)
            .param("is_login", loginState)
            .param("status", userStatus)
            .param("coupon_num", UserInfoUtil.getCurUser()?.adCoupon)
            .param("ad_brand", adBrand)
            .param("rit_id", currentPage)
            .param("ad_page", adPage)
            .param("ad_type", adType)
            .param("ad_id", adId)
            .param("sdk_version", "3.4.0.3")
            .param("game_type", game?.tag.takeIf { it != null } ?: "normal")
            .param("install_type", mInstallType ?: game?.launchType)
            .param("adskip", "yes")
            .param("is_bottom_logic", KeepBottomUtils.isCodeRitUsed(currentPage))
            .source("game")
    }

    //不做任何补充
    private fun buildBasicEvent(eventName: String, pkgName: String): AppLogEvent.EventBuilder {
        // Carries game and bit-mode fields only: no hash, user, rit, adskip or is_bottom_logic
        // fields, and no source call, unlike buildEvent.
        val gameShortInfo = AppServiceFacade.getGameShortInfo(pkgName)
        return AppLogEvent.build()
            .named(eventName)
            .param("pkg_name", pkgName)
            .param("game_id", gameShortInfo?.gameId)
            .param("game_name", gameShortInfo?.name)
            .param("game_version", gameShortInfo?.versionName)
            .param("sdk_version", "3.4.0.3")
            .param("game_type", gameShortInfo?.tag.takeIf { it != null } ?: "normal")
            .param("install_type", gameShortInfo?.launchType)
            .param("is_32_bit", is32Bit(pkgName))
    }

    /**
     * Sends only the basic fields under request_iaa_config.
     */
    fun requestIaaConfig(pkgName: String) {
        buildBasicEvent("request_iaa_config", pkgName).build().send()
    }

    /**
     * Uses the same event name as requestIaaConfig; only the code, msg and result params set this
     * event apart.
     */
    fun reportIaaConfigResult(pkgName: String, result: String?, code: Int?, msg: String?) {
        buildBasicEvent("request_iaa_config", pkgName)
            .param("code", code)
            .param("msg", msg)
            .param("result", result)
            .build()
            .send()
    }

    /**
     * The network number is sent under ad_type as the raw Int, not as a name from AdUtils.
     */
    fun reportIpcInfo(pkgName: String, adnName: Int?, code: Int?, msg: String?) {
        buildBasicEvent("mmy_sdk_ipc_info", pkgName)
            .param("ad_type", adnName)
            .param("code", code)
            .param("msg", msg)
            .build()
            .send()
    }

    /**
     * Login here is read from LoginManager, while userStatus reads it from the current user
     * object.
     */
    private val loginState: String
        get() = if (LoginManager.getInstance().isAccountLogin) "yes" else "no"

    private val userStatus: String
        get() {
            val curUser = UserInfoUtil.getCurUser()
            // A missing user or a missing coupon count is treated as 0.
            val couponNum =
                curUser?.adCoupon?.takeIf { it != null }?.toInt() ?: 0
            val isLogin = curUser?.isAccountLogin() ?: false
            // Coupons take priority over login. A user with 2 coupons is to_use whether logged in
            // or not, a logged-in user with 0 is to_exchange, and no current user at all gives
            // to_login.
            return if (couponNum > 0) "to_use" else if (isLogin) "to_exchange" else "to_login"
        }

    /**
     * Returns 1 only when game info exists and isDefaultBitMode is true; an unknown package gives
     * 0. Game info is looked up again on every call.
     */
    private fun is32Bit(pkgName: String): String {
        val app = AppServiceFacade.getGameShortInfo(pkgName)
        return if (app?.isDefaultBitMode == true) "1" else "0"
    }
}
