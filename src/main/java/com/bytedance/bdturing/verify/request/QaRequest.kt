/*
 * Question-and-answer request of type 3 that calls "qa" and is full screen by default;
 * construction copies the full-screen flag and user id into the shared config.
 */
package com.bytedance.bdturing.verify.request

import com.bytedance.bdturing.BdTuring
import com.bytedance.bdturing.utils.QueryParams

/**
 * 图文问答验证码
 *
 */

class QaRequest constructor(
    fullScreen: Boolean = true,
    private val userId: String?
) : BaseRequest() {
    init {
        setFullScreen(fullScreen)

        // Written again because BaseRequest's init already stored false before this block ran.
        BdTuring.getInstance().config?.setFullScreen(fullScreen)
        BdTuring.getInstance().config?.setUserId(userId)
    }

    override fun getApiName(): String {
        return "qa"
    }

    override fun getType(): Int {
        return 3
    }

    override fun appendParams(builder: StringBuilder) {
        // isPop is the inverse of full screen: 1 for a popup, 0 for full screen.
        QueryParams.append(builder, "isPop", if (!isFullScreen()) 1 else 0)
        QueryParams.append(builder, "uid", userId)
    }
}
