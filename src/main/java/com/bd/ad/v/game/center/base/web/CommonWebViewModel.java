package com.bd.ad.v.game.center.base.web;

import androidx.lifecycle.MutableLiveData;

import com.bd.ad.v.game.center.base.mvvm.BaseViewModel;

/**
 * State of a web page screen: whether the network error view shows.
 */
public class CommonWebViewModel extends BaseViewModel {
    private final MutableLiveData<Boolean> netError = new MutableLiveData<>(false);

    public MutableLiveData<Boolean> isNetError() {
        return netError;
    }

    public void setShowNetError(boolean show) {
        netError.setValue(show);
    }
}
