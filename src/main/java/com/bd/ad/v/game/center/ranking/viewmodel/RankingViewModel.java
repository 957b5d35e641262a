/*
 * Loads pages from the API's hot-ranking endpoint and publishes them the way the sibling class
 * does. refreshPage and loadNextPage both go through requestRankingPage, and its isRefresh flag
 * picks the channel. Refresh results land on rankingLiveData, with null on failure. Next-page
 * results replace rankingData and then emit true on loadState, or emit false on failure. Each
 * successful response with a game list also fills GameSummaryCache.
 */
package com.bd.ad.v.game.center.ranking.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.bd.ad.v.game.center.api.API;
import com.bd.ad.v.game.center.base.http.BaseObserver;
import com.bd.ad.v.game.center.base.http.SchedulerTransforms;
import com.bd.ad.v.game.center.base.mvvm.BaseAPIViewModel;
import com.bd.ad.v.game.center.download.widget.impl.GameSummaryCache;
import com.bd.ad.v.game.center.ranking.model.RankingResponseModel;
import com.bd.ad.v.game.center.tabstats.TabTracker;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import io.reactivex.disposables.Disposable;

public class RankingViewModel extends BaseAPIViewModel {
    public static ChangeQuickRedirect quickRedirect;
    /**
     * Initialised to an empty model so it is never null before the first next-page load; refreshes
     * never assign it.
     */
    public RankingResponseModel rankingData = new RankingResponseModel();
    /**
     * Emits true after rankingData was replaced by a next-page load and false when one fails;
     * refreshes do not touch it.
     */
    public MutableLiveData<Boolean> loadState = new MutableLiveData<>();
    /**
     * Receives refresh responses, or null when a refresh fails.
     */
    public MutableLiveData<RankingResponseModel> rankingLiveData = new MutableLiveData<>();

    public RankingViewModel(API api) {
        super(api);
    }

    public void loadNextPage(int pageOffset) {
        // A supported patch proxy result means the call was handled elsewhere, so the method
        // returns without loading.
        if (PatchProxy.proxy(new Object[]{new Integer(pageOffset)}, this, quickRedirect, false, 28105).isSupported) {
            return;
        }
        // Offset stays at 1 while pageOffset is passed in the pageSize position; false selects the
        // rankingData/loadState path.
        requestRankingPage(1, pageOffset, false);
    }

    public void refreshPage(int offset, int pageSize) {
        if (PatchProxy.proxy(new Object[]{new Integer(offset), new Integer(pageSize)}, this, quickRedirect, false, 28102)
                .isSupported) {
            return;
        }
        // true selects the rankingLiveData path for both success and failure.
        requestRankingPage(offset, pageSize, true);
    }

    /**
     * The Integer parameters are boxed, so they go into the proxy argument array as they are,
     * unlike the int wrapping in the public methods.
     */
    private void requestRankingPage(Integer offset, Integer pageSize, boolean isRefresh) {
        if (PatchProxy.proxy(new Object[]{offset, pageSize, new Byte(isRefresh ? (byte) 1 : (byte) 0)}, this, quickRedirect, false,
                28100).isSupported) {
            return;
        }
        // The constant 1 is forwarded unchanged to getRankingHotPageDataV2; the observer captures
        // isRefresh from this call.
        api.getRankingHotPageDataV2(1, offset, pageSize)
                .compose(SchedulerTransforms.observableTransformer())
                .doOnSubscribe(disposable -> onRequestStart(disposable))
                .doFinally(() -> onRequestFinish())
                .subscribe(new BaseObserver<RankingResponseModel>() {
                    public static ChangeQuickRedirect quickRedirect;

                    @Override
                    public void onSuccess(RankingResponseModel rankingResponseModel) {
                        if (PatchProxy.proxy(new Object[]{rankingResponseModel}, this, quickRedirect, false, 28094).isSupported) {
                            return;
                        }

                        // The tracking call runs before any LiveData update, with the same label
                        // for refresh and next-page loads.
                        TabTracker.onRefreshFinished("success");

                        // setValue in the helpers below requires main-thread delivery, which rests
                        // on the composed scheduler transform.
                        if (isRefresh) {
                            postRankingData(rankingResponseModel);
                        } else {
                            updateRankingData(rankingResponseModel);
                        }
                        // Guarding both getData() and getGames() lets a response without games
                        // still be published while skipping the cache.
                        if (rankingResponseModel.getData() != null
                                && rankingResponseModel.getData().getGames() != null) {
                            GameSummaryCache.INSTANCE.cacheAll(rankingResponseModel.getData().getGames());
                        }
                    }

                    @Override
                    public void onFail(int code, String message) {
                        if (PatchProxy.proxy(new Object[]{new Integer(code), message}, this, quickRedirect, false, 28093)
                                .isSupported) {
                            return;
                        }
                        TabTracker.onRefreshFinished("fail");
                        // A failed refresh clears rankingLiveData to null; a failed next-page load
                        // keeps the previous rankingData and only emits false.
                        if (isRefresh) {
                            clearRankingData();
                        } else {
                            onLoadError(code, message);
                        }
                    }
                });
    }

    private void updateRankingData(RankingResponseModel rankingData) {
        if (PatchProxy.proxy(new Object[]{rankingData}, this, quickRedirect, false, 28099).isSupported) {
            return;
        }
        // The assignment comes first because loadState observers are called synchronously by
        // setValue and read this field.
        this.rankingData = rankingData;
        loadState.setValue(true);
    }

    private void postRankingData(RankingResponseModel rankingData) {
        if (PatchProxy.proxy(new Object[]{rankingData}, this, quickRedirect, false, 28097).isSupported) {
            return;
        }
        rankingLiveData.setValue(rankingData);
    }

    private void onLoadError(int code, String message) {
        if (PatchProxy.proxy(new Object[]{new Integer(code), message}, this, quickRedirect, false, 28101).isSupported) {
            return;
        }
        loadState.setValue(false);
    }

    private void clearRankingData() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 28096).isSupported) {
            return;
        }
        rankingLiveData.setValue(null);
    }

    private static void onRequestStart(Disposable d) {
    }

    private static void onRequestFinish() {
    }
}
