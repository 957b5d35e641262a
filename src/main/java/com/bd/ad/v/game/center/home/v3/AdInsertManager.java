/*
 * Tracks home-feed ad slots that came up empty and fills them later by inserting ad cards into the
 * feed adapter. fetchAdForItem fills a card from the ad cache when the layout is not special; on
 * the special layout, or on a cache miss, it adds one to pendingAdCount instead. onStopScroll and
 * onDynamicInsert then walk adapter positions and hand items to insertAdAt, which puts an ad ahead
 * of an item and subtracts one on success. onBackHomeInsert places an ad directly when the user
 * returns to the home page, and onRefreshData or resetState zero the shared state. Most methods
 * first pass their arguments to PatchProxy.proxy with patchRedirect and, when it reports
 * isSupported, return its result instead of running the body.
 */
package com.bd.ad.v.game.center.home.v3;

import android.os.Bundle;

import com.bd.ad.core.log.AdLogger;
import com.bd.ad.core.model.AdInfoModel;
import com.bd.ad.core.report.AdEventReporter;
import com.bd.ad.v.game.center.ad.homead.v2.HomeAdProvider;
import com.bd.ad.v.game.center.home.HomePageHelper;
import com.bd.ad.v.game.center.home.v2.feed.framework.IHomeFeedItem;
import com.bd.ad.v.game.center.home.v3.model.AdCardInfo;
import com.bd.ad.v.game.center.home.v3.model.FeedItemBase;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Pair;

public class AdInsertManager {
    public static ChangeQuickRedirect patchRedirect;

    /**
     * volatile, so the double-checked lock in getInstance never hands another thread a partly
     * built instance.
     */
    private volatile static AdInsertManager instance;

    /**
     * Number of feed slots still owed an ad: fetchAdForItem adds one for each slot it leaves
     * empty, and insertAdAt takes one off per inserted ad, while onBackHomeInsert leaves it
     * unchanged. At zero, onStopScroll and onDynamicInsert return early.
     */
    private int pendingAdCount = 0;
    /**
     * Set by onDynamicInsert to whether its last pass inserted any ad; on the special layout a
     * true value makes onStopScroll skip filling positions below the screen.
     */
    private boolean hasDynamicInsert = false;

    public static AdInsertManager getInstance() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null, patchRedirect, true, 24438);
        if (proxy.isSupported) {
            return (AdInsertManager) proxy.result;
        }
        // The unlocked check skips locking once the instance exists; the second check, under the
        // class lock, stops two threads that both saw null from each building one.
        if (instance == null) {
            synchronized (AdInsertManager.class) {
                if (instance == null) {
                    instance = new AdInsertManager();
                }
            }
        }
        return instance;
    }

    private AdInsertManager() {
    }

    /**
     * 获取能加载出来的广告数量
     */
    private int getCacheAdCount() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 24441);
        if (proxy.isSupported) {
            return (int) proxy.result;
        }
        return HomeAdProvider.INSTANCE.getCacheAdCount();
    }

    /**
     * 获取广告数据
     * <p>
     * 针对特殊布局可能需要补充上一项的广告代码位
     */
    public Pair<IHomeFeedItem, Pair<Integer, String>> fetchAdForItem(IHomeFeedItem cardInfo, IHomeFeedItem target) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{cardInfo, target}, this, patchRedirect, false, 24439);
        if (proxy.isSupported) {
            return (Pair) proxy.result;
        }

        // 非特殊布局，直接取缓存的广告
        if (!HomePageHelper.isSpecialLayout()) {
            // Passes true to getAdData here, whereas insertAdAt passes the negation of
            // isFirstDynamicInsert and onBackHomeInsert passes false.
            final Pair<AdInfoModel, Pair<Integer, String>> adData = HomeAdProvider.INSTANCE.getAdData(true);

            // On a hit, cardInfo must be an AdCardInfo or the cast throws ClassCastException; the
            // ad is written into it and the returned pair carries no error.
            if (adData.getFirst() != null) {
                ((AdCardInfo) cardInfo).setAdCard(adData.getFirst());
                // 直接返回数据
                return new Pair<>(cardInfo, null);
            } else {
                // On a miss, the slot is counted as owed so a later scroll stop or dynamic insert
                // can fill it; target is read only for its hash code in the log.
                incrementAdCount();
                AdLogger.debug("timeline", "记录保存了广告target的item：" + target.hashCode());

                // 无广告，返回错误信息
                return new Pair<>(null, adData.getSecond());
            }
        }


        //----------处理特殊布局--------------//

        incrementAdCount();
        // The special layout never fills inline: it always counts the slot as owed and returns
        // error code -1 with the message "no insert ad", leaving the ad to the later passes.
        AdLogger.debug("timeline", "记录保存了广告target的item：" + target.hashCode());
        return new Pair<>(null, new Pair<>(-1, "no insert ad"));
    }

    /**
     * 停止滚动补充广告
     */
    public void onStopScroll(HomeFeedAdapterV3 mAdapter, int lastVisiblePosition) {
        if (PatchProxy.proxy(new Object[]{mAdapter, new Integer(lastVisiblePosition)}, this, patchRedirect, false, 24443).isSupported) {
            return;
        }
        AdLogger.debug("timeline", "onStopScroll");

        // 处理特殊布局
        if (HomePageHelper.isSpecialLayout()) {
            // On the special layout, a successful insert in the visible range blocks this
            // off-screen fill until onDynamicInsert runs again without inserting, or the state is
            // cleared.
            if (hasDynamicInsert) {
                AdLogger.debug("timeline", "当前屏幕内 动态插入成功，不往屏幕下不可见区域插广告");
                return;
            }
        }

        // 未积攒广告
        if (pendingAdCount == 0) {
            AdLogger.debug("timeline", "onStopScroll:  don't need add ad");
            return;
        }

        // 无缓存
        if (getCacheAdCount() == 0) {
            AdLogger.debug("timeline", "onStopScroll:  no cache ad");
            return;
        }

        // Scans from the last visible position to the end; getItemCount is read on every pass, so
        // each insert stretches the bound by one.
        for (int i = lastVisiblePosition; i < mAdapter.getItemCount(); i++) {
            IHomeFeedItem cardInfo = mAdapter.getItem(i);
            if (cardInfo == null) {
                continue;
            }

            // On the special layout the scan stops at the first item of view type 4, or at the
            // first item whose preItemType is 1 after a single insert attempt, whether or not it
            // succeeds, so at most one ad goes in per call.
            if (HomePageHelper.isSpecialLayout()) {
                // 已加载的广告
                if (cardInfo.getViewType() == 4) {
                    AdLogger.debug("timeline", "离屏幕最近的已加载广告position：" + i);
                    // 找到屏幕外的第一个已加载广告后退出
                    return;
                } else {
                    // 补充广告代码位的广告
                    if (((FeedItemBase) cardInfo).getPreItemType() == 1) {
                        AdLogger.debug("timeline", "离屏幕外最近的广告位置无广告，尝试加载广告：" + i);
                        insertAdAt(cardInfo, i, mAdapter, false, false);
                        return;
                    }
                }
            } else {
                // On other layouts every later item is offered to insertAdAt, which inserts only
                // where canInsertAdType accepts the item's preItemType.
                insertAdAt(cardInfo, i, mAdapter, false, false);
            }
        }
    }

    /**
     * Tries insertAdAt on each item from firstPosition through lastPosition inclusive and returns
     * true if at least one ad went in, recording the same value in hasDynamicInsert. Returns false
     * and clears the flag when no slot is owed or the cache is empty. isFirstDynamicInsert is
     * copied onto each new card and also flips the flag passed to getAdData.
     */
    public boolean onDynamicInsert(HomeFeedAdapterV3 mAdapter, int firstPosition, int lastPosition, boolean isFirstDynamicInsert) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{mAdapter, new Integer(firstPosition), new Integer(lastPosition), new Byte(isFirstDynamicInsert ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, 24442);
        if (proxy.isSupported) {
            return (boolean) proxy.result;
        }
        boolean isDynamicInsertSuccess = false;
        AdLogger.debug("timeline", "onDynamicInsert");
        // 未积攒广告
        if (pendingAdCount == 0) {
            AdLogger.debug("timeline", "onDynamicInsert:  don't need add ad");
            hasDynamicInsert = false;
            return false;
        }

        // 无缓存
        if (getCacheAdCount() == 0) {
            AdLogger.debug("timeline", "onDynamicInsert:  no cache ad");
            hasDynamicInsert = false;
            return false;
        }

        // lastPosition stays fixed while inserts shift items down: scanning 3..5 with an insert at
        // 3 moves the item that was at 5 to 6, so it is not visited.
        for (int i = firstPosition; i <= lastPosition; i++) {
            // 动态插入
            IHomeFeedItem cardInfo = mAdapter.getItem(i);
            if (cardInfo == null) {
                continue;
            }

            if (insertAdAt(cardInfo, i, mAdapter, isFirstDynamicInsert, true)) {
                isDynamicInsertSuccess = true;
            }
        }

        hasDynamicInsert = isDynamicInsertSuccess;
        return isDynamicInsertSuccess;
    }

    /**
     * Inserts a new ad card at position, ahead of cardInfo, only when cardInfo's preItemType
     * allows an ad. On success it clears cardInfo's slot marker and error info, and takes one from
     * pendingAdCount. On a miss it stores the error on cardInfo instead. cardInfo must be a
     * FeedItemBase.
     */
    private boolean insertAdAt(IHomeFeedItem cardInfo, int position, HomeFeedAdapterV3 mAdapter, boolean isFirstDynamicInsert, boolean isDynamicInsert) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{cardInfo, new Integer(position), mAdapter, new Byte(isFirstDynamicInsert ? (byte) 1 : (byte) 0), new Byte(isDynamicInsert ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, 24444);
        if (proxy.isSupported) {
            return (boolean) proxy.result;
        }
        // 客户端普通广告 && 满足条件
        if (FeedItemBase.canInsertAdType(((FeedItemBase) cardInfo).getPreItemType())) {
            // The card is built before the cache lookup and simply dropped on a miss.
            final AdCardInfo cardInfoAd = new AdCardInfo();
            cardInfoAd.setType("ad_card");
            final Pair<AdInfoModel, Pair<Integer, String>> adData = HomeAdProvider.INSTANCE.getAdData(!isFirstDynamicInsert);
            if (adData.getFirst() != null) {
                cardInfoAd.setAdCard(adData.getFirst());
                cardInfoAd.setFirstDynamicInsert(isFirstDynamicInsert);
                cardInfoAd.setDynamicInsert(isDynamicInsert);
                ((FeedItemBase) cardInfo).setPreItemType(0);
                ((FeedItemBase) cardInfo).setErrorInfoIfNextNoAd(null);
                // After this insert, cardInfo sits at position+1.
                mAdapter.insertItem(position, cardInfoAd);
                AdLogger.debug("timeline", "广告插入: " + position);
                decrementAdCount();
                AdLogger.debug("timeline", "移除：" + cardInfo.hashCode());
                return true;
            } else {
                ((FeedItemBase) cardInfo).setErrorInfoIfNextNoAd(adData.getSecond());
                AdLogger.debug("timeline", "广告缓存大小判断异常");
            }
        }

        // Also reached when canInsertAdType rejects the item; cardInfo is then left untouched.
        return false;
    }


    /**
     * 切回首页时插入广告
     */
    public void onBackHomeInsert(HomeFeedAdapterV3 mAdapter, int firstPosition, int insertPosition, String backScene) {
        if (PatchProxy.proxy(new Object[]{mAdapter, new Integer(firstPosition), new Integer(insertPosition), backScene}, this, patchRedirect, false, 24445).isSupported) {
            return;
        }
        // Unlike the scroll paths, only the cache size is checked here; pendingAdCount is neither
        // read nor changed.
        AdLogger.debug("timeline", "首页切换：开始insert广告");

        // 无缓存
        if (getCacheAdCount() == 0) {
            AdLogger.debug("timeline", "首页切换：no cache ad");
            return;
        }

        // 动态插入
        final AdCardInfo cardInfoAd = new AdCardInfo();
        cardInfoAd.setType("ad_card");
        // Passes false to getAdData, the same flag insertAdAt uses for a first dynamic insert.
        final Pair<AdInfoModel, Pair<Integer, String>> adData = HomeAdProvider.INSTANCE.getAdData(false);
        if (adData.getFirst() != null) {
            // The item now at insertPosition, which the ad pushes down by one, loses its ad-slot
            // marker and error so no second ad is placed before it; any Throwable from the lookup
            // or cast is only logged and the insert still goes ahead.
            try {
                IHomeFeedItem originAdItem = mAdapter.getItem(insertPosition);
                if (originAdItem instanceof FeedItemBase && FeedItemBase.canInsertAdType(((FeedItemBase) originAdItem).getPreItemType())) {
                    ((FeedItemBase) originAdItem).setErrorInfoIfNextNoAd(null);
                    ((FeedItemBase) originAdItem).setPreItemType(0);
                }
            } catch (Throwable e) {
                AdLogger.debug("timeline", "首页切换：e=" + e);
            }

            // The backScene argument goes on the ad model, while the card's own back scene is
            // always the fixed "back_home".
            adData.getFirst().setShowReason("back_home");
            adData.getFirst().setScene(backScene);
            cardInfoAd.setAdCard(adData.getFirst());
            cardInfoAd.setBackHomeAd(true);
            cardInfoAd.setDynamicInsert(true);
            cardInfoAd.setBackScene("back_home");
            mAdapter.insertItem(insertPosition, cardInfoAd);
            AdLogger.debug("timeline", "首页切换：广告插入成功，位置：" + insertPosition);

            // 处理原来首页位置
            for (int i = firstPosition + 1; i <= firstPosition + 4; i++) {
                // Checks indices firstPosition+1 through firstPosition+4 and skips any past the
                // end; with firstPosition 2 that is 3..6. Ad-slot items in this window have their
                // marker and error cleared.
                if (mAdapter.getItemCount() <= i) {
                    continue;
                }
                IHomeFeedItem originCardInfo = mAdapter.getItem(i);
                if (originCardInfo != null) {
                    // 客户端广告位
                    if (FeedItemBase.canInsertAdType(((FeedItemBase) originCardInfo).getPreItemType())) {
                        AdLogger.debug("timeline", "首页切换：被替换的广告下2行不展示广告，原广告位=" + i);
                        ((FeedItemBase) originCardInfo).setPreItemType(0);
                        ((FeedItemBase) originCardInfo).setErrorInfoIfNextNoAd(null);
                    } else if (originCardInfo instanceof AdCardInfo) {
                        // 如果是广告 且曝光过 删除
                        final AdCardInfo adCardInfo = (AdCardInfo) originCardInfo;
                        // Removing an ad that was shown at least once pulls the next item into
                        // index i, so i-- makes the loop look at that index again; each removal
                        // therefore lets one more item into the four-index window.
                        if (adCardInfo.getAdCard() != null && adCardInfo.getAdCard().getShowCount() >= 1) {
                            AdLogger.debug("timeline", "首页切换：删除被替换的广告下2行中的广告，原广告位=" + i);
                            mAdapter.removeItem((AdCardInfo) originCardInfo);
                            i--;
                        }
                    }
                }
            }
        } else {
            // Reports a show failure for the feed ad with the back-home reason and scene; the
            // reason is the error message, or "no cache" when getAdData returned no error pair.
            Bundle bundle = new Bundle();
            bundle.putString("show_reason", "back_home");
            bundle.putString("show_scene", backScene);
            AdEventReporter.reportShowFail("feed_ad", "timeline", adData.getSecond() == null ? "no cache" : adData.getSecond().getSecond(), null, bundle);
        }
    }

    /**
     * Clears the same two fields as onRefreshData, but without the patch hook or the log line.
     */
    public void resetState() {
        pendingAdCount = 0;
        hasDynamicInsert = false;
    }

    public void onRefreshData() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 24440).isSupported) {
            return;
        }
        pendingAdCount = 0;
        hasDynamicInsert = false;
        AdLogger.debug("timeline", "刷新数据，清空adEmptyList");
    }

    /**
     * Called by insertAdAt after each inserted ad.
     */
    public void decrementAdCount() {
        pendingAdCount--;
    }

    /**
     * Called by fetchAdForItem for each slot it leaves without an ad.
     */
    public void incrementAdCount() {
        pendingAdCount++;
    }
}
