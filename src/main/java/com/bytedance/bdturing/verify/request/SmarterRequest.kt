/*
 * Smart verification request of type 5 whose API name is the given service; it adds no query
 * parameters and only exposes its JSON data to callers.
 */
package com.bytedance.bdturing.verify.request

import org.json.JSONObject

/**
 * 智能验证码
 *
 */

class SmarterRequest(
    private val service: String,
    private val smarterData: JSONObject?
) : BaseRequest() {
    fun getSmarterData(): JSONObject? {
        return smarterData
    }

    override fun getApiName(): String {
        return service
    }

    override fun getType(): Int {
        return 5
    }

    override fun appendParams(builder: StringBuilder) {
    }
}
