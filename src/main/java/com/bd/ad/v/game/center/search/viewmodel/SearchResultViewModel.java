/*
 * Loads paged search results, 15 per page, and publishes them for the UI through LiveData: item
 * lists, blank, error, has-more, redirect URL and feedback outcome. A page-1 request starts a new
 * search: it generates searchId, resets rankOffset and sends request events. Later pages reuse
 * that id and continue the ranks, so page 1 must come first. Each successful page becomes a list
 * of ISearchItem, and on page 1 only it also gets a title or recommendation row and updated ad
 * slots. submitFeedback sends user feedback and reports the outcome the same way.
 */
package com.bd.ad.v.game.center.search.viewmodel;

import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.bd.ad.v.game.center.ad.search.SearchAdConfigHolder;
import com.bd.ad.v.game.center.api.API;
import com.bd.ad.v.game.center.base.event.EventTracker;
import com.bd.ad.v.game.center.base.http.BaseObserver;
import com.bd.ad.v.game.center.base.http.BaseResponseModel;
import com.bd.ad.v.game.center.base.http.SchedulerTransforms;
import com.bd.ad.v.game.center.base.log.VLog;
import com.bd.ad.v.game.center.base.mvvm.BaseAPIViewModel;
import com.bd.ad.v.game.center.base.utils.DeviceUtils;
import com.bd.ad.v.game.center.base.utils.ToastUtils2;
import com.bd.ad.v.game.center.common.performance.render.PerformanceConfig;
import com.bd.ad.v.game.center.common.performance.render.PerformanceMonitor;
import com.bd.ad.v.game.center.download.widget.impl.GameSummaryCache;
import com.bd.ad.v.game.center.search.model.ISearchItem;
import com.bd.ad.v.game.center.search.model.LowTitle;
import com.bd.ad.v.game.center.search.model.NoSearchResultTitle;
import com.bd.ad.v.game.center.search.model.SearchExtraGame;
import com.bd.ad.v.game.center.search.model.SearchRecommendItem;
import com.bd.ad.v.game.center.search.model.SearchResultModel;
import com.bd.ad.v.game.center.utils.SearchUtils;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class SearchResultViewModel extends BaseAPIViewModel{
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set to true when a response has no data or no games, or when a request fails with code 8.
     */
    private final MutableLiveData<Boolean> blankLiveData = new MutableLiveData<>();
    /**
     * Set to true for a failed first page and false for a failed load-more.
     */
    private final MutableLiveData<Boolean> loadErrorLiveData = new MutableLiveData<>();
    private final MutableLiveData<Boolean> hasMoreLiveData = new MutableLiveData<>();

    private final MutableLiveData<Boolean> feedbackLiveData = new MutableLiveData<>();
    /**
     * Regenerated on each page-1 request and reused by later pages and by every tracking event of
     * that search.
     */
    private String searchId;
    /**
     * Refreshed only on a first page without a title row, and may be null.
     */
    private List<SearchResultModel.AdConfigItem> adConfigItems;
    /**
     * The item count of the first page when it has no title row, including the extra game and any
     * recommendation row.
     */
    private int resultCount = 0;
    private final MutableLiveData<List<ISearchItem>> searchItemsLiveData = new MutableLiveData<>();

    private final MutableLiveData<String> jumpUrlLiveData = new MutableLiveData<>();
    /**
     * Running count of games received since the last page-1 request, filtered games included.
     */
    private int rankOffset = 0;
    public SearchResultViewModel(API api) {
        super(api);
    }

    public void requestSearch(String keyword, int page, String sessionId, String fromSearchId,
                              String fromQuery, boolean isDefault, String from ) {
        if (PatchProxy.proxy(new Object[]{keyword, new Integer(page), sessionId, fromSearchId, fromQuery, new Byte(isDefault ? 1 : (byte) 0), from}, this, changeQuickRedirect, false, 28690).isSupported) {
            return;
        }
        // Requests are dropped while loading is on. Only a page-1 request or submitFeedback sets
        // loading, so load-more requests can overlap.
        Boolean isLoading = isLoading().getValue();
        if (isLoading != null && isLoading) {
            return;
        }
        // A page of 0 or less is neither a load-more nor a new search, so searchId and rankOffset
        // keep their values.
        boolean isLoadMore = page > 1;
        if (page == 1) {
            searchId = SearchUtils.generateSearchId();
            EventTracker.obtain().event("search_request")
                    .put("from", from).put("source", "search_result").put("session_id", sessionId)
                    .put("search_id", searchId).put("from_search_id", fromSearchId).put("from_query", fromQuery)
                    .put("query", keyword)
                    .put("is_default", isDefault)
                    .put("search_action_id", SearchUtils.getSearchId())
                    .prepare().send();

            EventTracker.obtain().event("search_feedback_show")
                    .put("from", from).put("source", "search_result")
                    .put("session_id", sessionId).put("search_id", searchId)
                    .put("search_action_id", SearchUtils.getSearchId())
                    .put("query", keyword)
                    .prepare().send();
            rankOffset = 0;
        }
        // Requests 15 games per page, and searchId ties each page to the same search.
        api.getSearchResult(keyword, page, 15,searchId)
                .compose(SchedulerTransforms.observableTransformer())
                .doOnSubscribe(disposable -> onSearchStart(page, disposable))
                .subscribe(new BaseObserver<SearchResultModel>() {
                    @Override
                    public void onSuccess(SearchResultModel o) {
                        handleSearchResult(o);
                    }

                    public void handleSearchResult(SearchResultModel searchResult) {
                        if (PatchProxy.proxy(new Object[]{searchResult}, this, changeQuickRedirect, false, 28685).isSupported) {
                            return;
                        }
                        // Cleared first so every return path below leaves loading off.
                        setLoading(false);
                        SearchResultModel.DataBean data = searchResult.getData();
                        if (data == null) {
                            blankLiveData.setValue(true);
                            reportSearchAll(page, sessionId, fromSearchId, fromQuery, keyword, from, "blank");
                            return;
                        }

                        // Set before the redirect check, so it is published even when the response
                        // only carries a URL.
                        hasMoreLiveData.setValue(data.isHasMore());

                        if (!TextUtils.isEmpty(data.getDestinationUrl())) {
                            jumpUrlLiveData.setValue(data.getDestinationUrl());
                            // A redirect skips item building and the search_all_show event.
                            return;
                        }
                        List<SearchResultModel.GameListItemBean> gameList = data.getGameList();
                        if (gameList == null || gameList.size() <= 0) {
                            blankLiveData.setValue(true);
                            reportSearchAll(page, sessionId, fromSearchId, fromQuery, keyword, from, "blank");
                        } else {
                            // Ranks continue from the pages before: a 15-item first page gets
                            // ranks 0–14, and a following 15-item page gets 15–29.
                            List<ISearchItem> adapterItems = new ArrayList<>();
                            List<ISearchItem> searchItems = new ArrayList<>();
                            SearchExtraGame searchExtraGame = data.getExtraGame();

                            if (searchExtraGame != null) {
                                // Added first, so the extra game sits above every game of the
                                // page.
                                searchItems.add(searchExtraGame);
                            }
                            for (int i = 0; i < gameList.size(); i++) {
                                SearchResultModel.GameListItemBean item = gameList.get(i);
                                // Filtered games are skipped but keep their index in the rank;
                                // with the third game filtered, the ranks run 0, 1, 3.
                                if (DeviceUtils.isGameFiltered(item.getId())) {
                                    continue;
                                }
                                item.setSearch_rank(i + rankOffset);
                                item.setReports(data.getReports());
                                GameSummaryCache.INSTANCE.cache(item);//缓存下当前搜索推荐游戏的简要数据
                                searchItems.add(item);
                            }
                            // Grows by the full list size, filtered games included, so the next
                            // page's ranks start after every game returned so far.
                            rankOffset = rankOffset + gameList.size();
                            // Title rows, the recommendation row and ad slots are decided on
                            // first-page results only.
                            if (!isLoadMore) {
                                // A "low" compatibility adds a title row quoting the keyword, and
                                // "no_result" adds a fixed title. Either one blocks the
                                // recommendation row and the ad-slot update below.
                                if ("low".equals(data.getCompatibility())) {
                                    adapterItems.add(new LowTitle("没找到<span style='color:#ED9D38'>" + "\"" + keyword + "\"" + "</span>的最佳结果，为你推荐以下游戏"));
                                } else if ("no_result".equals(data.getCompatibility())) {
                                    adapterItems.add(new NoSearchResultTitle());
                                }
                                List<SearchResultModel.GameListItemBean> recommendationList = data.getRecommendationList();
                                // Needs at least three recommendations and no title row. With more
                                // than 5 items the row goes in at index 4, so 10 items become 11
                                // with the row fifth; with 5 or fewer items it is appended.
                                if (recommendationList != null && recommendationList.size() >= 3 && adapterItems.size() == 0) {
                                    SearchRecommendItem searchRecommendItem = new SearchRecommendItem(keyword, recommendationList);
                                    if (searchItems.size() > 5) {
                                        searchItems.add(4, searchRecommendItem);
                                    } else {
                                        searchItems.add(searchRecommendItem);
                                    }
                                }
                                if (adapterItems.size() == 0) {
                                    // Server slots are used when present. Otherwise a single slot
                                    // at SearchAdConfigHolder's index is built when
                                    // isYlhAndCsjRitEmpty() is true, and slots are set to null
                                    // when it is false.
                                    if (data.getAdConfig() != null) {
                                        adConfigItems = data.getAdConfig().getAdItem();
                                    } else {
                                        if (SearchAdConfigHolder.INSTANCE.isYlhAndCsjRitEmpty()) {
                                            SearchResultModel.AdConfig adConfig = new SearchResultModel.AdConfig();
                                            adConfigItems = adConfig.setVidAdConfig(SearchAdConfigHolder.INSTANCE.getAdIndex());
                                        } else {
                                            adConfigItems = null;
                                        }
                                    }
                                    // The count includes the extra game and the recommendation
                                    // row.
                                    resultCount = searchItems.size();
                                }
                            }
                            // A title row marks the result "recommend"; reportSearchAll sends it
                            // only for page 1.
                            String result = adapterItems.size() > 0 ? "recommend" : "normal";
                            reportSearchAll(page, sessionId, fromSearchId, fromQuery, keyword, from, result);
                            // Title rows go ahead of the search items.
                            adapterItems.addAll(searchItems);

                            PerformanceMonitor.getInstance()
                                    .end("page_search", PerformanceConfig.END_TYPE_DATA_LOADED);

                            // Each page publishes only its own items, not the items of earlier
                            // pages.
                            searchItemsLiveData.setValue(adapterItems);
                        }
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        if (PatchProxy.proxy(new Object[]{new Integer(code), msg}, this, changeQuickRedirect, false, 28686).isSupported) {
                            return;
                        }
                        VLog.e("SearchResultViewModel", msg + "code: " + code);
                        // Code 8 is shown as a blank result on any page.
                        if (code == 8) {
                            blankLiveData.setValue(true);
                        } else {
                            // A failed first page raises the error flag, and a failed load-more
                            // posts false to it.
                            loadErrorLiveData.setValue(!isLoadMore);
                            if (isLoadMore) {
                                hasMoreLiveData.setValue(false); //加载更多出错时，不再加载更多
                            }
                        }
                        // Cleared last, after the LiveData updates.
                        setLoading(false);
                    }

                });
    }

    /**
     * Loading is set only for page 1, so load-more requests never trip the guard in requestSearch.
     * The timer starts on every page, but it is ended only where a non-empty page is built.
     */
    private void onSearchStart(int page, Disposable disposable) {
        if (PatchProxy.proxy(new Object[]{new Integer(page), disposable}, this, changeQuickRedirect, false, 28693).isSupported) {
            return;
        }
        if (page == 1) {
            setLoading(true);
        }
        PerformanceMonitor.getInstance().start("page_search",
                PerformanceConfig.END_TYPE_DATA_LOADED);
    }

    private void reportSearchAll(int page, String sessionId, String fromSearchId, String fromQuery, String keyword, String from, String result) {
        if (PatchProxy.proxy(new Object[]{new Integer(page), sessionId, fromSearchId, fromQuery, keyword, from, result}, this, changeQuickRedirect, false, 28694).isSupported) {
            return;
        }
        // Only the first page is reported, so load-more pages send no search_all_show.
        if (page != 1) {
            return;
        }
        EventTracker.obtain().event("search_all_show")
                .put("from", from).put("source", "search_result").put("session_id", sessionId)
                .put("search_id", searchId)
                .put("search_action_id", SearchUtils.getSearchId())
                .put("from_search_id", fromSearchId).put("from_query", fromQuery)
                .put("query", keyword)
                .put("result", result)
                .prepare().send();
    }

    public void submitFeedback(String type, String keyword, String content) {
        if (PatchProxy.proxy(new Object[]{type, keyword, content}, this, changeQuickRedirect, false, 28692).isSupported) {
            return;
        }
        // Loading stays on until doFinally calls stopLoading after success or failure, and
        // requestSearch ignores new searches meanwhile.
        setLoading(true);
        api.submitSearchFeedback(type, keyword, content).compose(SchedulerTransforms.observableTransformer())
                .doFinally(this::stopLoading)
                .subscribe(new BaseObserver<BaseResponseModel>() {
                    @Override public void onSuccess(BaseResponseModel o) {
                        handleSubmitResult(o);
                    }

                    public void handleSubmitResult(BaseResponseModel responseModel) {
                        if (PatchProxy.proxy(new Object[]{responseModel}, this, changeQuickRedirect, false, 28688).isSupported) {
                            return;
                        }
                        if (responseModel.isFailed()) {
                            String errorMessage = "提交失败";
                            // Code 14 shows the server's message; other failure codes show the
                            // fixed text.
                            if (responseModel.getCode() == 14) {
                                errorMessage = responseModel.getMessage();
                            }
                            ToastUtils2.show(errorMessage);
                            feedbackLiveData.setValue(false);
                        } else {
                            feedbackLiveData.setValue(true);
                        }
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        if (PatchProxy.proxy(new Object[]{new Integer(code), msg}, this, changeQuickRedirect, false, 28687).isSupported) {
                            return;
                        }
                        // A request failure is reported like a failed response, but always with
                        // the fixed text.
                        feedbackLiveData.setValue(false);

                        ToastUtils2.show("提交失败");
                    }
                });
    }

    public void stopLoading() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28691).isSupported) {
            return;
        }
        setLoading(false);
    }

    public MutableLiveData<Boolean> getBlankLiveData() {
        return blankLiveData;
    }

    public MutableLiveData<Boolean> getLoadErrorLiveData() {
        return loadErrorLiveData;
    }

    public MutableLiveData<Boolean> getFeedbackLiveData() {
        return feedbackLiveData;
    }

    public MutableLiveData<Boolean> getHasMoreLiveData() {
        return hasMoreLiveData;
    }

    public MutableLiveData<List<ISearchItem>> getSearchItemsLiveData() {
        return searchItemsLiveData;
    }

    public MutableLiveData<String> getJumpUrlLiveData() {
        return jumpUrlLiveData;
    }

    public String getSearchId() {
        return searchId;
    }

    /**
     * Holds the value from the most recent first page without a title row. It is null before any
     * such page or when no slots apply.
     */
    public List<SearchResultModel.AdConfigItem> getAdConfigItems() {
        return adConfigItems;
    }

    public int getResultCount() {
        return resultCount;
    }

}
