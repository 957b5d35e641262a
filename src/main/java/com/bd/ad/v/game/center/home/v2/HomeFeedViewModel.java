/*
 * Holds the home feed item list and drives its loading. loadInitialData reads the preloaded feed
 * on the io thread and parses its cards into items there. It applies them on the main thread, then
 * queues a cold-start network request through InterestTaskQueue. Cold-start, pull-down
 * (dispatchAction) and pull-up (loadMore) requests all go through requestFeed, whose responses are
 * parsed on the io thread by onFeedResponse and applied on the main thread by applyFeedData.
 * requestFeed and its observer share loadingMore and disposable to reject overlapping pull-ups and
 * cancel superseded refreshes. Interest submission results reach the UI through
 * interestCardLiveData.
 */
package com.bd.ad.v.game.center.home.v2;

import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.bd.ad.core.report.HomeAdInitReporter;
import com.bd.ad.game.center.ad.HomeAdManager;
import com.bd.ad.v.game.center.api.API;
import com.bd.ad.v.game.center.applog.GameLogReporter;
import com.bd.ad.v.game.center.base.http.BaseObserver;
import com.bd.ad.v.game.center.base.http.WrapperResponseModel;
import com.bd.ad.v.game.center.base.utils.ToastUtils2;
import com.bd.ad.v.game.center.common.device.VDeviceHelper;
import com.bd.ad.v.game.center.common.performance.render.PerformanceConfig;
import com.bd.ad.v.game.center.common.performance.render.PerformanceMonitor;
import com.bd.ad.game.center.common.statistic.FpsOptimizer;
import com.bd.ad.v.game.center.common.util.ClipboardUtil;
import com.bd.ad.v.game.center.home.BaseHomeViewModel;
import com.bd.ad.v.game.center.home.HomeFragmentFactory;
import com.bd.ad.v.game.center.home.HomePageHelper;
import com.bd.ad.v.game.center.home.utils.HomePageDataCache;
import com.bd.ad.v.game.center.home.v2.feed.FeedProcessorRegistry;
import com.bd.ad.v.game.center.home.v2.feed.framework.HomeFeedItemFactory;
import com.bd.ad.v.game.center.home.v2.feed.framework.HomeFeedItemHolder;
import com.bd.ad.v.game.center.home.v2.feed.framework.IHomeFeedItem;
import com.bd.ad.v.game.center.home.v2.model.HomeFeedData;
import com.bd.ad.v.game.center.home.v2.model.InterestCardV1;
import com.bd.ad.v.game.center.home.v3.optimize.HomeItemViewCacheExtension;
import com.bd.ad.v.game.center.interest.InterestTaskQueue;
import com.bd.ad.v.game.center.interest.InterestDialogManager;
import com.bd.ad.v.game.center.interest.model.InterestInfo;
import com.bd.ad.v.game.center.home.preload.HomeFeedPreloader;
import com.bd.ad.v.game.center.tabstats.TabTracker;
import com.bd.ad.v.game.center.utils.HideCardState;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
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

import kotlin.Unit;

public class HomeFeedViewModel extends BaseHomeViewModel {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Main-thread list read by the UI. requestFeed clears it before each request, and
     * applyFeedData refills it only when the data parsed to at least one item.
     */
    public final List<IHomeFeedItem> feedItems = new ArrayList<>();
    //feed流是否是下拉刷新得到的
    public boolean isRefresh = false;
    //请求次数，仅在有设备 ID 时累加
    private int requestCount = 0;
    /**
     * Card count passed to HomePageDataCache.saveHomeData. setCardLimit only raises it, so it
     * never drops below 3.
     */
    private int cardLimit = 3;
    /**
     * Counts refreshes made while HideCardState reports hidden and is sent with every request.
     * Pull-ups send the current count without raising it.
     */
    private int selectionLoopCount = 0;
    /**
     * Game ids from getGidsNotAllowAdCoverage gathered across every applied response. It is only
     * added to here and is read through hasLoadedId.
     */
    private HashSet<Long> loadedIds = new HashSet<>();

    /**
     * Receives the option card after a successful interest submission, or null after a failed one.
     */
    public MutableLiveData<InterestCardV1> interestCardLiveData = new MutableLiveData<>();

    public HomeFeedViewModel(API api) {
        super(api);
    }

    public void loadInitialData(final Context context) {
        if (PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 23904).isSupported) {
            return;
        }
        setLoading(true);
        // emitCachedData and applyCachedData both run on the io thread. observeOn then hands the
        // parsed data to the main thread, where onFeedData touches feedItems and LiveData.
        Observable.create(HomeFeedViewModel::emitCachedData)
                .subscribeOn(Schedulers.io())
                .doOnNext(this::applyCachedData)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        if (PatchProxy.proxy(new Object[]{d}, this, changeQuickRedirect, false, 23892).isSupported) {
                            return;
                        }
                        PerformanceMonitor.getInstance().startStage("page_hometab", PerformanceConfig.STAGE_LOCAL_CACHE);
                    }

                    @Override
                    public void onNext(Object objRsp) {
                        onFeedData((HomeFeedData) objRsp);
                    }

                    public void onFeedData(HomeFeedData model) {
                        if (PatchProxy.proxy(new Object[]{model}, this, changeQuickRedirect, false, 23894).isSupported) {
                            return;
                        }
                        applyFeedData(model);
                        PerformanceMonitor.getInstance().endStage("page_hometab", PerformanceConfig.STAGE_LOCAL_CACHE);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // An error takes the same path as completion, so a failed cache read still
                        // queues the cold-start request.
                        onComplete();
                    }

                    @Override
                    public void onComplete() {
                        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23893).isSupported) {
                            return;
                        }
                        // Loading is switched off here only when the cache produced items.
                        // Otherwise it stays on until the network observer in requestFeed calls
                        // setLoading(false).
                        if (!feedItems.isEmpty()) {
                            setLoading(false);
                        }
                        // Runs whether or not the cache emitted, so the network request always
                        // follows the cache attempt.
                        loadAfterInterest(context);
                    }
                });
    }

    private static void emitCachedData(ObservableEmitter<HomeFeedData> emitter)
            throws InterruptedException, ExecutionException {
        if (PatchProxy.proxy(new Object[]{emitter}, null, changeQuickRedirect, true, 23900).isSupported) {
            return;
        }
        // With no preloaded feed nothing is emitted, so onNext is skipped and only onComplete
        // runs.
        HomeFeedData cache = HomeFeedPreloader.getPreloadedFeed();
        if (cache != null) {
            emitter.onNext(cache);
        }
        emitter.onComplete();
    }


    private void applyCachedData(HomeFeedData data) {
        if (PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 23907).isSupported) {
            return;
        }
        parseFeedItems(data, true);
    }

    /**
     * Turns the raw JSON cards into feed items and stores them back on data through setFeedItems.
     * Cache and network data both pass through here off the main thread, differing only in
     * isFromCache.
     */
    private void parseFeedItems(HomeFeedData data, boolean isFromCache) {
        if (PatchProxy.proxy(new Object[]{data, new Byte(isFromCache ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 23908).isSupported) {
            return;
        }

        if (data == null) return;

        // 在非主线程进行处理，将 cardList 转为 IHomeFeedItem
        List<JsonObject> cardList = data.getCardList();
        if (cardList != null && cardList.size() > 0) {
            List<IHomeFeedItem> feedItems = new ArrayList<>();
            for (JsonObject card : cardList) {
                // The flag is written into the card JSON itself, so the factory receives it as
                // part of the card data.
                card.addProperty("is_from_local_cache", isFromCache);
                String cardType = card.get("type").getAsString();
                // A card with an empty type, no registered processor, or a null result from
                // createItem is dropped, and the rest keep their order. For example, three cards
                // whose second has an unknown type yield two items.
                if (!TextUtils.isEmpty(cardType)) {
                    HomeFeedItemFactory processor = FeedProcessorRegistry.getInstance().getProcessor(cardType);
                    if (processor != null) {
                        IHomeFeedItem model = processor.createItem(card);
                        if (model != null) {
                            feedItems.add(model);
                        }
                    }
                }
            }

            // Only reached for a non-empty card list, so for a null or empty list data keeps
            // whatever feed items it already held.
            data.setFeedItems(feedItems);
        }
    }


    @Override
    public void dispatchAction(Context context, String action) {
        if (PatchProxy.proxy(new Object[]{context, action}, this, changeQuickRedirect, false, 23913).isSupported) {
            return;
        }
        // Tracked as a downward refresh and sent as a refresh, while action itself is forwarded as
        // the request's action string.
        TabTracker.startRefresh("down");
        requestFeed(context, true, action);
    }

    private void applyFeedData(HomeFeedData data) {
        if (PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 23914).isSupported) {
            return;
        }
        if (data == null) return;
        if (data.getGidsNotAllowAdCoverage() != null && data.getGidsNotAllowAdCoverage().size() > 0) {
            // Accumulates the ids into loadedIds, adding nothing new for ids already present.
            loadedIds.addAll(data.getGidsNotAllowAdCoverage());
        }

        List<IHomeFeedItem> items = data.getFeedItems();
        // An empty item list leaves feedItems as it is. A non-empty one replaces the whole list,
        // so a pull-up page replaces rather than appends.
        if (items.size() > 0) {
            feedItems.clear();
            feedItems.addAll(items);
        }

        setNetError(false);
        // Reports SUC for cache and network data alike, since both paths end here.
        loadMoreFinishLiveData.setValue(BaseHomeViewModel.LoadMoreFinishState.SUC);
    }

    private void requestFeed(final Context context, final boolean isRefresh,
                             final String action) {
        if (PatchProxy.proxy(new Object[]{context, new Byte(isRefresh ? (byte) 1 : (byte) 0), action}, this, changeQuickRedirect, false, 23909).isSupported) {
            return;
        }
        // A pull-up is ignored while any request is in flight. A refresh instead disposes the
        // pending subscription and starts a new one.
        if (!isRefresh && loadingMore) {
            return;
        }
        if (isRefresh && disposable != null) {
            disposable.dispose();
        }
        setNetError(false);
        // Emptied before the request is sent, so the list stays empty until a response with items
        // arrives.
        feedItems.clear();
        this.isRefresh = isRefresh;
        // Set false for every request, but set back to true in the observer only for refreshes.
        loadingLiveData.setValue(false);
        loadingMore = true;
        GameLogReporter.logFeedRequest(action);
        String deviceId = VDeviceHelper.getInstance().getDeviceId();
        // requestCount goes up only when a device id is available, so requests made without one
        // resend the previous count.
        if (!TextUtils.isEmpty(deviceId)) {
            this.requestCount++;
        }
        String moduleSetName = HomeFragmentFactory.getHomeStyleKey();
        // True only for a user who is not an old install and whose homepage request is the first
        // one.
        boolean isNewUser = !HomePageHelper.isOldInstallUser() && HomePageHelper.isFirstHomepageRequest();
        String isFirstAfterLogin = "";
        // While cards are hidden, every request carries "selection_card_loop", but
        // selectionLoopCount rises only on refreshes. For example, refresh, pull-up, refresh sends
        // 1, 1, 2.
        if (HideCardState.isHidden()) {
            if (isRefresh) {
                selectionLoopCount++;
            }
            isFirstAfterLogin = "selection_card_loop";
        }

        // Runs on every request, before the API call is made.
        HomeAdManager.getInstance().registerDeviceIdListener();

        boolean isShowContentBeforeLogin = HomePageHelper.isDefaultLayout();
        // Taken just before the call so onResponse can report how long the cold-start request
        // took.
        long t_start_request = SystemClock.elapsedRealtime();
        api.getHomePageDataV2(action, moduleSetName, requestCount, isNewUser, isFirstAfterLogin, selectionLoopCount, isShowContentBeforeLogin)
                .subscribeOn(Schedulers.io())
                .doOnNext(this::onFeedResponse)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<WrapperResponseModel<HomeFeedData>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        if (PatchProxy.proxy(new Object[]{d}, this, changeQuickRedirect, false, 23895).isSupported) {
                            return;
                        }
                        // Kept so that a later refresh can dispose this request while it is still
                        // pending.
                        disposable = d;
                    }

                    @Override
                    public void onSuccess(WrapperResponseModel<HomeFeedData> rsp) {
                        onResponse(rsp);
                    }

                    public void onResponse(WrapperResponseModel<HomeFeedData> rsp) {
                        if (PatchProxy.proxy(new Object[]{rsp}, this, changeQuickRedirect, false, 23897).isSupported) {
                            return;
                        }
                        setLoading(false);
                        loadingMore = false;
                        // Cleared once the request finishes, so a later refresh does not dispose a
                        // subscription that has already ended.
                        disposable = null;
                        HomeFeedData data = rsp.getData();
                        //数据更新
                        applyFeedData(data);
                        // 冷启动时上报首页请求耗时
                        if (action.equals("cold_start")) {
                            HomeAdInitReporter.reportHomeAdInit("homepage", (SystemClock.elapsedRealtime() - t_start_request));
                        }

                        // 保存缓存
                        if (action.equals("cold_start") || action.equals("pull_down")) {
                            // Only cold-start and pull-down results are cached, capped by
                            // cardLimit. Pull-up pages are not saved.
                            HomePageDataCache.saveHomeData(data, cardLimit);
                        }

                        //首次进入，下拉刷新
                        if (isRefresh) {
                            // Only refreshes flip loading back to true. Pull-ups leave it false
                            // from requestFeed.
                            loadingLiveData.setValue(true);
                        }

                        if (action.equals("pull_up")) {
                            TabTracker.reportRefreshResult("success", "up");
                        } else if (action.equals("pull_down")) {
                            TabTracker.reportRefreshResult("success", "down");
                        }

                        // Ends the network stage for every action, though only loadColdStartFeed
                        // starts it.
                        PerformanceMonitor.getInstance().endStage("page_hometab", PerformanceConfig.STAGE_NETWORK);

                        // feed流优化：注册卡片缓存
                        if (FpsOptimizer.isEnabled()) {
                            HomeItemViewCacheExtension.INSTANCE.registerCardCache();
                        }
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        if (PatchProxy.proxy(new Object[]{new Integer(code), msg}, this, changeQuickRedirect, false, 23896).isSupported) {
                            return;
                        }
                        // On failure feedItems stays empty after the clear in requestFeed, and
                        // FAIL is reported to the load-more observer.
                        ClipboardUtil.handleRequestError(context, code, msg);
                        setLoading(false);
                        loadingMore = false;
                        disposable = null;
                        loadMoreFinishLiveData.setValue(BaseHomeViewModel.LoadMoreFinishState.FAIL);
                        //首次进入，下拉刷新
                        if (isRefresh) {
                            loadingLiveData.setValue(true);
                        }

                        if (action.equals("pull_up")) {
                            TabTracker.reportRefreshResult("fail", "up");
                        } else if (action.equals("pull_down")) {
                            TabTracker.reportRefreshResult("fail", "down");
                        }

                        PerformanceMonitor.getInstance().endStage("page_hometab", PerformanceConfig.STAGE_NETWORK);
                    }
                });
    }

    private void onFeedResponse(WrapperResponseModel<HomeFeedData> model) {
        if (PatchProxy.proxy(new Object[]{model}, this, changeQuickRedirect, false, 23899).isSupported) {
            return;
        }
        HomeFeedData data = model.getData();
        // Network data is marked isFromCache false, unlike the preloaded data parsed in
        // applyCachedData.
        parseFeedItems(data, false);
    }

    private Runnable coldStartRunnable;

    /**
     * 把冷启动请求注册到兴趣模块
     *
     * @param context ctx
     */
    public void loadAfterInterest(final Context context) {
        if (PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 23915).isSupported) {
            return;
        }
        // Built once and reused, so repeated calls enqueue the same instance and onCleared can
        // remove it. The lambda keeps the context from the first call.
        if (coldStartRunnable == null) {
            coldStartRunnable = () -> loadColdStartFeed(context);
        }

        InterestTaskQueue.enqueue(coldStartRunnable);
    }


    private void loadColdStartFeed(final Context context) {
        if (PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 23902).isSupported) {
            return;
        }
        PerformanceMonitor.getInstance().startStage("page_hometab", PerformanceConfig.STAGE_NETWORK);
        // Always a refresh, so it cancels any pending request and caches its result.
        requestFeed(context, true, "cold_start");
    }

    public void loadMore(final Context context) {
        if (PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 23901).isSupported) {
            return;
        }
        TabTracker.startRefresh("up");
        requestFeed(context, false, "pull_up");
    }

    /**
     * 设置卡片最大限制
     *
     * @param count 数量
     */
    public void setCardLimit(int count) {
        if (PatchProxy.proxy(new Object[]{new Integer(count)}, this, changeQuickRedirect, false, 23898).isSupported) {
            return;
        }
        // Keeps the larger value. For example, with cardLimit 3, setCardLimit(2) keeps 3 and
        // setCardLimit(5) sets 5.
        cardLimit = Math.max(count, cardLimit);
    }

    /**
     * 检测兴趣
     */
    public void checkInterests(List<InterestInfo> interestList, InterestCardV1 optionCard) {
        if (PatchProxy.proxy(new Object[]{interestList, optionCard}, this, changeQuickRedirect, false, 23905).isSupported) {
            return;
        }
        // Submits the chosen interests with three callbacks. The first does nothing, the second
        // publishes optionCard, and the third publishes null and shows the error message.
        InterestDialogManager.getInstance()
                .submitInterests(
                        interestList,
                        () -> null,
                        () -> postInterestCard(optionCard),
                        (code, msg) -> postInterestError(code, msg)
                );
    }

    private Unit postInterestCard(InterestCardV1 optionCard) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{optionCard}, this, changeQuickRedirect, false, 23906);
        if (result.isSupported) {
            return (Unit) result.result;
        }
        interestCardLiveData.setValue(optionCard);
        return null;
    }

    private Unit postInterestError(Integer code, String msg) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{code, msg}, this, changeQuickRedirect, false, 23910);
        if (result.isSupported) {
            return (Unit) result.result;
        }
        interestCardLiveData.setValue(null);
        // Shows the server message after clearing the card, so observers see the null before the
        // toast appears.
        ToastUtils2.show(msg);
        return null;
    }

    public boolean hasLoadedId(long id) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Long(id)}, this, changeQuickRedirect, false, 23911);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        // True only for ids from getGidsNotAllowAdCoverage in data that applyFeedData has already
        // processed.
        return loadedIds.contains(id);
    }

    @Override
    public void onCleared() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23912).isSupported) {
            return;
        }
        super.onCleared();
        // Drops the queued cold-start request so it does not run after the view model is cleared.
        InterestTaskQueue.remove(coldStartRunnable);
    }

}
