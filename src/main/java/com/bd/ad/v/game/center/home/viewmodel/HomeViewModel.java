/*
 * Holds the home feed's card list and drives its loading. The first cards come from the home page
 * request or from a static cached model, and are parsed by their type field into card beans.
 * Further game cards are then appended page by page from the timeline request. Results reach the
 * UI through LiveData for data ready, refresh end, load-more outcome, changed card position and
 * search word, plus the loading and network-error flags of the base view model. The home page and
 * timeline requests share a session id, renewed on each refresh, and a next-page cursor, which a
 * refresh resets once its cards are parsed.
 */
package com.bd.ad.v.game.center.home.viewmodel;

import android.content.Context;
import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.bd.ad.v.game.center.AppContext;
import com.bd.ad.v.game.center.VApplication;
import com.bd.ad.v.game.center.api.API;
import com.bd.ad.v.game.center.base.mvvm.BaseAPIViewModel;
import com.bd.ad.v.game.center.base.log.VLog;
import com.bd.ad.v.game.center.common.device.VDeviceHelper;
import com.bd.ad.v.game.center.common.device.DeviceIdListener;
import com.bd.ad.v.game.center.download.widget.impl.DownloadHelper;
import com.bd.ad.v.game.center.home.adapter.BaseVideoAdapter;
import com.bd.ad.v.game.center.home.model.HomePageModel;
import com.bd.ad.v.game.center.home.model.TimeLineModel;
import com.bd.ad.v.game.center.home.model.bean.BrandZoneCardBean;
import com.bd.ad.v.game.center.home.model.bean.CategoryGamesCardBean;
import com.bd.ad.v.game.center.home.model.bean.EventCardBean;
import com.bd.ad.v.game.center.home.model.bean.GameCardBean;
import com.bd.ad.v.game.center.home.model.bean.GameCardListCardBean;
import com.bd.ad.v.game.center.home.model.bean.GameSummaryListCardBean;
import com.bd.ad.v.game.center.home.model.bean.HomePageToastBean;
import com.bd.ad.v.game.center.home.model.bean.MultiWebViewCardBean;
import com.bd.ad.v.game.center.home.model.bean.TopVideoCardBean;
import com.bd.ad.v.game.center.home.model.bean.WebViewCardBean;
import com.bd.ad.v.game.center.home.model.bean.ZoneCardBean;
import com.bd.ad.v.game.center.home.utils.VisibilityUtils;
import com.bd.ad.v.game.center.model.BaseCardBean;
import com.bd.ad.v.game.center.base.http.WrapperResponseModel;
import com.bd.ad.v.game.center.network.ResponseCallback;
import com.bd.ad.v.game.center.network.RxSchedulers;
import com.bd.ad.v.game.center.performance.trace.PerformanceTracer;
import com.bd.ad.v.game.center.privacy.PrivacyHelper;
import com.bd.ad.v.game.center.search.model.SearchWordModel;
import com.bd.ad.v.game.center.settings.ISetting;
import com.bd.ad.v.game.center.settings.SettingsHelper;
import com.bd.ad.v.game.center.common.util.ClipboardUtil;
import com.bd.ad.v.game.center.base.utils.ToastUtils2;
import com.bytedance.lego.init.monitor.InitMonitor;
import com.bytedance.news.common.settings.f;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.ss.android.videoshop.context.VideoContext;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

public class HomeViewModel extends BaseAPIViewModel {
    /**
     * Static, so it outlives this view model; refreshFromCache reads it and does nothing while it
     * is null.
     */
    public static HomePageModel cachedHomePage = null;
    public enum LoadMoreFinishState {
        SUC, FAIL, NO_MORE_DATA
    }
    /**
     * Static, so the feed-first-shown report in showHomePageToast runs once per process, not once
     * per view model.
     */
    private static boolean homePageToastShown = false;
    /**
     * Home page cards come first, with timeline game cards appended after them; adapters read this
     * list directly.
     */
    public final List<BaseCardBean> cards = new ArrayList<>();
    /**
     * Set only when home page cards are parsed, not by timeline appends, so the error paths use it
     * to tell whether any home page cards exist.
     */
    public int cardCount = 0;
    public MutableLiveData<Boolean> dataReady = new MutableLiveData<>();
    public MutableLiveData<Integer> cardChangedPosition = new MutableLiveData<>();
    public MutableLiveData<LoadMoreFinishState> loadMoreState = new MutableLiveData<>();
    public MutableLiveData<Boolean> refreshing = new MutableLiveData<>();
    public MutableLiveData<String> searchWord = new MutableLiveData<>();
    /**
     * Index in cards where the latest timeline batch begins, e.g. 5 when five cards were already
     * present.
     */
    public int timelineStartIndex = 0;
    /**
     * Timeline cursor taken from the last reply's next page; 0 means no value is sent, which
     * loadTimeline uses for the first page.
     */
    private int nextPageFrom = 0;
    private int nextPageOffset = 0;

    private String sessionId;   //每次刷新和启动的ID

    /** True from the view's creation until its first page of cards is parsed. */
    private boolean firstLoad;

    public void setFirstLoad(boolean firstLoad) {
        this.firstLoad = firstLoad;
    }

    public HomeViewModel(API api) {
        super(api);
        generateSessionId();
    }

    /** Whether loading failed; the layout shows its error view while true. */
    public MutableLiveData<Boolean> loadingState() {
        return isNetError();
    }

    /** Whether the page is loading; the layout shows its progress bar while true. */
    public MutableLiveData<Boolean> emptyState() {
        return getLoadingState();
    }

    @Override
    public void onCleared() {
        super.onCleared();
    }

    /**
     * Parses the cached page as a plain load, so the timeline cursor and the refreshing flag are
     * left untouched.
     */
    public void refreshFromCache() {
        HomePageModel model = cachedHomePage;
        if (model == null) {
            return;
        }
        parseCards(model, false);
    }

    /**
     * Waits for the device and install ids when they are missing and privacy was agreed;
     * otherwise, including when privacy is not agreed, it loads at once.
     */
    public void loadHomeDataFirst2() {
        if (!isDeviceInfoValid() && PrivacyHelper.isPrivacyAgreed()) {
            long startTime = System.currentTimeMillis();
            DeviceIdListener listener = new DeviceIdListener() {
                @Override
                public void onDeviceUpdate(String did, String iid, boolean updated) {
                    // Removed first, so this listener triggers the home page load only once even
                    // if later device updates arrive.
                    VDeviceHelper.getInstance().removeDeviceIdListener(this);
                    VLog.d("HomeViewModel", "onDeviceConfigUpdate() did:" + did + ",get did time:" + (System.currentTimeMillis() - startTime));
                    loadHomePage(false);
                }
            };
            VDeviceHelper.getInstance().addDeviceIdListener(listener);
        } else {
            VLog.d("HomeViewModel", "loadHomeDataFirst() did valid get homepage");
            loadHomePage(false);
        }
    }

    /**
     * A refresh reports refreshing false, starts a new session id and starts the load trace; a
     * plain load shows the loading state only while no cards exist yet.
     */
    public void loadHomePage(boolean refresh) {
        setNetError(false);
        if (refresh) {
            refreshing.setValue(false);
            generateSessionId();
        } else {
            if (cards.isEmpty()) {
                setLoading(true);
                setNetError(false);
            }
        }
        if (refresh) {
            PerformanceTracer.startHomePageLoad();
        }
        //加载首页数据
        api.getHomePageData().compose(RxSchedulers.applySchedulers()).subscribe(new ResponseCallback<HomePageModel>() {
            @Override
            public void onSuccess(HomePageModel model) {
                handleHomePage(model);
            }

            public void handleHomePage(HomePageModel model) {
                // Any exception here is printed, skips the later steps and ends loading like a failure.
                try {
                    PerformanceTracer.endHomePageLoad("success");
                    // The raw model and its timestamp are cached before parsing, so the cache is
                    // written even if parsing then throws.
                    AppContext.getInstance().saveHomePageCache(new Gson().toJson(model));
                    AppContext.getInstance().saveHomePageTimestamp(model.getTimestamp());
                    parseCards(model, refresh);
                    showHomePageToast();
                    if (model != null && model.getData() != null) {
                        List<JsonObject> objects = model.getData().getCardsList();
                        // A short home page, e.g. two card objects, is followed at once by the
                        // first timeline page so the feed is not nearly empty.
                        if (objects == null || objects.size() < 3) {
                            loadTimeline(VApplication.getContext());
                        }
                    }
                    setLoading(false);
                    dataReady.setValue(true);
                    refreshing.setValue(true);
                } catch (Exception e) {
                    e.printStackTrace();
                    setLoading(false);
                    // The error view is only shown when no home page cards were parsed before;
                    // existing cards stay on screen.
                    if (cardCount == 0) {
                        setNetError(true);
                    }
                    refreshing.setValue(true);
                }
            }

            @Override
            public void onFail(int code, String message) {
                VLog.d("HomeViewModel", "onFail:code:" + code + "msg:" + message);
                // Only a plain, non-refresh load with no cards switches to the error state here.
                updateEmptyState(refresh);
                if (cardCount == 0) {
                    setNetError(true);
                }
                refreshing.setValue(true);
                PerformanceTracer.endHomePageLoad("fail");
            }
        });
    }

    public void clearSettings() {
        SettingsHelper.update(null, null);
    }

    /**
     * Any exception here, including one from reading the toast setting, reaches handleHomePage's
     * catch and ends the load as a failure.
     */
    private void showHomePageToast() throws JSONException {
        if (!homePageToastShown) {
            InitMonitor.onFeedFirstShown(true);
            homePageToastShown = true;
        }
        // The suppression flag only skips the toast; the first-feed report above has already run.
        if (AppContext.getInstance().isHomeToastSuppressed()) {
            return;
        }
        JSONObject homePageToast = f.a(ISetting.class).getHomePageToast();
        HomePageToastBean toastBean = new Gson().fromJson(homePageToast.toString(), HomePageToastBean.class);
        if (toastBean != null && toastBean.getTips() != null && !toastBean.getTips().isEmpty()) {
            int tipsSize = toastBean.getTips().size();
            // Picks one tip at random, e.g. with four tips an index from 0 to 3.
            int randomTipItem = new Random().nextInt(tipsSize);
            ToastUtils2.show(toastBean.getTips().get(randomTipItem));
        }
    }

    private void generateSessionId() {
        sessionId = UUID.randomUUID().toString();
    }

    /**
     * An empty or missing card list returns early and keeps the previous cards; otherwise the list
     * is rebuilt from scratch, which also drops any timeline cards appended before.
     */
    private void parseCards(HomePageModel model, boolean refresh) {
        List<JsonObject> objects = model.getData().getCardsList();
        if (objects == null || objects.isEmpty()) {
            return;
        }
        cards.clear();
        for (JsonObject jsonObject : objects) {
            // A card object without a type field throws here and aborts the whole parse.
            String type = jsonObject.get("type").getAsString();
            VLog.d("HomeViewModel", "JsonObject:type:" + type);
            BaseCardBean object = null;
            // Types not listed leave object null, so that card is skipped.
            switch (type) {
                case "double_game_card_list_card":
                    object = TopVideoCardBean.fromJson(jsonObject);
                    if (refresh && object != null) {
                        TopVideoCardBean card = (TopVideoCardBean) object;
                        // Marks the top video card as coming from a pull refresh; only refresh
                        // loads set this.
                        card.setPullRefresh(2);
                    }
                    break;
                case "game_summary_list_card":
                    object = GameSummaryListCardBean.fromJson(jsonObject);
                    break;
                case "event_card":
                    object = EventCardBean.fromJson(jsonObject);
                    break;
                case "webview_card":
                    object = WebViewCardBean.fromJson(jsonObject);
                    break;
                case "multi_webview_card":
                    object = MultiWebViewCardBean.fromJson(jsonObject);
                    break;
                case "category_games_list_card":
                    object = CategoryGamesCardBean.fromJson(jsonObject);
                    break;
                case "game_card_list_card":
                    object = GameCardListCardBean.fromJson(jsonObject);
                    break;
                case ZoneCardBean.TYPE:
                    object = ZoneCardBean.fromJson(jsonObject);
                    break;
                case "brand_zone_card":
                    object = BrandZoneCardBean.fromJson(jsonObject);
                    break;
            }
            if (object != null) {
                // Category cards with no games are dropped rather than shown empty.
                if (object instanceof CategoryGamesCardBean) {
                    CategoryGamesCardBean categoryGamesCardBean = (CategoryGamesCardBean) object;
                    if (categoryGamesCardBean.getList() == null || categoryGamesCardBean.getList().isEmpty()) {
                        continue;
                    }
                }
                cards.add(object);
            }
        }
        cardCount = cards.size();
        if (firstLoad) {
            firstLoad = false;
            VLog.d("HomeViewModel", "first load parsed, cards:" + cardCount);
        }
        // After a refresh the timeline cursor restarts, so the next loadTimeline asks for the
        // first page again.
        if (refresh) {
            refreshing.setValue(true);
            nextPageFrom = 0;
            nextPageOffset = 0;
        }
        setLoading(false);
        setNetError(false);
        // postValue rather than setValue, so this works whether or not the caller is on the main
        // thread.
        dataReady.postValue(true);
    }

    private void updateEmptyState(boolean refresh) {
        if (!refresh) {
            if (cards.isEmpty()) {
                setLoading(false);
                setNetError(true);
            }
        }
    }

    /**
     * Each successful reply moves the cursor forward through appendTimeline; a failure leaves the
     * cursor as it was, so the next call requests the same page again.
     */
    public void loadTimeline(Context context) {
        PerformanceTracer.startTimelineLoad();
        // Zero cursor values are sent as null, so the first request carries only the session id; a
        // cursor of from 20 and offset 10 is sent as is.
        api.getGameTimeLine(nextPageFrom == 0 ? null : nextPageFrom, nextPageOffset == 0 ? null : nextPageOffset, sessionId).compose(RxSchedulers.applySchedulers()).subscribe(new ResponseCallback<TimeLineModel>() {
            @Override
            public void onSuccess(TimeLineModel timeLineModel) {
                handleTimeLine(timeLineModel);
            }

            public void handleTimeLine(TimeLineModel timeLineModel) {
                appendTimeline(timeLineModel);
                PerformanceTracer.endTimelineLoad("success");
            }

            @Override
            public void onFail(int code, String message) {
                ClipboardUtil.handleRequestError(context, code, message);
                loadMoreState.setValue(LoadMoreFinishState.FAIL);
                PerformanceTracer.endTimelineLoad("fail");
            }
        });
    }

    /**
     * A missing model, data or list ends here without changing cards or the load-more state.
     */
    private void appendTimeline(TimeLineModel timeLineModel) {
        if (timeLineModel == null)
            return;
        TimeLineModel.DataBean dataBean = timeLineModel.getData();
        if (dataBean == null)
            return;
        List<GameCardBean> list = dataBean.getList();
        if (list == null)
            return;
        // Taken before addAll, so it points at the first card of this batch.
        timelineStartIndex = cards.size();
        for (GameCardBean gameCardBean : list) {
            if (gameCardBean == null)
                continue;
            // Updates the download state of each non-null game before the cards are added to the
            // list.
            DownloadHelper.instance.refreshGameStatus(gameCardBean.getGame_summary());
        }
        cards.addAll(list);
        // SUC is set first; without a next page it is replaced at once by NO_MORE_DATA and the
        // cursor keeps its old values.
        loadMoreState.setValue(LoadMoreFinishState.SUC);

        TimeLineModel.DataBean.NextPage nextPage = dataBean.getNextPage();
        if (nextPage == null) {
            loadMoreState.setValue(LoadMoreFinishState.NO_MORE_DATA);
        } else {
            nextPageFrom = nextPage.from;
            nextPageOffset = nextPage.offset;
        }
    }

    public void loadSearchWords() {
        api.getSearchWords(true).compose(RxSchedulers.applySchedulers()).subscribe(new ResponseCallback<SearchWordModel>() {
            @Override
            public void onSuccess(SearchWordModel searchWordModel) {
                handleSearchWords(searchWordModel);
            }

            // Only a non-null data block updates the search hint; otherwise the previous value
            // stays.
            public void handleSearchWords(SearchWordModel searchWordModel) {
                if (searchWordModel.getData() != null) {
                    searchWord.setValue(searchWordModel.getData().getHomepage_word());
                }
            }

            @Override
            public void onFail(int code, String message) {
                VLog.e("HomeViewModel", "getSearchWords error: " + message);
            }
        });
    }

    /**
     * Returns false when there is no video context or no media view, so the pause and resume
     * methods then do nothing.
     */
    private boolean isMediaViewVisible(Context context) {
        VideoContext videoContext = VideoContext.getVideoContext(context);
        if (videoContext != null && videoContext.getSimpleMediaView() != null) {
            return VisibilityUtils.isVisible(videoContext.getSimpleMediaView(), 66);
        }
        VLog.d("HomeViewModel", "checkMediaViewVisible false");
        return false;
    }

    /**
     * Acts only on a visible, playing media view, and stops it by releasing it.
     */
    public void pauseCurrentVideo(Context context) {
        if (!isMediaViewVisible(context))
            return;
        VideoContext videoContext = VideoContext.getVideoContext(context);
        if (videoContext.getSimpleMediaView().isPlaying()) {
            VLog.d("HomeViewModel", "pauseCurVideo ");
            videoContext.getSimpleMediaView().release();
        }
    }

    /**
     * Resumes through BaseVideoAdapter only when the visible media view is not already playing.
     */
    public void resumeCurrentVideo(Context context) {
        if (!isMediaViewVisible(context))
            return;
        VideoContext videoContext = VideoContext.getVideoContext(context);
        if (!videoContext.getSimpleMediaView().isPlaying()) {
            VLog.d("HomeViewModel", "replayCurVideo ");
            BaseVideoAdapter.resumeVisiblePlay(videoContext.getSimpleMediaView());
        }
    }

    /**
     * True only when both the device id and the install id are non-empty.
     */
    private boolean isDeviceInfoValid() {
        String did = VDeviceHelper.getInstance().getDeviceId();
        String iid = VDeviceHelper.getInstance().getIid();

        if (!TextUtils.isEmpty(did) && !TextUtils.isEmpty(iid)) {
            return true;
        } else {
            return false;
        }
    }

    public void refreshCard(BaseCardBean oriBaseCardBean) {
        // The index is taken when the request starts and looked up again when the reply arrives.
        // A card no longer in the list sends no request.
        final int index = cards.indexOf(oriBaseCardBean);
        if (index < 0) {
            return;
        }

        // Version 1: the cards come from the first home page (homepage, not homepage/v2 or v3).
        api.refreshHomePageCard(oriBaseCardBean.getSlotSerial(), 1).compose(RxSchedulers.applySchedulers()).subscribe(new ResponseCallback<WrapperResponseModel<JsonObject>>() {
            @Override
            public void onSuccess(WrapperResponseModel<JsonObject> jsonObjectWrapperResponseModel) {
                handleCardRefresh(jsonObjectWrapperResponseModel);
            }

            // Unlike parseCards, this switch has no zone or brand zone case, so such a reply
            // leaves the old card in place.
            public void handleCardRefresh(WrapperResponseModel<JsonObject> jsonObjectWrapperResponseModel) {
                JsonObject jsonObject = jsonObjectWrapperResponseModel.getData();
                VLog.d("HomeViewModel", "cardRefresh -> jsonObject = " + jsonObject);
                BaseCardBean baseCardBean = null;
                String type = jsonObject.get("type").getAsString();
                VLog.d("HomeViewModel", "baseCardBean -> type = " + type);
                switch (type) {
                    case "double_game_card_list_card":
                        baseCardBean = TopVideoCardBean.fromJson(jsonObject);
                        break;
                    case "event_card":
                        baseCardBean = EventCardBean.fromJson(jsonObject);
                        break;
                    case "webview_card":
                        baseCardBean = WebViewCardBean.fromJson(jsonObject);
                        break;
                    case "multi_webview_card":
                        baseCardBean = MultiWebViewCardBean.fromJson(jsonObject);
                        break;
                    case "category_games_list_card":
                        baseCardBean = CategoryGamesCardBean.fromJson(jsonObject);
                        break;
                    case "game_summary_list_card":
                        baseCardBean = GameSummaryListCardBean.fromJson(jsonObject);
                        break;
                    case "game_card_list_card":
                        baseCardBean = GameCardListCardBean.fromJson(jsonObject);
                        break;
                }
                if (null != baseCardBean) {
                    VLog.d("HomeViewModel", "cardRefresh -> baseCardBean = " + baseCardBean);
                    // Looked up again because the list may have been rebuilt or shifted while the
                    // request ran; if the original card is gone, the reply is dropped.
                    int currentIndex = cards.indexOf(oriBaseCardBean);
                    if (currentIndex >= 0) {
                        cards.set(currentIndex, baseCardBean);
                        // Observers get the index so they can rebind just that position.
                        cardChangedPosition . setValue(currentIndex);
                    }
                }
            }

            // Failures are ignored and the old card stays shown.
            @Override
            public void onFail(int code, String message) {
            }
        });
    }
}
