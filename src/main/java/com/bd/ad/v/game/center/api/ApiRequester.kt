/*
 * Runs a caller-supplied request against the held API by wrapping it in a one-item stream and
 * flat-mapping it.
 */
package com.bd.ad.v.game.center.api

import io.reactivex.Observable

/**
 * 将 api 包装成流，再通过 flatMap 执行请求
 */
class ApiRequester(private val api: API) {
    fun <T> call(
        apiCall: (API) -> Observable<T>
    ): Observable<T> {
        return api.toObservable().flatMap { api ->
            apiCall(api)
        }
    }
}
