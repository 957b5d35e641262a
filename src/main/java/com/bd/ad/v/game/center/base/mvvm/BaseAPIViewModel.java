package com.bd.ad.v.game.center.base.mvvm;

import android.os.Looper;

import androidx.lifecycle.MutableLiveData;

import com.bd.ad.v.game.center.api.API;

import io.reactivex.disposables.Disposable;

/**
 * A view model that talks to the backend through the API it was made with.
 */
public class BaseAPIViewModel extends BaseViewModel {
    protected final API api;
    private final MutableLiveData<Boolean> netError = new MutableLiveData<>(false);

    public BaseAPIViewModel(API api) {
        this.api = api;
    }

    public API getApi() {
        return api;
    }

    /** Whether a request is running; the same state as getLoadingState. */
    public MutableLiveData<Boolean> isLoading() {
        return getLoadingState();
    }

    /** Whether the last request failed for the network. */
    public MutableLiveData<Boolean> isNetError() {
        return netError;
    }

    public void setNetError(boolean isNetError) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            netError.setValue(isNetError);
        } else {
            netError.postValue(isNetError);
        }
    }

    /** Keeps the request's disposable until the view model is cleared. */
    public void addDispose(Disposable disposable) {
        addDisposable(disposable);
    }
}
