/*
 * Routes the customer_service function by fetching the customer-service entry from the API and
 * then routing to the URL it returns. A requesting flag lets only one fetch run at a time: handle
 * sets it, and both the success and failure callbacks clear it. On success the entrance domain is
 * stored in customerServiceDomain, and Router.route opens the entrance URL with the context from
 * the original request. On failure a toast asks the user to exit and retry.
 */
package com.bd.ad.v.game.center.router

import android.content.Context
import android.net.Uri

import com.bd.ad.v.game.center.api.API
import com.bd.ad.v.game.center.base.http.BaseObserver
import com.bd.ad.v.game.center.base.http.SchedulerTransforms
import com.bd.ad.v.game.center.base.http.VHttpUtils
import com.bd.ad.v.game.center.base.http.WrapperResponseModel
import com.bd.ad.v.game.center.base.log.VLog
import com.bd.ad.v.game.center.base.router.Router
import com.bd.ad.v.game.center.base.utils.ToastUtils2
import com.bd.ad.v.game.center.customer.CustomerServiceInfo
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect

/**
 * @description: 客服路由
 */
object CustomerServiceRouteHandler : UriRouteHandler() {
    override val functionName: String get() = "customer_service"

    /**
     * Entrance domain from the last successful fetch, empty until then; writes pass the PatchProxy
     * check first.
     */
    var customerServiceDomain = ""
        set(value) {
            if (PatchProxy.proxy(arrayOf(value), this, quickRedirect, false, 28234).isSupported) return
            field = value
        }

    /**
     * True while a fetch is in flight; route calls made during that time are ignored, not queued.
     */
    var requesting: Boolean = false

    override fun handle(context: Context, uri: Uri) {
        if (PatchProxy.proxy(arrayOf(context, uri), this, quickRedirect, false, 28235).isSupported) return

        VLog.d("CustomerServiceHandler", "handleRouter -> context = $context, uri = $uri")
        if (requesting) return
        requesting = true
        VHttpUtils.create(API::class.java).customerServiceUrl
                .compose(SchedulerTransforms.observableTransformer())
                .subscribe(CustomerServiceCallback(context))
    }

    private class CustomerServiceCallback(private val context: Context) : BaseObserver<WrapperResponseModel<CustomerServiceInfo>>() {
        public override fun onSuccess(customerServiceInfoWrapperResponseModel: WrapperResponseModel<CustomerServiceInfo>) {
            handleResponse(customerServiceInfoWrapperResponseModel)
        }

        fun handleResponse(customerServiceInfoWrapperResponseModel: WrapperResponseModel<CustomerServiceInfo>) {
            if (PatchProxy.proxy(arrayOf(customerServiceInfoWrapperResponseModel), this, quickRedirect, false, 28233).isSupported) return

            // If data is null, nothing is routed and no error is shown, but the flag below is
            // still reset.
            customerServiceInfoWrapperResponseModel.data?.run {
                customerServiceDomain = entranceDomain
                Router.route(context, entranceUrl)
            }
            requesting = false
        }

        override fun onFail(code: Int, msg: String?) {
            if (PatchProxy.proxy(arrayOf(code, msg), this, quickRedirect, false, 28232).isSupported) return

            requesting = false
            ToastUtils2.show("在线客服页面拉取失败，请退出重试")
        }

        companion object {
            var quickRedirect: ChangeQuickRedirect? = null
        }
    }

    var quickRedirect: ChangeQuickRedirect? = null
}
