/*
 * Slider, 3D or text challenge request of type 2 that calls the "verify" API; its challenge code
 * goes into the shared config at construction and into the query only when non-zero.
 */
package com.bytedance.bdturing.verify.request

import com.bytedance.bdturing.BdTuring
import com.bytedance.bdturing.utils.QueryParams

/**
 * 滑块、3D、文字验证码
 *
 */
class ChallengeRequest constructor(
    val challengeCode: Int = 0) : BaseRequest() {

    init {
        BdTuring.getInstance().config?.setChallengeCode(challengeCode)
    }

    override fun getApiName(): String {
        return "verify"
    }

    override fun getType(): Int {
        return 2
    }

    override fun appendParams(builder: StringBuilder) {
        // Zero is the default value and is left out of the query.
        if (challengeCode != 0) {
            QueryParams.append(builder, "challenge_code", challengeCode)
        }
    }
}
