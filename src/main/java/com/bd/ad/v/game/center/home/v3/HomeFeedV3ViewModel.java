/*
 * Builds and keeps the home feed list. A cold start first emits any preloaded feed, then queues a
 * network request through InterestTaskQueue; pull-down and pull-up requests go through
 * requestFeed. On the io thread, processFeedData turns raw JSON cards into items with the
 * registered factories, stamps positions, batch numbers and ranks, and decides whether a pending
 * ad card is kept in front of the next item. setFeedData then publishes the result to feedItems on
 * the main thread. displayedItems and itemPosition track the running layout, and addItem,
 * removeItem and insertAdCard also update them.
 */
package com.bd.ad.v.game.center.home.v3;

import android.app.Activity;
import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;

import com.bd.ad.core.log.AdLogger;
import com.bd.ad.core.model.AdInfoModel;
import com.bd.ad.core.report.HomeAdInitReporter;
import com.bd.ad.game.center.ad.HomeAdManager;
import com.bd.ad.v.game.center.ad.homead.v2.HomeAdProvider;
import com.bd.ad.v.game.center.api.API;
import com.bd.ad.v.game.center.applog.GameLogReporter;
import com.bd.ad.v.game.center.base.http.BaseObserver;
import com.bd.ad.v.game.center.base.http.WrapperResponseModel;
import com.bd.ad.v.game.center.common.device.VDeviceHelper;
import com.bd.ad.v.game.center.common.performance.render.PerformanceConfig;
import com.bd.ad.v.game.center.common.performance.render.PerformanceMonitor;
import com.bd.ad.game.center.common.statistic.FpsOptimizer;
import com.bd.ad.v.game.center.common.util.ClipboardUtil;
import com.bd.ad.v.game.center.home.BaseHomeViewModel;
import com.bd.ad.v.game.center.home.HomePageHelper;
import com.bd.ad.v.game.center.home.utils.HomePageDataCache;
import com.bd.ad.v.game.center.home.v2.feed.FeedProcessorRegistry;
import com.bd.ad.v.game.center.home.v2.feed.framework.HomeFeedItemFactory;
import com.bd.ad.v.game.center.home.v2.feed.framework.HomeFeedItemHolder;
import com.bd.ad.v.game.center.home.v2.feed.framework.IHomeFeedItem;
import com.bd.ad.v.game.center.home.v2.model.HomeFeedData;
import com.bd.ad.v.game.center.home.v3.model.AdCardInfo;
import com.bd.ad.v.game.center.home.v3.model.FeedItemBase;
import com.bd.ad.v.game.center.home.v3.optimize.HomeItemViewCacheExtension;
import com.bd.ad.v.game.center.interest.InterestTaskQueue;
import com.bd.ad.v.game.center.tabstats.TabTracker;
import com.bd.ad.v.game.center.home.preload.HomeFeedPreloader;
import com.bd.ad.v.game.center.utils.HideCardState;
import com.google.gson.JsonObject;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.ExecutionException;

import kotlin.Pair;

public class HomeFeedV3ViewModel extends BaseHomeViewModel {
    public final List<IHomeFeedItem> feedItems = new ArrayList<>();
    public boolean refreshing = false;//区分刷新和加载数据
    public boolean coldStart = false;// 是否是冷启动请求
    /**
     * Collects the gids from getGidsNotAllowAdCoverage across every applied response;
     * containsExposedId answers lookups against it.
     */
    private HashSet<Long> exposedIds = new HashSet<>();

    /**
     * Handle of the network request in flight; a reset request disposes it so an older response is
     * dropped, and finishRequest clears it.
     */
    private Disposable requestDisposable;
    /**
     * Created once and reused so that onCleared can remove the same Runnable from
     * InterestTaskQueue.
     */
    private Runnable refreshTask;

    /**
     * Incremented per request only when a device id is available, then sent to the API and stamped
     * on each item.
     */
    private int sessionHomePageNum = 0; // 打开APP该活动第几次进入首页

    /**
     * Only grows through setPageSize and is passed to HomePageDataCache.saveHomeData.
     */
    private int pageSize = 6;
    /**
     * Advanced on each reset request while HideCardState reports hidden, and sent to the API with
     * the selection loop tag.
     */
    private int loopIndex = 0;
    /**
     * Blocks overlapping non-reset (load more) requests; reset requests ignore it.
     */
    private boolean requesting = false;

    /**
     * Reset to 0 on refresh, raised by each placed item and by addItem, lowered by removeItem.
     */
    private int itemPosition = 0;// 虚拟加入的广告也要算入位置中
    private int itemGroupIndex = 0;// 标识同一批次的列表项

    // 已加入到列表展示的 items
    private final List<IHomeFeedItem> displayedItems = new ArrayList<>();

    private IHomeFeedItem pendingAdItem;// 缓存广告卡位, 等待下一位 item 到位后决定是否插入广告

    public HomeFeedV3ViewModel(API api) {
        super(api);
    }

    /**
     * 冷启动请求信息流数据
     */
    public void loadFeed(Context context) {
        // Loading stays on until onComplete finds items, or otherwise until the network request
        // finishes.
        setLoading(true);
        // Both the cache read and applyCachedData run on the io thread, so card parsing is done
        // before switching to the main thread.
        Observable.<HomeFeedData>create(HomeFeedV3ViewModel::loadLocalCache)
                .subscribeOn(Schedulers.io())
                .doOnNext(this::applyCachedData)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<HomeFeedData>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        PerformanceMonitor.getInstance().start("page_hometab", PerformanceConfig.LOCAL_CACHE_LOAD);
                    }

                    @Override
                    public void onNext(HomeFeedData feedData) {
                        // Data here comes from the preload cache, not from a cold-start network
                        // response.
                        coldStart = false;
                        setFeedData(feedData);
                        PerformanceMonitor.getInstance().end("page_hometab", PerformanceConfig.LOCAL_CACHE_LOAD);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The network request is still queued when the cache read fails, so a
                        // broken cache never blocks fresh data.
                        registerInterestTask(context);
                    }

                    @Override
                    public void onComplete() {
                        if (!feedItems.isEmpty()) {
                            setLoading(false);
                        }
                        registerInterestTask(context);
                    }
                });
    }

    // 读取预取的首页数据
    private static void loadLocalCache(ObservableEmitter<HomeFeedData> emitter) throws InterruptedException, ExecutionException {
        // Any exception thrown here is routed by Observable.create to onError.
        HomeFeedData data = HomeFeedPreloader.getPreloadedFeed();
        // With no preloaded data only onComplete fires: nothing is applied and loading stays on.
        if (data != null) emitter.onNext(data);
        emitter.onComplete();
    }

    private void applyCachedData(HomeFeedData feedData) {
        processFeedData(feedData, true, false);
    }

    // 分成两种场景: 本地缓存读取, 网络请求
    private void processFeedData(HomeFeedData feedData, boolean isLocalCache, boolean isRefresh) {
        if (feedData == null) return;
        List<JsonObject> cardList = feedData.getCardList();
        if (cardList == null || cardList.size() <= 0) return;
        // Refresh and cache loads start with no carried-over ad; a pull_up keeps it, so an ad
        // ending one page can merge with the first item of the next.
        if (isRefresh || isLocalCache) {
            pendingAdItem = null;
        }
        // A refresh starts positions, groups and the displayed list again from zero.
        if (isRefresh) {
            // 如果是拉取新数据还需要做后续处理
            AdInsertManager.getInstance().onRefreshData();
            HomeAdProvider.INSTANCE.release();

            itemPosition = 0;
            displayedItems.clear();
            itemGroupIndex = 0;
        }
        List<IHomeFeedItem> items = new ArrayList<>();
        int idx = 0;
        for (JsonObject card : cardList) {
            // Each card is tagged with its source before its factory builds the item.
            card.addProperty("is_from_local_cache", isLocalCache);
            String type = card.get("type").getAsString();
            if (TextUtils.isEmpty(type)) continue;

            // Cards whose type has no registered factory, or whose factory returns null, are
            // skipped.
            HomeFeedItemFactory processor = FeedProcessorRegistry.getInstance().getFactory(type);
            if (processor == null) continue;
            IHomeFeedItem feedItem = processor.createItem(card);
            if (feedItem == null) continue;

            // View type 4 is held back and decided when the next item arrives; from local cache it
            // is stored as null, so cached ads are discarded. An ad that ends the list stays
            // pending.
            if (feedItem.getViewType() == 4) {
                feedItem = isLocalCache ? null : feedItem;
                pendingAdItem = feedItem;
                continue;
            } else if (pendingAdItem != null) {
                // 前一位是广告卡时, 根据后置策略决定是否插入
                IHomeFeedItem adItem = mergeWithAd(pendingAdItem, feedItem);
                pendingAdItem = null;// use and reset
                if (adItem != null) {
                    AdLogger.debug("timeline", "成功加入广告，位置：" + items.size());
                    assignItemPosition(adItem, idx++);
                    items.add(adItem);
                    itemPosition++;
                } else {
                    AdLogger.debug("timeline", "未获取到广告，移除并记录至下一位，位置：" + items.size());
                }
            }

            assignItemPosition(feedItem, idx++);
            items.add(feedItem);
            itemPosition++;
        }
        // Incremented once per processed batch, so every item from one response shares a group.
        itemGroupIndex++;
        feedData.setFeedItems(items);
    }

    /**
     * 尝试插入广告卡
     */
    public void insertAdCard() {
        // Only the first four items are considered; an empty list does nothing.
        final int size = Math.min(4, feedItems.size());
        if (size == 0) return;
        // Null when an ad card is already among those items or no item allows an ad in front.
        Pair<Integer, FeedItemBase> info = findAdInsertTarget(size);
        if (info == null) return;
        FeedItemBase insertTarget = info.getSecond();
        // getAdData(false) may have no ad, in which case nothing changes.
        Pair<AdInfoModel, Pair<Integer, String>> adCardPair = HomeAdProvider.INSTANCE.getAdData(false);
        if (adCardPair.getFirst() == null) return;
        int index = info.getFirst();
        int itemGroup = insertTarget.getItemGroup();
        int recRank = insertTarget.getRecRank();
        int showRank = insertTarget.getShowRank();
        // insert ad card into position and reset relative data
        AdCardInfo adCardInfo = new AdCardInfo();
        adCardInfo.setType("ad_card");
        adCardInfo.setAdCard(adCardPair.getFirst());
        adCardInfo.setFirstDynamicInsert(true);
        adCardInfo.setItemGroup(itemGroup);
        // The ad takes over the target's group, ranks and row count; the target and every later
        // item then shift down one.
        adCardInfo.setItemRealPosition(insertTarget.getItemRealPosition());// 位置跟随他占用

        adCardInfo.setItemPreWholeRowCount(insertTarget.getItemPreWholeRowCount());
        adCardInfo.setRecRank(recRank);
        adCardInfo.setShowRank(showRank);
        adCardInfo.setSessionHomePageNum(insertTarget.getSessionHomePageNum());

        // The target no longer counts as a slot that missed its ad.
        insertTarget.setPreItemType(0);
        insertTarget.setErrorInfoIfNextNoAd(null);

        // The ad goes into both feedItems and displayedItems; addItem also advances itemPosition.
        feedItems.add(index, adCardInfo);
        addItem(index, adCardInfo);
        // 需要更新其他 item 的数据
        boolean isSingleColumn = HomePageHelper.isSingleColumn(adCardInfo.getViewType());
        int curPos = index;
        // Example: an ad inserted at index 2 with recRank 2 pushes the target to position 3 with
        // rank 3 and the next same-group item to rank 4; items of other groups keep their ranks.
        while (++curPos < feedItems.size()) {
            IHomeFeedItem item = feedItems.get(curPos);
            FeedItemBase fItem = (FeedItemBase) item;
            fItem.setItemRealPosition(curPos);
            if (isSingleColumn) fItem.setItemPreWholeRowCount(fItem.getItemPreWholeRowCount() + 1);
            // 后面相同的 itemGroup 的 recRank＆showRank 需要加 1
            if (fItem.getItemGroup() == itemGroup) {
                fItem.setRecRank(++recRank);
                fItem.setShowRank(++showRank);
            }
        }
    }

    /**
     * 查找一个支持后置广告位
     */
    private Pair<Integer, FeedItemBase> findAdInsertTarget(int size) {
        FeedItemBase finalItem = null;
        int index = -1;
        // Only the first qualifying item becomes the target, but the scan continues, so an ad card
        // anywhere in range still cancels insertion.
        for (int i = 0; i < size; i++) {
            IHomeFeedItem curItem = feedItems.get(i);
            if (!(curItem instanceof FeedItemBase)) continue;

            FeedItemBase fBase = (FeedItemBase) curItem;
            if (curItem.getViewType() == 4) return null;// 有广告卡, 不用插入
            if (!FeedItemBase.canInsertAdType(fBase.getPreItemType())) continue;
            if (finalItem == null) {
                index = i;
                finalItem = fBase;
            }
        }
        if (finalItem == null) return null;
        return new Pair(index, finalItem);
    }

    /**
     * 为Item设置显示位置
     */
    private void assignItemPosition(IHomeFeedItem feedItem, int itemIndexInCurrentGroup) {
        // Rank equals the index within the batch, shared by recRank and showRank.
        FeedItemBase cardItem = ((FeedItemBase) feedItem);
        cardItem.setItemRealPosition(itemPosition);// 实际位置
        cardItem.setItemGroup(itemGroupIndex);// 批次
        cardItem.setRecRank(itemIndexInCurrentGroup);// 批次内区域位置
        cardItem.setShowRank(itemIndexInCurrentGroup);
        cardItem.setSessionHomePageNum(sessionHomePageNum);

        // Example: if the last displayed item has count 2 and is single column, this item gets 3;
        // a grid item gets 2. The first item gets 0.
        int preWholeRowCount = 0;// 前面整行卡片的数量
        if (!displayedItems.isEmpty()) {
            int index = displayedItems.size() - 1;
            IHomeFeedItem lastItem = displayedItems.get(index);
            preWholeRowCount = ((FeedItemBase) lastItem).getItemPreWholeRowCount();
            if (HomePageHelper.isSingleColumn(lastItem.getViewType())) {
                preWholeRowCount += 1;
            }
        }
        cardItem.setItemPreWholeRowCount(preWholeRowCount);

        // Appending here lets the next item build its row count on this one.
        displayedItems.add(feedItem);
    }

    /**
     * 根据后置策略决定是否保留广告卡, 不保留时返回 null 并在下一位记录原因
     */
    private IHomeFeedItem mergeWithAd(IHomeFeedItem curItem, IHomeFeedItem feedItem) {
        // On refusal, the next item is marked with preItemType 1 and the error pair, which
        // findAdInsertTarget later checks through canInsertAdType.
        Pair<IHomeFeedItem, Pair<Integer, String>> adCardPair = AdInsertManager.getInstance().fetchAdForItem(curItem, feedItem);
        if (adCardPair.getFirst() == null) {
            if (feedItem instanceof FeedItemBase) {
                ((FeedItemBase) feedItem).setPreItemType(1);
                ((FeedItemBase) feedItem).setErrorInfoIfNextNoAd(adCardPair.getSecond());
            }
            return null;
        }
        return curItem;
    }

    public void removeItem(IHomeFeedItem holder) {
        // The counter only drops when the holder was present, so repeated removals do not drift
        // it.
        if (displayedItems.remove(holder)) {
            itemPosition--;
        }
    }

    public void addItem(int index, IHomeFeedItem holder) {
        // An index outside 0..size is ignored and itemPosition stays unchanged.
        if (index < 0 || index > displayedItems.size()) return;
        displayedItems.add(index, holder);
        itemPosition++;
    }

    @Override
    public void dispatchAction(Context context, String tabType) {
        TabTracker.startRefresh("down");
        // A pull-down is a reset request.
        requestFeed(context, true, tabType);
    }

    private void setFeedData(HomeFeedData feedData) {
        if (feedData == null) return;
        if (feedData.getGidsNotAllowAdCoverage() != null && feedData.getGidsNotAllowAdCoverage().size() > 0) {
            exposedIds.addAll(feedData.getGidsNotAllowAdCoverage());
        }
        List<IHomeFeedItem> newItems = feedData.getFeedItems();
        // An empty batch leaves the current list untouched but still reports load-more success.
        if (newItems.size() > 0) {
            feedItems.clear();
            feedItems.addAll(newItems);
        }
        setNetError(false);
        loadMoreFinishLiveData.setValue(LoadMoreFinishState.SUC);
    }

    private void requestFeed(Context context, boolean reset, String tabType) {
        // A load more is dropped while a request runs, while a reset cancels the running one.
        if (!reset && requesting) {
            return;
        }
        if (reset && requestDisposable != null) {
            requestDisposable.dispose();
        }

        setNetError(false);
        // 清空已有数据
        feedItems.clear();
        refreshing = reset;
        // Set false here and back to true when a reset request finishes, on success or failure.
        loadingLiveData.setValue(false);
        requesting = true;
        GameLogReporter.reportHomeRequest(tabType);
        String deviceId = VDeviceHelper.getInstance().getDeviceId();
        if (!TextUtils.isEmpty(deviceId)) {
            sessionHomePageNum += 1;
        }
        // Only a user who is not an old install and is on their first homepage request counts as a
        // first request.
        boolean isFirstRequest = !HomePageHelper.isOldInstallUser() && HomePageHelper.isFirstHomepageRequest();
        String selectInterestLoop = "";
        if (HideCardState.isHidden()) {
            loopIndex = reset ? loopIndex + 1 : loopIndex;
            selectInterestLoop = "selection_card_loop";
        }
        // Local ads are disabled when the home page uses the default layout.
        boolean disableLocalAd = HomePageHelper.isDefaultLayout();
        HomeAdManager.getInstance().registerDeviceIdListener();
        // Used to report how long the cold-start request took to initialize home ads.
        final long startRequestTime = SystemClock.elapsedRealtime();
        api.getHomePageDataV3(tabType, sessionHomePageNum, isFirstRequest, selectInterestLoop, loopIndex, disableLocalAd)
                .subscribeOn(Schedulers.io())
                .doOnNext(feedData -> onFeedResponse(reset, feedData))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<WrapperResponseModel<HomeFeedData>>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        // Kept so a later reset request can cancel this one.
                        requestDisposable = disposable;
                    }

                    @Override
                    public void onSuccess(WrapperResponseModel<HomeFeedData> feedData) {
                        handleResponse(feedData);
                    }

                    private void handleResponse(WrapperResponseModel<HomeFeedData> resp) {
                        finishRequest();
                        HomeFeedData feedData = resp.getData();
                        // coldStart holds only for responses to a cold_start request.
                        coldStart = tabType.equals("cold_start");
                        setFeedData(feedData);
                        if (coldStart) {
                            AdLogger.info("timeline", "首页 finish");
                            HomeAdInitReporter.reportHomeAdInit("homepage", SystemClock.elapsedRealtime() - startRequestTime);
                        }
                        if (tabType.equals("cold_start") || tabType.equals("pull_down")) {
                            // Only cold_start and pull_down responses replace the saved home data,
                            // sized by pageSize.
                            HomePageDataCache.saveHomeData(feedData, pageSize);
                        }

                        if (reset) {
                            loadingLiveData.setValue(true);
                        }
                        if (tabType.equals("pull_up")) {
                            TabTracker.reportRefreshResult("success", "up");
                        } else if (tabType.equals("pull_down")) {
                            TabTracker.reportRefreshResult("success", "down");
                        } else if (tabType.equals("cold_start")) {
                            // The context must be an Activity for cold-start requests because of
                            // this cast.
                            FeedProcessorRegistry.getInstance().onColdStartData((Activity) context, feedData);
                        }
                        PerformanceMonitor.getInstance().end("page_hometab", PerformanceConfig.NETWORK_LOAD);
                        if (FpsOptimizer.isEnabled()) {
                            HomeItemViewCacheExtension.Companion.prepareCache();
                        }
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        ClipboardUtil.handleRequestError(context, code, msg);
                        finishRequest();
                        // Failures report FAIL, and the list stays empty because requestFeed
                        // cleared it.
                        loadMoreFinishLiveData.setValue(LoadMoreFinishState.FAIL);
                        if (reset) {
                            loadingLiveData.setValue(true);
                        }
                        if (tabType.equals("pull_up")) {
                            TabTracker.reportRefreshResult("fail", "up");
                        } else if (tabType.equals("pull_down")) {
                            TabTracker.reportRefreshResult("fail", "down");
                        }
                        PerformanceMonitor.getInstance().end("page_hometab", PerformanceConfig.NETWORK_LOAD);
                    }

                    private void finishRequest() {
                        setLoading(false);
                        requesting = false;
                        // Dropping the handle keeps a later reset from disposing a finished
                        // request.
                        requestDisposable = null;
                    }
                });
    }

    private void onFeedResponse(boolean reset, WrapperResponseModel<HomeFeedData> response) {
        processFeedData(response.getData(), false, reset);
    }

    public void registerInterestTask(Context context) {
        if (refreshTask == null) {
            // The lambda captures the first context passed; later calls reuse that context.
            refreshTask = () -> onColdStart(context);
        }
        // Each call enqueues the same task again.
        InterestTaskQueue.enqueue(refreshTask);
    }

    private void onColdStart(Context context) {
        PerformanceMonitor.getInstance().start("page_hometab", PerformanceConfig.NETWORK_LOAD);
        // A cold start is a reset request with the cold_start tab type.
        requestFeed(context, true, "cold_start");
    }

    public void loadMore(Context context) {
        TabTracker.startRefresh("up");
        // A pull_up is not a reset, so it is skipped while another request is running.
        requestFeed(context, false, "pull_up");
    }

    public void setPageSize(int pageSize) {
        // With pageSize 6, setPageSize(4) keeps 6 while setPageSize(10) gives 10.
        this.pageSize = Math.max(pageSize, this.pageSize);
    }

    public boolean containsExposedId(long gid) {
        return exposedIds.contains(gid);
    }

    @Override
    public void onCleared() {
        super.onCleared();
        // Removes the queued request so it cannot run after the ViewModel is cleared.
        InterestTaskQueue.remove(refreshTask);
    }
}
