/*
 * Base view model for the home screens, holding the LiveData that home fragments observe: loading,
 * load-more outcome, network error and the homepage search word. loadSearchWords builds the
 * request through ApiRequester and getSearchWordsObservable, applies the shared scheduler
 * transform, and writes the returned word into searchWordLiveData; failures are only logged.
 * checkSearchConfig refreshes search settings only when LaunchOptFlags.isLaunchOptEnabled() is
 * false. Subclasses implement dispatchAction.
 */
package com.bd.ad.v.game.center.home;

import android.content.Context;
import android.os.Looper;

import androidx.lifecycle.MutableLiveData;

import com.bd.ad.v.game.center.api.API;
import com.bd.ad.v.game.center.api.ApiRequester;
import com.bd.ad.v.game.center.base.http.BaseObserver;
import com.bd.ad.v.game.center.base.http.SchedulerTransforms;
import com.bd.ad.v.game.center.base.log.VLog;
import com.bd.ad.v.game.center.base.mvvm.BaseAPIViewModel;
import com.bd.ad.game.center.common.statistic.LaunchOptFlags;
import com.bd.ad.v.game.center.search.model.SearchWordModel;
import com.bd.ad.v.game.center.settings.SettingsRepository;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

/**
 * 首页父ViewModel
 */
public abstract class BaseHomeViewModel extends BaseAPIViewModel {
    public static ChangeQuickRedirect quickRedirect;

    // 滑动加载更多成功与否的状态
    public enum LoadMoreFinishState {
        /**
         * Outcomes published through loadMoreFinishLiveData after a load-more attempt.
         */
        SUC,
        FAIL,
        NO_MORE_DATA;

        public static ChangeQuickRedirect changeQuickRedirect;
    }

    public BaseHomeViewModel(API api) {
        super(api);
    }

    /**
     * Created with no initial value, so observers receive nothing until a value is set; the same
     * holds for the two fields below.
     */
    public MutableLiveData<Boolean> loadingLiveData = new MutableLiveData<>();

    public MutableLiveData<LoadMoreFinishState> loadMoreFinishLiveData = new MutableLiveData<>();

    public MutableLiveData<String> searchWordLiveData = new MutableLiveData<>();
    /**
     * Starts at false, unlike the other LiveData here, so isNetError reads false before any load.
     */
    private final MutableLiveData<Boolean> netErrorLiveData = new MutableLiveData<>(false);

    /** Whether a page load is running; the same state as getLoadingState. */
    public MutableLiveData<Boolean> isLoading() {
        return getLoadingState();
    }

    /** Whether the last page load failed for the network. */
    public MutableLiveData<Boolean> isNetError() {
        return netErrorLiveData;
    }

    public void setNetError(boolean netError) {
        // setValue is allowed only on the main thread and updates at once. From other threads,
        // postValue hands the value to the main thread later, so a read right after posting can
        // still see the old value.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            netErrorLiveData.setValue(netError);
        } else {
            netErrorLiveData.postValue(netError);
        }
    }

    protected boolean loadingMore = false;

    protected Disposable disposable;

    public abstract void dispatchAction(Context context, String action);

    public void checkSearchConfig() {
        // When PatchProxy reports the call as handled, the method returns without running its
        // body; the same guard opens each method in this file.
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 22884).isSupported) {
            return;
        }

        // With the flag on, this call does nothing; otherwise the search config update runs with
        // both arguments null.
        if (!LaunchOptFlags.isLaunchOptEnabled()){
            SettingsRepository.updateSearchConfig(null, null);
        }
    }

    /**
     * 请求服务器获取搜索词资源
     */
    public void loadSearchWords(boolean fromCache) {
        if (PatchProxy.proxy(new Object[]{fromCache ? (byte) 1 : 0}, this, quickRedirect, false, 22883).isSupported) {
            return;
        }
        new ApiRequester(api)
                .call(api -> getSearchWordsObservable(fromCache, api))
                .compose(SchedulerTransforms.observableTransformer())
                .subscribe(new BaseObserver() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onSuccess(Object searchWordModel) {
                        handleSearchWords((SearchWordModel) searchWordModel);
                    }

                    public void handleSearchWords(SearchWordModel searchWordModel) {
                        if (PatchProxy.proxy(new Object[]{searchWordModel}, this, changeQuickRedirect, false, 22879).isSupported) {
                            return;
                        }

                        // A response without data leaves searchWordLiveData at its previous value.
                        // setValue here requires the callback to arrive on the main thread.
                        if (searchWordModel.getData() != null) {
                            searchWordLiveData.setValue(searchWordModel.getData().getHomepage_word());
                        }
                    }

                    @Override
                    public void onFail(int code, String message) {
                        if (PatchProxy.proxy(new Object[]{code, message}, this, changeQuickRedirect, false, 22880).isSupported) {
                            return;
                        }

                        // Nothing else happens on failure; searchWordLiveData keeps whatever it
                        // held.
                        VLog.e("BaseHomeViewModel", "getSearchWords error: " + message);
                    }
                });
    }

    private static Observable getSearchWordsObservable(boolean fromCache, API api) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{fromCache ? (byte) 1 : 0, api}, null, quickRedirect, true, 22885);
        if (proxy.isSupported) {
            return (Observable) proxy.result;
        }

        // fromCache is passed straight through to the API call.
        return api.getSearchWords(fromCache);
    }
}
