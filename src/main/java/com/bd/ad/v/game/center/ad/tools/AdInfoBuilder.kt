/*
 * Turns a loaded mediation ad (reward, full-screen video, interstitial or native) into an
 * AdInfoModel and returns it paired with the same ad object. Each builder follows the same path:
 * it asks PatchProxy first, then derives the brand and real rit id from the slot's custom data,
 * the ad's best eCPM and its network ids. It then pulls an inner ad object out through
 * AdReflectionExtractor and parses it with AdDownloadInfoParser into download info. Finally it
 * builds the model. The only state the builders share is changeQuickRedirect.
 */
package com.bd.ad.v.game.center.ad.tools

import com.bd.ad.core.model.AdDescInfo
import com.bd.ad.core.model.AdInfoModel
import com.bd.ad.core.model.AdRequestInfo
import com.bd.ad.game.center.ad.AdPlatformKeyUtil
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.bytedance.msdk.api.AdSlot
import com.bytedance.msdk.api.fullVideo.TTFullVideoAd
import com.bytedance.msdk.api.nativeAd.TTNativeAd
import com.bytedance.msdk.api.reward.TTRewardAd
import com.bytedance.msdk.api.v2.ad.interstitialFull.GMInterstitialFullAd
import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeAd
import com.bytedance.msdk.api.v2.ad.reward.GMRewardAd
import java.util.UUID

/**
 * 广告信息构建工具
 *
 * 统一处理GMRewardAd、TTRewardAd、TTFullVideoAd、GMInterstitialFullAd、TTNativeAd
 * 的信息提取和AdInfoModel构建逻辑
 */
object AdInfoBuilder {
    /**
     * Passed to every PatchProxy.proxy call in the five builders; whenever that call reports
     * isSupported, the builder returns proxy.result and skips its own construction entirely.
     */
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    /**
     * 构建GMRewardAd的广告信息
     */
    fun buildGMRewardInfo(
        adRequestInfo: AdRequestInfo,
        ad: GMRewardAd
    ): Pair<GMRewardAd, AdInfoModel> {
        // The arguments array, this, the redirect field, false and a per-method number go to the
        // proxy; each builder uses a different number, so a returned result is matched to one
        // method only.
        val proxy = PatchProxy.proxy(
            arrayOf<Any>(adRequestInfo, ad),
            this,
            changeQuickRedirect,
            false,
            5211
        )
        return if (proxy.isSupported) {
            // Because of erasure, only the Pair type is checked here; a Pair holding other element
            // types passes and fails later at the caller.
            proxy.result as Pair<GMRewardAd, AdInfoModel>
        } else {
            // Custom data comes from the ad's own slot; the safe calls hand a null map to
            // getPlatformKey when the slot or its custom data is missing.
            val brand = AdPlatformKeyUtil.getPlatformKey(
                ad.getAdSlot()?.getCustomData()?.toMap(),
                ad.getBestEcpm(),
                ad.getAdNetworkPlatformId()
            )

            val rewardVideoAd = AdReflectionExtractor.getRewardVideoAd(ad)
            // This download info feeds the model along with a fresh random UUID as adId, so two
            // calls for the same ad give two different ids; the ad's hashCode and the request info
            // go to build().
            val appDownloadInfo = AdDownloadInfoParser.parseRewardVideoAd(rewardVideoAd)

            // 构建AdInfoModel
            val adInfo: AdInfoModel = AdInfoModel.Builder()
                .adId(UUID.randomUUID().toString())
                .brand(brand)
                .realRitId(
                    AdPlatformKeyUtil.getRitId(
                        ad.getAdSlot()?.getCustomData()?.toMap(),
                        ad.getBestEcpm(),
                        ad.getAdNetworkRitId()
                    )
                )
                .adDescInfo(AdDescInfo())
                .appDownloadInfo(appDownloadInfo)
                .build(ad.hashCode(), adRequestInfo)
            // The caller gets back the very ad instance it passed in, next to its model.
            Pair<GMRewardAd, AdInfoModel>(ad, adInfo)
        }
    }

    /**
     * 构建TTRewardAd的广告信息
     */
    fun buildTTRewardInfo(
        adRequestInfo: AdRequestInfo,
        ad: TTRewardAd, adSlot: AdSlot
    ): Pair<TTRewardAd, AdInfoModel> {
        val proxy = PatchProxy.proxy(
            arrayOf<Any>(adRequestInfo, ad, adSlot),
            this,
            changeQuickRedirect,
            false,
            5212
        )
        return if (proxy.isSupported) {
            proxy.result as Pair<TTRewardAd, AdInfoModel>
        } else {
            // Unlike the GM builders, the TT builders read custom data from the caller-supplied
            // adSlot, so the brand and rit id depend on which slot the caller passes.
            val brand = AdPlatformKeyUtil.getPlatformKey(
                adSlot.getCustomData()?.toMap(),
                ad.getBestEcpm(),
                ad.getAdNetworkPlatformId()
            )

            // TTRewardAd needs its own extractor, but the result goes through the same
            // reward-video parser as the GMRewardAd builder.
            val rewardVideoAd =
                AdReflectionExtractor.getRewardVideoAdFromReward(ad)
            val appDownloadInfo = AdDownloadInfoParser.parseRewardVideoAd(rewardVideoAd)

            // 构建AdInfoModel
            val adInfo: AdInfoModel = AdInfoModel.Builder()
                .adId(UUID.randomUUID().toString())
                .brand(brand)
                .realRitId(
                    AdPlatformKeyUtil.getRitId(
                        adSlot.getCustomData()?.toMap(),
                        ad.getBestEcpm(),
                        ad.getAdNetworkRitId()
                    )
                )
                .adDescInfo(AdDescInfo())
                .appDownloadInfo(appDownloadInfo)
                .build(ad.hashCode(), adRequestInfo)
            Pair<TTRewardAd, AdInfoModel>(ad, adInfo)
        }
    }

    /**
     * 构建TTFullVideoAd的广告信息
     */
    fun buildTTFullVideoInfo(
        adRequestInfo: AdRequestInfo,
        ad: TTFullVideoAd, adSlot: AdSlot
    ): Pair<TTFullVideoAd, AdInfoModel> {
        val proxy = PatchProxy.proxy(
            arrayOf<Any>(adRequestInfo, ad, adSlot),
            this,
            changeQuickRedirect,
            false,
            5210
        )
        return if (proxy.isSupported) {
            proxy.result as Pair<TTFullVideoAd, AdInfoModel>
        } else {
            val brand = AdPlatformKeyUtil.getPlatformKey(
                adSlot.getCustomData()?.toMap(),
                ad.getBestEcpm(),
                ad.getAdNetworkPlatformId()
            )

            // Full-screen video ads use the full-screen extractor and parser, which the
            // interstitial builder also shares.
            val fullScreenVideoAd =
                AdReflectionExtractor.getFullScreenVideoAd(ad)
            val appDownloadInfo =
                AdDownloadInfoParser.parseFullScreenVideoAd(fullScreenVideoAd)

            // 构建AdInfoModel
            val adInfo: AdInfoModel = AdInfoModel.Builder()
                .adId(UUID.randomUUID().toString())
                .brand(brand)
                .realRitId(
                    AdPlatformKeyUtil.getRitId(
                        adSlot.getCustomData()?.toMap(),
                        ad.getBestEcpm(),
                        ad.getAdNetworkRitId()
                    )
                )
                .adDescInfo(AdDescInfo())
                .appDownloadInfo(appDownloadInfo)
                .build(ad.hashCode(), adRequestInfo)
            Pair<TTFullVideoAd, AdInfoModel>(ad, adInfo)
        }
    }

    /**
     * 构建GMInterstitialFullAd的广告信息
     */
    fun buildGMInterstitialInfo(
        adRequestInfo: AdRequestInfo,
        ad: GMInterstitialFullAd
    ): Pair<GMInterstitialFullAd, AdInfoModel> {
        val proxy = PatchProxy.proxy(
            arrayOf<Any>(adRequestInfo, ad),
            this,
            changeQuickRedirect,
            false,
            5213
        )
        return if (proxy.isSupported) {
            proxy.result as Pair<GMInterstitialFullAd, AdInfoModel>
        } else {
            // As in the GMRewardAd builder, the slot is read from the ad itself and may be null.
            val brand = AdPlatformKeyUtil.getPlatformKey(
                ad.getAdSlot()?.getCustomData()?.toMap(),
                ad.getBestEcpm(),
                ad.getAdNetworkPlatformId()
            )

            // Interstitial-full ads take the full-screen video path, so their download info is
            // parsed the same way as TTFullVideoAd's.
            val fullScreenVideoAd =
                AdReflectionExtractor.getFullScreenVideoAdFromInterstitial(ad)
            val appDownloadInfo =
                AdDownloadInfoParser.parseFullScreenVideoAd(fullScreenVideoAd)

            // 构建AdInfoModel
            val adInfo: AdInfoModel = AdInfoModel.Builder()
                .adId(UUID.randomUUID().toString())
                .brand(brand)
                .realRitId(
                    AdPlatformKeyUtil.getRitId(
                        ad.getAdSlot()?.getCustomData()?.toMap(),
                        ad.getBestEcpm(),
                        ad.getAdNetworkRitId()
                    )
                )
                .adDescInfo(AdDescInfo())
                .appDownloadInfo(appDownloadInfo)
                .build(ad.hashCode(), adRequestInfo)
            Pair<GMInterstitialFullAd, AdInfoModel>(ad, adInfo)
        }
    }

    /**
     * 构建TTNativeAd的广告信息
     */
    fun buildTTNativeInfo(
        adRequestInfo: AdRequestInfo,
        ad: TTNativeAd, adSlot: AdSlot
    ): Pair<TTNativeAd, AdInfoModel> {
        val proxy = PatchProxy.proxy(
            arrayOf<Any>(adRequestInfo, ad, adSlot),
            this,
            changeQuickRedirect,
            false,
            5214
        )
        return if (proxy.isSupported) {
            proxy.result as Pair<TTNativeAd, AdInfoModel>
        } else {
            val brand = AdPlatformKeyUtil.getPlatformKey(
                adSlot.getCustomData()?.toMap(),
                ad.getBestEcpm(),
                ad.getAdNetworkPlatformId()
            )

            // The cast requires the native ad to also be a GMNativeAd; any other TTNativeAd throws
            // ClassCastException here, before a model is built.
            val feedAd = AdReflectionExtractor.getFeedAd(ad as GMNativeAd)
            val appDownloadInfo = AdDownloadInfoParser.parseFeedAd(feedAd)

            // 构建AdInfoModel
            val adInfo: AdInfoModel = AdInfoModel.Builder()
                .adId(UUID.randomUUID().toString())
                .brand(brand)
                .realRitId(
                    AdPlatformKeyUtil.getRitId(
                        adSlot.getCustomData()?.toMap(),
                        ad.getBestEcpm(),
                        ad.getAdNetworkRitId()
                    )
                )
                .adDescInfo(AdDescInfo())
                .appDownloadInfo(appDownloadInfo)
                .build(ad.hashCode(), adRequestInfo)
            Pair<TTNativeAd, AdInfoModel>(ad, adInfo)
        }
    }
}
