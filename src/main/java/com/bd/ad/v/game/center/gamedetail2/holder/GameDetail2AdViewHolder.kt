package com.bd.ad.v.game.center.gamedetail2.holder

import android.view.View
import android.view.ViewGroup
import com.bd.ad.core.log.AdLogger
import com.bd.ad.core.model.AdInfoModel
import com.bd.ad.v.game.center.databinding.ItemGamedetail2AdViewBinding
import com.bd.ad.v.game.center.gamedetail2.ad.NativeAdManager
import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeAd
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * Feed card that shows a native ad between game cards; the whole card is the ad's click area.
 */
class GameDetail2AdViewHolder(private val binding: ItemGamedetail2AdViewBinding) : BaseViewHolder(binding.root) {

    private var nativeAd: GMNativeAd? = null

    fun bind(ad: AdInfoModel?, position: Int) {
        nativeAd?.unregisterView()
        val native = ad?.let { NativeAdManager.getAdPair(it)?.first } as? GMNativeAd
        nativeAd = native
        val container = binding.root as? ViewGroup
        if (ad == null || native == null || container == null) {
            AdLogger.warn("feed_detailpage", "no ad to show at $position")
            binding.root.visibility = View.GONE
            return
        }
        binding.root.visibility = View.VISIBLE
        native.registerView(container, listOf<View>(container), null, null)
        // A shown ad is destroyed when the page closes instead of going back to the pool.
        NativeAdManager.keepAd(ad)
    }

    fun onDetach() {
        nativeAd?.unregisterView()
    }

    fun onRecycle() {
        nativeAd?.unregisterView()
        nativeAd = null
    }
}
