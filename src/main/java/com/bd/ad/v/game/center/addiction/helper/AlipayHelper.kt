/*
 * Runs an Alipay OpenAuth account authorization and reports the outcome through the caller's
 * onSuccess and onFail lambdas. The entry point picks an activity and checks whether Alipay is
 * installed. It then either launches an OpenAuthTask or opens a download page in the browser.
 * AuthCallback receives the task's result, logs it, and passes it to one of the lambdas.
 */
package com.bd.ad.v.game.center.addiction.helper

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle

import com.alipay.sdk.auth.OpenAuthTask
import com.bd.ad.v.game.center.base.log.VLog
import com.bd.ad.v.game.center.base.utils.ToastUtils2
import com.bd.ad.v.game.center.common.base.VActivityManager
import com.bd.ad.game.center.common.statistic.AppConstant
import com.bd.ad.v.game.center.common.util.context
import com.bd.ad.v.game.center.utils.AppUtils
import com.bd.ad.v.game.center.utils.PackageUtil

import java.lang.ref.WeakReference
import java.util.HashMap

object AlipayHelper {

    fun openAuthScheme(
        context: Context?,
        onSuccess: (authCode: String) -> Unit,
        onFail: (errorCode: Int, errorMsg: String) -> Unit
    ) {
        // A context that is not an Activity, including null, falls back to the top activity from
        // VActivityManager.
        val topActivity = if (context is Activity) {
            context
        } else {
            VActivityManager.getTopActivity()
        }
        if (topActivity != null) {
            startAuthWithActivity(topActivity, onSuccess, onFail)
        } else {
            // With no activity the request ends here, and neither onSuccess nor onFail runs; the
            // install-guide path also calls neither.
            VLog.d("AlipayHelper", "openAuthScheme: top activity is null")
        }
    }

    private fun startAuthWithActivity(
        activity: Activity,
        onSuccess: (authCode: String) -> Unit,
        onFail: (errorCode: Int, errorMsg: String) -> Unit
    ) {
        if (PackageUtil.isAlipayInstalled(activity)) {
            startAlipayAuth(activity, onSuccess, onFail)
        } else {
            guideToInstallAlipay()
        }
    }

    private fun startAlipayAuth(
        activity: Activity,
        onSuccess: (authCode: String) -> Unit,
        onFail: (errorCode: Int, errorMsg: String) -> Unit
    ) {
        val params: MutableMap<String, String> = HashMap()
        params["url"] =
            "https://authweb.alipay.com/auth?auth_type=PURE_OAUTH_SDK&app_id=${AppConstant.ALIPAY_APP_ID}&scope=auth_user&state=init"
        // The callback keeps the activity only weakly, so a pending auth does not hold a finished
        // activity in memory.
        val activityRef: WeakReference<Activity> = WeakReference<Activity>(activity)
        val authTask = OpenAuthTask(activity)
        // The start time is taken just before execute, so the callback can log how long the auth
        // took.
        val startTime = System.currentTimeMillis()
        authTask.execute(
            "com.beltaren.havefun.alipay",
            OpenAuthTask.BizType.AccountAuth,
            params,
            AuthCallback(startTime, activityRef, onSuccess, onFail), true
        )
    }

    /**
     * Builds one key=>value line per entry for logging, so a bundle holding auth_code "x" gives
     * "auth_code=>x\n"; a null bundle gives the text null.
     */
    private fun bundleToString(bundle: Bundle?): String {
        if (bundle == null) {
            return "null"
        }
        val strBuilder = StringBuilder()
        for (key in bundle.keySet()) {
            strBuilder.append(key).append("=>").append(bundle[key]).append("\n")
        }
        return strBuilder.toString()
    }

    private fun guideToInstallAlipay() {
        val webUri = Uri.parse("https://ds.alipay.com")
        val intent = Intent(Intent.ACTION_VIEW, webUri)
        try {
            AppUtils.getContextOrApp(context).startActivity(intent)
        } catch (e: Exception) {
            VLog.e("AlipayHelper", "guideToInstallAlipay: ${e.message}")
            ToastUtils2.show("请前往应用商店安装支付宝后重试")
        }
    }

    private class AuthCallback(
        private val startTime: Long,
        private val activityRef: WeakReference<Activity>,
        private val onSuccess: (authCode: String) -> Unit,
        private val onFail: (errorCode: Int, errorMsg: String) -> Unit
    ) : OpenAuthTask.Callback {
        override fun onResult(status: Int, msg: String?, result: Bundle?) {
            val consumeTime =
                System.currentTimeMillis() - startTime
            val resultInfo = StringBuilder()
            resultInfo.append("结果码: ").append(status).append("\n")
                .append("结果信息: ").append(msg).append("\n")
                .append("结果数据: ").append(bundleToString(result)).append("\n")
                .append("耗时: ").append(consumeTime)
            VLog.d("AlipayHelper", "openAuthScheme: $resultInfo")
            val activity = activityRef.get()
            // When the activity has been collected, the result is only logged and no callback
            // runs.
            if (activity == null) {
                VLog.d("AlipayHelper", "openAuthScheme: ref is null")
                return
            } else {
                val authCode: String? = result?.getString("auth_code")
                // Success needs both status 9000 and a non-empty auth_code; status 9000 without a
                // code still goes to onFail.
                if (status == 9000 && !authCode.isNullOrEmpty()) {
                    onSuccess(authCode)
                } else {
                    // The message is the bundle's authStatus string, or a fixed fallback text when
                    // the bundle or key is missing.
                    onFail(status, result?.getString("authStatus") ?: "已取消实名")
                }
            }
        }

    }
}
