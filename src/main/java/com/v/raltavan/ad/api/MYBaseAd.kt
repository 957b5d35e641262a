package com.v.raltavan.ad.api

import android.content.Context
import com.app.raltavan.AdSlot2

/**
 * Entry point for loading feed ads; the implementation checks that the slot id is not empty before
 * loading.
 */
interface MYBaseAd {
    /**
     * 获取广告
     *
     * @param context       Android 上下文
     * @param adSlot        广告位
     * @param feedAdListener 广告请求的回调
     */
    fun loadFeedAd(context: Context, adSlot: AdSlot2, feedAdListener: FeedAdListener)

    /**
     * 广告请求回调接口
     */
    interface FeedAdListener {
        fun onFeedAdLoaded(ads: List<MYFeedAd>)
        fun onError(code: Int, msg: String)
    }
}
