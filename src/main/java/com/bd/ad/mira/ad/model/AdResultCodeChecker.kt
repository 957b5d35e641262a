/*
 * Classifies integer result codes: 0 and 3 count as success, 4 is additionally retryable, and null
 * is neither.
 */
package com.bd.ad.mira.ad.model

/**
 * 响应结果跟据错误码检测
 */
object AdResultCodeChecker {

    fun isSuccessCode(code: Int?): Boolean {
        return code == 0 || code == 3
    }

    fun isRetryableCode(code: Int?): Boolean {
        return if (isSuccessCode(code)) {
            true
        } else {
            code == 4
        }
    }

}
