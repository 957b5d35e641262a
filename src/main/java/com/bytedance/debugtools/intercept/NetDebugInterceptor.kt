/*
 * Records each call that passes through the retrofit chain. It snapshots the request before
 * proceeding and the raw response after, then adds the pair to NetMonitorManager and returns the
 * response unchanged. If proceed throws, nothing is recorded.
 */
package com.bytedance.debugtools.intercept

import com.bytedance.debugtools.manager.NetMonitorManager
import com.bytedance.debugtools.model.ADDebugNetModel
import com.bytedance.retrofit2.SsResponse
import com.bytedance.retrofit2.intercept.Interceptor

class NetDebugInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): SsResponse<*> {
        val request = chain.request()
        val netModel = ADDebugNetModel()
        netModel.request = ADDebugNetModel.fromRequest(request)
        val response = chain.proceed(request)
        netModel.response = ADDebugNetModel.fromResponse(response.raw())
        NetMonitorManager.getInstance().add(netModel)
        return response
    }

}
