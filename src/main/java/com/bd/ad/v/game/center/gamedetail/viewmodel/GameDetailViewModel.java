/*
 * Holds the state of a game detail screen in LiveData fields and fills them from network requests.
 * loadGameDetail fetches the detail. onLoadStart shows the loading state unless updateGameDetail
 * already supplied a bean. The response lands in onGameDetailLoaded or onGameDetailError, which
 * set gameDetail, hasError or isNotFound and end the tracker and performance stages. Separate
 * requests fill hotReview, shareBean and shortLink independently of the detail load, and most
 * methods first offer the call to PatchProxy and return at once when it reports the call as
 * supported.
 */
package com.bd.ad.v.game.center.gamedetail.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.bd.ad.v.game.center.api.API;
import com.bd.ad.v.game.center.api.ReviewApi;
import com.bd.ad.v.game.center.applog.GameLogInfo;
import com.bd.ad.v.game.center.base.http.BaseObserver;
import com.bd.ad.v.game.center.base.http.SchedulerTransforms;
import com.bd.ad.v.game.center.base.http.VHttpUtils;
import com.bd.ad.v.game.center.base.http.WrapperResponseModel;
import com.bd.ad.v.game.center.base.log.VLog;
import com.bd.ad.v.game.center.base.mvvm.BaseAPIViewModel;
import com.bd.ad.v.game.center.base.utils.ToastUtils2;
import com.bd.ad.v.game.center.common.performance.render.PerformanceConfig;
import com.bd.ad.v.game.center.common.performance.render.PerformanceMonitor;
import com.bd.ad.v.game.center.download.widget.impl.GameSummaryCache;
import com.bd.ad.v.game.center.event.game.GameShareEvent;
import com.bd.ad.v.game.center.gamedetail.model.GameDetailBean;
import com.bd.ad.v.game.center.gamedetail.model.GameDetailResponseModel;
import com.bd.ad.v.game.center.gamedetail.model.GameHotReviewModel;
import com.bd.ad.v.game.center.gamedetail.model.GameOtherInfo;
import com.bd.ad.v.game.center.gamedetail2.DetailLoadTracker;
import com.bd.ad.v.game.center.home.model.bean.ShortLinkSharedBean;
import com.bd.ad.v.game.center.home.model.bean.WrapperShareBean;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import io.reactivex.disposables.Disposable;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class GameDetailViewModel extends BaseAPIViewModel {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Starts with an empty GameDetailBean rather than null, so observers get a bean before any
     * load finishes.
     */
    public MutableLiveData<GameDetailBean> gameDetail = new MutableLiveData<>(new GameDetailBean());
    public MutableLiveData<GameHotReviewModel> hotReview = new MutableLiveData<>();

    public MutableLiveData<String> gameTitle = new MutableLiveData<>();
    public MutableLiveData<String> gameSubtitle = new MutableLiveData<>();

    public MutableLiveData<Integer> pageStatus = new MutableLiveData<>();

    public MutableLiveData<Boolean> isSaved = new MutableLiveData<>();
    public MutableLiveData<Boolean> hasError = new MutableLiveData<>(false);

    public MutableLiveData<Boolean> isNotFound = new MutableLiveData<>(false);

    public MutableLiveData<Boolean> actionVisible = new MutableLiveData<>(false);

    public MutableLiveData<WrapperShareBean> shareBean = new MutableLiveData<>();
    /** The user's own review text of this game; empty while the user has none. */
    public MutableLiveData<String> myReview = new MutableLiveData<>();
    /** The score the user gave this game; 0 while unrated. */
    public MutableLiveData<Integer> myScore = new MutableLiveData<>(0);
    /** The short share link of the game; null when the lookup failed. */
    public MutableLiveData<ShortLinkSharedBean> shortLink = new MutableLiveData<>();

    /**
     * Set true only by updateGameDetail and reset only by onCleared. While it is true, onLoadStart
     * skips the loading state, so a fetch on top of a supplied bean shows no loader.
     */
    private boolean isDetailLoaded = false;

    /**
     * Plain holder written and read through the accessors at the end of the class; no other method
     * here uses it.
     */
    private GameLogInfo gameLogInfo;

    public GameDetailViewModel(API api) {
        super(api);
    }

    /**
     * Publishes a bean supplied from outside without any request. A later loadGameDetail then
     * refreshes it without the loading state, because isDetailLoaded is now true.
     */
    public void updateGameDetail(GameDetailBean gameDetailBean) {
        if (PatchProxy.proxy(new Object[]{gameDetailBean}, this, changeQuickRedirect, false, 22087).isSupported) {
            return;
        }
        gameDetail.setValue(gameDetailBean);
        isDetailLoaded = true;
    }

    /**
     * The tracker stage begun here is ended in onGameDetailLoaded for every response, and in
     * onGameDetailError.
     */
    public void loadGameDetail(long id, String pkg) {
        if (PatchProxy.proxy(new Object[]{new Long(id), pkg}, this, changeQuickRedirect, false, 22088).isSupported) {
            return;
        }
        DetailLoadTracker.begin(DetailLoadTracker.STAGE_DETAIL_API);

        // The subscription is registered through addDispose. onLoadStart runs on subscribe, so the
        // performance request stage starts when the request really begins.
        addDispose(api.getGameDetail(id, pkg)
                .compose(SchedulerTransforms.observableTransformer())
                .doOnSubscribe(this::onLoadStart)
                .subscribe(this::onGameDetailLoaded, this::onGameDetailError));
    }

    private void onLoadStart(Disposable disposable) {
        if (PatchProxy.proxy(new Object[]{disposable}, this, changeQuickRedirect, false, 22090).isSupported) {
            return;
        }
        PerformanceMonitor.getInstance().start("page_gamedetail", PerformanceConfig.STAGE_REQUEST);
        if (!isDetailLoaded) {
            setLoading(true);
        }
    }

    private void onGameDetailLoaded(GameDetailResponseModel gameDetailResponseModel) {
        if (PatchProxy.proxy(new Object[]{gameDetailResponseModel}, this, changeQuickRedirect, false, 22086).isSupported) {
            return;
        }
        // Loading is cleared before the success check, so both outcomes leave the loader hidden.
        setLoading(false);
        if (!gameDetailResponseModel.isSuccess()) {
            // For example, code 404 sets isNotFound while code 500 sets hasError and leaves
            // isNotFound unchanged. In neither case is gameDetail touched.
            if (gameDetailResponseModel.getCode() == 404) {
                isNotFound.setValue(true);
            } else {
                hasError.setValue(true);
            }
            DetailLoadTracker.end(DetailLoadTracker.STAGE_DETAIL_API, DetailLoadTracker.RESULT_FAILURE);
            return;
        }
        hasError.setValue(false);
        GameDetailBean gameDetailBean = gameDetailResponseModel.getData();
        // The performance request stage is ended only here, on success. Failed responses and
        // errors leave it open.
        PerformanceMonitor.getInstance().end("page_gamedetail", PerformanceConfig.STAGE_REQUEST);
        DetailLoadTracker.end(DetailLoadTracker.STAGE_DETAIL_API, DetailLoadTracker.RESULT_SUCCESS);

        gameDetail.setValue(gameDetailBean);

        // Runs after the bean is published, so GameSummaryCache receives the same bean the
        // observers just got.
        GameSummaryCache.INSTANCE.cache(gameDetailBean);
    }

    private void onGameDetailError(Throwable e) {
        if (PatchProxy.proxy(new Object[]{e}, this, changeQuickRedirect, false, 22091).isSupported) {
            return;
        }
        // A thrown error has no response code, so it is always reported as hasError, never as not
        // found.
        DetailLoadTracker.end(DetailLoadTracker.STAGE_DETAIL_API, DetailLoadTracker.RESULT_FAILURE);
        hasError.setValue(true);
        setLoading(false);
    }

    /**
     * onCleared puts this flag back to false.
     */
    public void setActionVisible(boolean visible) {
        if (PatchProxy.proxy(new Object[]{new Byte(visible ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 22093).isSupported) {
            return;
        }
        actionVisible.setValue(visible);
    }

    public void loadGameHotReview(long id) {
        if (PatchProxy.proxy(new Object[]{new Long(id)}, this, changeQuickRedirect, false, 22095).isSupported) {
            return;
        }
        // The response is delayed by 300 ms before the scheduler transform is applied.
        VHttpUtils.create(ReviewApi.class).getGameHotReview(id).delay(300, TimeUnit.MILLISECONDS).compose(SchedulerTransforms.observableTransformer()).subscribe(new BaseObserver<WrapperResponseModel<GameHotReviewModel>>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onSuccess(WrapperResponseModel<GameHotReviewModel> model) {
                if (PatchProxy.proxy(new Object[]{model}, this, changeQuickRedirect, false, 22083).isSupported) {
                    return;
                }
                // A null response or null data leaves hotReview at its previous value instead of
                // clearing it.
                if (model == null || model.getData() == null) {
                    return;
                }
                hotReview.setValue(model.getData());
            }

            @Override
            public void onFail(int code, String msg) {
                if (PatchProxy.proxy(new Object[]{new Integer(code), msg}, this, changeQuickRedirect, false, 22082).isSupported) {
                    return;
                }
                // Failures are only logged, so hotReview keeps whatever it held.
                VLog.e("GameDetailViewModel", msg);
            }
        });
    }

    public List<GameOtherInfo> getOtherInfoList(GameDetailBean value) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 22092);
        if (proxy.isSupported) {
            return (List) proxy.result;
        }
        // Gives an empty list both for a null bean and for a bean without other-info entries, so
        // callers can iterate without checking for null.
        List<GameOtherInfo> list = value == null ? null : value.getGameOtherInfoList();
        return list == null ? Collections.emptyList() : list;
    }

    public void loadShortLinkShare(long gameId, GameShareEvent shareEvent, Boolean fromDetail) {
        if (PatchProxy.proxy(new Object[]{new Long(gameId), shareEvent, fromDetail}, this, changeQuickRedirect, false, 22094).isSupported) {
            return;
        }
        // doOnSubscribe hands the subscription to addDispose so it is tracked with the model's
        // other requests.
        VHttpUtils.create(API.class).getShortLinkShared(gameId).doOnSubscribe(this::addDispose).compose(SchedulerTransforms.observableTransformer()).subscribe(new BaseObserver<ShortLinkSharedBean>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onSuccess(ShortLinkSharedBean model) {
                if (PatchProxy.proxy(new Object[]{model}, this, changeQuickRedirect, false, 22084).isSupported) {
                    return;
                }
                // Carries the caller's share event and fromDetail flag together with the fetched
                // link, so observers get all three in one value.
                shareBean.setValue(new WrapperShareBean(shareEvent, model, fromDetail));
            }

            @Override
            public void onFail(int code, String msg) {
                if (PatchProxy.proxy(new Object[]{new Integer(code), msg}, this, changeQuickRedirect, false, 22085).isSupported) {
                    return;
                }
                ToastUtils2.show("获取分享内容失败！" + msg);
                // Emitting null replaces any earlier link, so observers never reuse a previous
                // game's share data after a failure.
                shareBean.setValue(null);
            }
        });
    }

    /** Looks up the short share link of the game for shortLink. */
    public void requestShortLink(GameDetailBean detail) {
        // A null detail clears shortLink at once, without any request.
        if (detail == null) {
            shortLink.setValue(null);
            return;
        }
        VHttpUtils.create(API.class).getShortLinkShared(detail.getId()).doOnSubscribe(this::addDispose).compose(SchedulerTransforms.observableTransformer()).subscribe(new BaseObserver<ShortLinkSharedBean>() {
            @Override
            public void onSuccess(ShortLinkSharedBean model) {
                shortLink.setValue(model);
            }

            @Override
            public void onFail(int code, String msg) {
                shortLink.setValue(null);
            }
        });
    }

    @Override
    public void onCleared() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22089).isSupported) {
            return;
        }
        super.onCleared();
        // Only these three values and isDetailLoaded are reset after super.onCleared. gameDetail,
        // isNotFound and the other LiveData keep their last values.
        hasError.setValue(false);
        isDetailLoaded = false;

        actionVisible.setValue(false);
    }

    public GameLogInfo getGameLogInfo() {
        return gameLogInfo;
    }

    public void setGameLogInfo(GameLogInfo gameLogInfo) {
        this.gameLogInfo = gameLogInfo;
    }
}
