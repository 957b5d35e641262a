/*
 * Result of an ad load: either the loaded ad info or an error code and message.
 */
package com.v.raltavan.repository

import com.v.raltavan.model.AdInfo

interface AdLoadCallback {
    fun onAdLoaded(info: AdInfo)
    fun onError(code: Int, msg: String)
}
