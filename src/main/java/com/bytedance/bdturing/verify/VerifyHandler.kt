package com.bytedance.bdturing.verify

import com.bytedance.bdturing.BdTuringCallback
import com.bytedance.bdturing.verify.request.BaseRequest

/** Shows the verification for the request types it supports. */
interface VerifyHandler {
    fun isSupportedType(type: Int): Boolean

    fun show(request: BaseRequest, callback: BdTuringCallback): Boolean
}
