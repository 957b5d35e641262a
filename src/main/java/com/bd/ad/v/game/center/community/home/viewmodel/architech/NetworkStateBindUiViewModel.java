package com.bd.ad.v.game.center.community.home.viewmodel.architech;

import androidx.lifecycle.MutableLiveData;

import com.bd.ad.v.game.center.api.API;
import com.bd.ad.v.game.center.base.mvvm.BaseAPIViewModel;

/**
 * A view model whose network state (loading, failed) a layout shows.
 */
public abstract class NetworkStateBindUiViewModel extends BaseAPIViewModel {
    protected final MutableLiveData<Boolean> loading = new MutableLiveData<>(false);
    protected final MutableLiveData<Boolean> netError = new MutableLiveData<>(false);

    public NetworkStateBindUiViewModel(API api) {
        super(api);
    }

    public MutableLiveData<Boolean> getLoading() {
        return loading;
    }

    public MutableLiveData<Boolean> getNetError() {
        return netError;
    }
}
