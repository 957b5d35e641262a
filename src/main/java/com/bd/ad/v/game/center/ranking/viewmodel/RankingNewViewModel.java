/*
 * Loads pages from the API's new-ranking endpoint and publishes them through two LiveData
 * channels. refreshPage and loadNextPage both call requestRankingPage, and its isRefresh flag
 * decides the outcome. On a refresh, success publishes the response on rankingLiveData and failure
 * publishes null there. On a next-page load, success replaces rankingData and then emits true on
 * loadState, and failure emits false. Each successful response with a game list also fills
 * GameSummaryCache.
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

public class RankingNewViewModel extends BaseAPIViewModel {
    public static ChangeQuickRedirect quickRedirect;
    /**
     * Starts as an empty model rather than null and is replaced only by next-page loads; refresh
     * results never reach this field.
     */
    public RankingResponseModel rankingData = new RankingResponseModel();
    /**
     * Reports only the outcome of next-page loads: true after rankingData has been replaced, false
     * on failure; observers read the data itself from rankingData.
     */
    public MutableLiveData<Boolean> loadState = new MutableLiveData<>();
    /**
     * Carries refresh results; a null value means the last refresh failed.
     */
    public MutableLiveData<RankingResponseModel> rankingLiveData = new MutableLiveData<>();

    public RankingNewViewModel(API api) {
        super(api);
    }

    public void loadNextPage(int pageOffset) {
        // When the patch proxy reports the call as supported, it has already handled it and the
        // body is skipped; every method in this class opens with the same guard.
        if (PatchProxy.proxy(new Object[]{new Integer(pageOffset)}, this, quickRedirect, false, 28086).isSupported) {
            return;
        }
        // Offset is fixed at 1 and pageOffset fills the pageSize slot; isRefresh false routes the
        // result to rankingData and loadState.
        requestRankingPage(1, pageOffset, false);
    }

    public void refreshPage(int offset, int pageSize) {
        if (PatchProxy.proxy(new Object[]{new Integer(offset), new Integer(pageSize)}, this, quickRedirect, false, 28090)
                .isSupported) {
            return;
        }
        // isRefresh true routes the result to rankingLiveData instead of loadState.
        requestRankingPage(offset, pageSize, true);
    }

    private void requestRankingPage(int offset, int pageSize, boolean isRefresh) {
        if (PatchProxy.proxy(new Object[]{new Integer(offset), new Integer(pageSize), new Byte(isRefresh ? (byte) 1 : (byte) 0)},
                this, quickRedirect, false, 28089).isSupported) {
            return;
        }
        // The constant 4 is passed through unchanged; isRefresh is captured by the observer below,
        // so each response goes to the channel of the call that started it.
        api.getRankingNewPageDataV2(4, offset, pageSize)
                .compose(SchedulerTransforms.observableTransformer())
                .doOnSubscribe(disposable -> onRequestStart(disposable))
                .doFinally(() -> onRequestFinish())
                .subscribe(new BaseObserver<RankingResponseModel>() {
                    public static ChangeQuickRedirect quickRedirect;

                    @Override
                    public void onSuccess(RankingResponseModel rankingResponseModel) {
                        if (PatchProxy.proxy(new Object[]{rankingResponseModel}, this, quickRedirect, false, 28081).isSupported) {
                            return;
                        }

                        // Tracking records "success" for refreshes and next-page loads alike,
                        // before any LiveData changes.
                        TabTracker.onRefreshFinished("success");

                        // LiveData.setValue must run on the main thread, so these callbacks depend
                        // on the composed scheduler transform delivering results there.
                        if (isRefresh) {
                            postRankingData(rankingResponseModel);
                        } else {
                            updateRankingData(rankingResponseModel);
                        }
                        // Caching is skipped when getData() or its game list is null, and the
                        // LiveData above has already been updated in that case.
                        if (rankingResponseModel.getData() != null
                                && rankingResponseModel.getData().getGames() != null) {
                            GameSummaryCache.INSTANCE.cacheAll(rankingResponseModel.getData().getGames());
                        }
                    }

                    @Override
                    public void onFail(int code, String message) {
                        if (PatchProxy.proxy(new Object[]{new Integer(code), message}, this, quickRedirect, false, 28080)
                                .isSupported) {
                            return;
                        }

                        TabTracker.onRefreshFinished("fail");

                        // A failed refresh publishes null, so rankingLiveData observers must
                        // handle null; a failed next-page load leaves rankingData untouched.
                        if (isRefresh) {
                            clearRankingData();
                        } else {
                            onLoadError(code, message);
                        }
                    }
                });
    }

    private void updateRankingData(RankingResponseModel rankingData) {
        if (PatchProxy.proxy(new Object[]{rankingData}, this, quickRedirect, false, 28087).isSupported) {
            return;
        }
        // The field is assigned before loadState changes because setValue notifies active
        // observers synchronously; in the reverse order they would read the previous response.
        this.rankingData = rankingData;
        loadState.setValue(true);
    }

    private void postRankingData(RankingResponseModel rankingData) {
        if (PatchProxy.proxy(new Object[]{rankingData}, this, quickRedirect, false, 28088).isSupported) {
            return;
        }
        rankingLiveData.setValue(rankingData);
    }

    private void onLoadError(int code, String message) {
        if (PatchProxy.proxy(new Object[]{new Integer(code), message}, this, quickRedirect, false, 28091).isSupported) {
            return;
        }
        // The code and message are accepted but only the false value reaches observers.
        loadState.setValue(false);
    }

    private void clearRankingData() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 28082).isSupported) {
            return;
        }
        rankingLiveData.setValue(null);
    }

    private static void onRequestStart(Disposable d) {
    }

    private static void onRequestFinish() {
    }
}
