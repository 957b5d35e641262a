/*
 * SMS verification request of type 1 that calls "sms" and is always full screen. Construction
 * copies the scene, toast flag and user id into the shared config, and the same values go into the
 * query.
 */
package com.bytedance.bdturing.verify.request

import com.bytedance.bdturing.BdTuring
import com.bytedance.bdturing.utils.QueryParams

/**
 * 短信验证码
 *
 */
class SmsRequest constructor(
    private val scene: String? = null,
    private val showToastSuccess: Boolean = false,
    private val userId: String?
) : BaseRequest() {


    init {
        // Replaces the false that BaseRequest's init stored, so the config below receives true.
        setFullScreen(true)

        BdTuring.getInstance().config?.setScene(scene)
        BdTuring.getInstance().config?.setFullScreen(isFullScreen())
        BdTuring.getInstance().config?.setShowToastSuccess(showToastSuccess)
        BdTuring.getInstance().config?.setUserId(userId)
    }

    override fun getApiName(): String {
        return "sms"
    }

    override fun getType(): Int {
        return 1
    }

    override fun appendParams(builder: StringBuilder) {
        QueryParams.append(builder, "scene", scene)
        // The boolean is sent as 1 or 0.
        QueryParams.append(builder, "show_success_toast", if (showToastSuccess) 1 else 0)
        QueryParams.append(builder, "uid", userId)
    }
}
