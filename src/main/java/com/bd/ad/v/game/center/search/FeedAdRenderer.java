/*
 * Supplies the ad that the feed ad detail screen should render, choosing the cache or provider by
 * the source string given at construction. getCurrentRenderAd returns a pair of the platform ad
 * object and its AdInfoModel. It returns null when the source is not recognised or the lookup
 * finds nothing. The timeline branch reads the ad from the activity; the other branches look the
 * ad up by the given model's hash code or pass the model itself.
 */
package com.bd.ad.v.game.center.search;

import com.bd.ad.core.model.AdInfoModel;
import com.bd.ad.v.game.center.ad.classify.ClassifyAdProvider;
import com.bd.ad.v.game.center.ad.homead.v2.HomeAdProvider;
import com.bd.ad.v.game.center.ad.homead.v2.cache.HomeLauncherAdCache;
import com.bd.ad.v.game.center.ad.homead.v2.render.BaseAdViewRender;
import com.bd.ad.v.game.center.ad.model.AdViewAction;
import com.bd.ad.v.game.center.ad.search.SearchAdCacheManager;
import com.bd.ad.v.game.center.ad.search.SearchAdItem;
import com.bd.ad.v.game.center.ad.search_recommend.SearchSugAdBean;
import com.bd.ad.v.game.center.ad.search_recommend.SearchSugAdManager;
import com.bd.ad.v.game.center.base.log.VLog;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Pair;

  class FeedAdRenderer extends BaseAdViewRender {
    public static ChangeQuickRedirect quickRedirect;
    final FeedAdDetailActivity activity;
    /**
     * Fixed at construction. Its value is compared with the literal source names in
     * getCurrentRenderAd, and any value not in that list makes every lookup return null.
     */
    private final String source;

    public FeedAdRenderer(FeedAdDetailActivity feedAdDetailActivity, AdViewAction adViewAction, String source) {
        super(adViewAction);
        this.activity = feedAdDetailActivity;
        this.source = source;
    }


    @Override
    public Pair<Object, AdInfoModel> getCurrentRenderAd(AdInfoModel adInfoModel) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{adInfoModel}, this, quickRedirect, false, 28282);
        if (proxy.isSupported) {
            return (Pair) proxy.result;
        }

        if ("timeline".equals(this.source)) {
            // This branch ignores the adInfoModel argument and uses the ad held by the activity
            // instead.
            return HomeAdProvider.INSTANCE.getCurrentRenderAd(FeedAdDetailActivity.getAdInfo(this.activity));
        } else if ("search_result".equals(this.source)) {
            // Search result and suggestion ads are looked up by hash code, so an ad evicted from
            // its cache yields null rather than a stale pair.
            SearchAdItem ad = SearchAdCacheManager.INSTANCE.getAd(adInfoModel.getAdHashCode());
            if (ad == null) {
                return null;
            } else {
                return new Pair<>(ad.getAdData(), ad.getAdInfo());
            }
        } else if ("search_imagine".equals(this.source)) {
            SearchSugAdBean adItem = SearchSugAdManager.INSTANCE.getAdItem(adInfoModel.getAdHashCode());
            if (adItem == null) {
                return null;
            } else {
                return new Pair<>(adItem.getNativeAd(), adItem.getAdPlatformModel());
            }
        } else if ("category".equals(this.source)) {
            // The pair is rebuilt as a new Pair so that its wildcard first type widens to Object,
            // as the return type requires.
            Pair<?, AdInfoModel> ad = ClassifyAdProvider.INSTANCE.getAd(adInfoModel);
            if (ad == null) {
                return null;
            } else {
                return new Pair<>(ad.getFirst(), ad.getSecond());
            }
        } else if ("launch".equals(this.source)) {
            Pair<?, AdInfoModel> adPairBean = HomeLauncherAdCache.INSTANCE.getAdPairBean(adInfoModel);
            if (adPairBean == null) {
                VLog.e("FeedAdDetailActivity", " 首页-启动区广告 ad == null ");
                return null;
            } else {
                return new Pair<>(adPairBean.getFirst(), adPairBean.getSecond());
            }
        } else {
            return null;
        }
    }
}
