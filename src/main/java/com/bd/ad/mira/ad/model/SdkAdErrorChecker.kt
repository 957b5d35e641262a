/*
 * Decides whether an SDK error code means the ad is skipped instead of shown.
 */
package com.bd.ad.mira.ad.model

import com.bd.ad.v.game.center.base.log.VLog

/**
 * sdk 错误码检测
 */
object SdkAdErrorChecker {

    /**
     * 穿山甲是否是跳过加载的错误码
     * @return true的时候跳过广告，不展示广告
     */
    fun isSkippableError(code: Int?): Boolean {
        // Only -1, -8, 20001 and 20005 skip; null and any other code return false without logging.
        val shouldSkipConfig: Boolean = when (code) {
            -1 -> true
            -8 -> true
            20001 -> true
            20005 -> true
            else -> false
        }
        if (shouldSkipConfig) {
            VLog.e("MmySdkAd", "穿山甲自身错误：${code} 免费跳过广告")
            return true
        }
        return false
    }
}
