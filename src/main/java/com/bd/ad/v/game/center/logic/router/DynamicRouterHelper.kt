/*
 * Asks a server which page to open for a given request URL, then opens that page or a fallback.
 * requestDynamicRouter sends one request with short timeouts. The observer's onSuccess and onFail
 * both end in a GameLogReporter.reportDynamicRouter call that carries the caller's source,
 * category, fallback, label and extra, along with the outcome. Pages open through openDestination,
 * which uses the top live activity when there is one.
 */
package com.bd.ad.v.game.center.logic.router

import com.bd.ad.v.game.center.AppContext
import com.bd.ad.v.game.center.api.API
import com.bd.ad.v.game.center.applog.GameLogReporter
import com.bd.ad.v.game.center.base.http.BaseObserver
import com.bd.ad.v.game.center.base.http.SchedulerTransforms
import com.bd.ad.v.game.center.base.http.VHttpUtils
import com.bd.ad.v.game.center.base.http.WrapperResponseModel
import com.bd.ad.v.game.center.base.log.VLog
import com.bd.ad.v.game.center.base.router.Router
import com.bd.ad.v.game.center.base.utils.GlobalApplicationHolder
import com.bd.ad.v.game.center.common.base.VActivityManager
import com.bytedance.ttnet.http.RequestContext

object DynamicRouterHelper {

    @JvmStatic
    fun requestDynamicRouter(
        source: String?,
        category: String?,
        fallbackUrl: String?,
        label: String?,
        extra: String?,
        requestUrl: String?
    ) {
        // Connect, read and write are each capped at 2 × 1000 = 2000 ms, so a slow server fails
        // fast instead of holding back navigation.
        val requestContext = RequestContext().apply {
            timeout_connect = 2 * 1000L
            timeout_read = 2 * 1000L
            timeout_write = 2 * 1000L
        }
        VHttpUtils.create(API::class.java).getDynamicRouter(requestUrl, requestContext)
            .compose(SchedulerTransforms.observableTransformer())
            .subscribe(object : BaseObserver<WrapperResponseModel<DynamicRouter>>() {
                override fun onSuccess(t: WrapperResponseModel<DynamicRouter>) {
                    val destinationUrl = t.data?.destinationUrl
                    // A missing or empty destination is still reported as "success" with a reason
                    // text, but nothing is opened and fallbackUrl is not used here.
                    if (destinationUrl.isNullOrEmpty()) {
                        GameLogReporter.reportDynamicRouter(
                            source,
                            AppContext.getInstance().getLogContext(),
                            category,
                            fallbackUrl,
                            label,
                            extra,
                            null,
                            "success",
                            "destinationUrl is null or empty",
                            null
                        )
                    } else {
                        // The page is opened before the report is sent, and the report records the
                        // URL that was opened.
                        openDestination(destinationUrl)
                        GameLogReporter.reportDynamicRouter(
                            source,
                            AppContext.getInstance().getLogContext(),
                            category,
                            fallbackUrl,
                            label,
                            extra,
                            destinationUrl,
                            "success",
                            null,
                            null
                        )
                    }
                }

                override fun onFail(code: Int, msg: String?) {
                    VLog.d("XtRouterInterceptor", "onFail: $code,msg:$msg")
                    // Only code 8, one of the two exact messages, or a message containing
                    // TIMED_OUT in any letter case opens fallbackUrl. Any other failure opens
                    // nothing but is still reported as "fail", with the code passed as text.
                    if (code == 8
                        || "网络不给力，请检查网络设置" == msg
                        || "请检查网络连接" == msg
                        || msg?.contains("TIMED_OUT", true) == true
                    ) {
                        //如果是无网络,则直接打开兜底链接
                        openDestination(fallbackUrl)
                    }
                    GameLogReporter.reportDynamicRouter(
                        source,
                        AppContext.getInstance().getLogContext(),
                        category,
                        fallbackUrl,
                        label,
                        extra,
                        null,
                        "fail",
                        msg,
                        "$code"
                    )
                }
            })
    }

    /**
     * Does nothing for a null URL, so a null fallbackUrl on failure opens nothing. An empty string
     * is still passed on to Router.open.
     */
    private fun openDestination(destinationUrl: String?) {
        if (destinationUrl != null) {
            // Uses the top live activity when there is one. Otherwise it falls back to the
            // application context, with the extra arguments 0 and null.
            val activityTmp = VActivityManager.getTopAliveActivity()
            if (activityTmp != null) {
                Router.open(activityTmp, destinationUrl)
            } else {
                Router.open(GlobalApplicationHolder.getContext(), destinationUrl, 0, null)
            }
        }
    }
}
