/*
 * Answers a JS bridge request for app and device information. It fills a GetAppInfoMethodResponse
 * from application-wide helpers and finishes the call at once. Nothing is read from params. Most
 * fields are built with toString() plus an empty string, so a null source becomes the text "null"
 * rather than a missing value. statusBarHeight and versionCode keep their own types, and
 * deviceModel is copied as is.
 */
package com.bd.ad.v.game.center.base.web.general.method.app

import android.os.Build
import com.bd.ad.v.game.center.VApplication
import com.bd.ad.v.game.center.base.event.AppLogManager
import com.bd.ad.v.game.center.base.log.VLog
import com.bd.ad.v.game.center.base.utils.DeviceInfo
import com.bd.ad.v.game.center.base.utils.StatusBarUtils
import com.bd.ad.v.game.center.base.web.general.StatefulResult
import com.bd.ad.v.game.center.common.util.ClipboardUtil
import com.bd.ad.v.game.center.common.util.VAppUtil
import com.bd.ad.v.game.center.common.util.VCommonParams
import com.bd.ad.v.game.center.common.util.lib.NetworkUtils
import com.bd.ad.v.game.center.func.login.UserInfoUtil
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.bytedance.ies.web.jsbridge2.BaseStatefulMethod
import com.bytedance.ies.web.jsbridge2.CallContext

/**
 * Left open so that subclasses can override getAppInfo.
 */
open class GetAppInfoMethod : BaseStatefulMethod() {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun invoke(params: Any, context: CallContext) {
        // The cast throws ClassCastException if the bridge passes anything other than
        // GetAppInfoMethodParams.
        getAppInfo(params as GetAppInfoMethodParams, context)
    }

    /**
     * @param params 参数集合
     * @param context 执行函数的environment
     */
    open fun getAppInfo(params: GetAppInfoMethodParams, context: CallContext) {
        if (PatchProxy.proxy(arrayOf(params, context), this, changeQuickRedirect, false, 8187).isSupported) {
            return
        }
        VLog.d("GetAppInfoMethod", "invoke: params=$params,context=$context")
        val application = VApplication.getInstance()
        val response = GetAppInfoMethodResponse()
        response.let {
            it.aid = VCommonParams.getAppId().toString() + ""
            // With no logged-in user the safe call yields null, so userId is sent as the text
            // "null".
            it.userId = UserInfoUtil.getCurUser()?.userId.toString() + ""
            val deviceUtil = VAppUtil.getDeviceUtil()
            it.deviceId = deviceUtil.deviceId.toString() + ""
            it.statusBarHeight = StatusBarUtils.getStatusBarHeight(application)
            it.netType = NetworkUtils.getNetworkType(application).toString() + ""
            // The version code is read once and used twice: as a string for appVersion and
            // unchanged for versionCode.
            val versionCode = ClipboardUtil.getVersionCode(application)
            it.appVersion = versionCode.toString() + ""
            var osVersion = Build.VERSION.RELEASE
            // 系统版本号最多保留 10 个字符
            osVersion = osVersion?.let {
                // For example, a 12-character release string keeps only its first 10 characters. A
                // null release skips this block, stays null, and becomes "null" at the next
                // assignment.
                if (it.length > 10) {
                    it.substring(0, 10)
                } else it
            }
            it.osVersion = osVersion.toString() + ""
            it.deviceModel = Build.MODEL
            it.installId = VAppUtil.getDeviceUtil().iid.toString() + ""
            val appLogInstance = AppLogManager.getAppLogInstance()
            it.openUdid = appLogInstance.openUdid.toString() + ""
            // innerAppName and appName come from the same getAppName call, so both always hold the
            // same value.
            it.innerAppName = ClipboardUtil.getAppName(application).toString() + ""
            it.carrier = DeviceInfo.getCarrier().toString() + ""
            it.channel = VCommonParams.getChannel().toString() + ""
            it.appName = ClipboardUtil.getAppName(application).toString() + ""
            it.versionCode = versionCode
        }
        // The call finishes before getAppInfo returns.
        finishWithResult(StatefulResult(response))
    }
    /**
     * No state is kept between calls, so there is nothing to release here.
     */
    override fun onTerminate() {

    }

}
