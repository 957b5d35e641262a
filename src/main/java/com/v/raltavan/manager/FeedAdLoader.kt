/*
 * Requests a feed ad for a FeedAdSlot from the repository and turns the returned AdInfo into
 * MYFeedAd objects for the caller's listener. Both success and error reach the listener through
 * ThreadUtils.post, and a success that yields no usable ad is reported as error -1.
 */
package com.v.raltavan.manager

import android.content.Context
import com.bd.ad.v.game.center.base.log.VLog
import com.bd.ad.v.game.center.base.utils.ThreadUtils
import com.app.raltavan.FeedAdSlot
import com.v.raltavan.ad.MYFeedAdImpl
import com.v.raltavan.ad.api.MYBaseAd
import com.v.raltavan.ad.api.MYFeedAd
import com.v.raltavan.model.AdInfo
import com.v.raltavan.repository.AdLoadCallback
import com.v.raltavan.repository.FeedAdRepository
import com.v.raltavan.repository.FeedAdRepositoryImpl

object FeedAdLoader {

    private val apiLazy: Lazy<FeedAdRepository> = lazy { FeedAdRepositoryImpl() }

    /**
     * The repository is created on first use and shared by every load.
     */
    private val api: FeedAdRepository by apiLazy

    fun loadFeedAd(context: Context, adSlot: FeedAdSlot, listener: MYBaseAd.FeedAdListener) {
        api.loadFeedAd(adSlot, object : AdLoadCallback {
            override fun onAdLoaded(info: AdInfo) {
                VLog.e("MY_FEED_REQUEST", "onSuccess info=$info")
                ThreadUtils.post {
                    if (createFeedAds(context, info, adSlot).isEmpty()) {
                        listener.onError(-1, "empty ad list")
                    } else {
                        listener.onFeedAdLoaded(createFeedAds(context, info, adSlot))
                    }
                }
            }

            override fun onError(code: Int, msg: String) {
                VLog.e("MY_FEED_REQUEST", "onError code=$code ,msg=$msg")
                ThreadUtils.post {
                    listener.onError(code, msg)
                }
            }
        })
    }

    /**
     * Yields at most one ad, and only when is_bidding is 1 and bidding_info.payload is non-null;
     * if MYFeedAdImpl throws, the error is logged and the list stays empty. For example,
     * is_bidding 0 returns an empty list.
     */
    private fun createFeedAds(context: Context, info: AdInfo, adSlot: FeedAdSlot): MutableList<MYFeedAd> {
        val mFeedAds = arrayListOf<MYFeedAd>()

        //bidding info 为空该广告也没有可展示性
        if (info.is_bidding == 1 && info.bidding_info.payload != null) {
            try {
                mFeedAds.add(MYFeedAdImpl(context, adSlot, info))
            } catch (e: Throwable) {
                e.printStackTrace()
                VLog.e("MY_FEED_REQUEST", "请求返回的物料解析失败")
            }
        } else {
            VLog.e("MY_FEED_REQUEST", "未出价或请求返回的物料为空")
        }
        return mFeedAds
    }
}
