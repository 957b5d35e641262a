package com.bd.ad.v.game.center.community.home.viewmodel.architech;

import androidx.lifecycle.MutableLiveData;

import com.bd.ad.v.game.center.api.API;
import com.bd.ad.v.game.center.base.mvvm.BaseAPIViewModel;

/**
 * A view model whose network state a layout shows: loading (from BaseViewModel) and failed.
 */
public abstract class NetworkStateBindUiViewModel extends BaseAPIViewModel {
    private final MutableLiveData<Boolean> netError = new MutableLiveData<>(false);

    public NetworkStateBindUiViewModel(API api) {
        super(api);
    }

    public MutableLiveData<Boolean> getNetError() {
        return netError;
    }

    public void setNetError(boolean error) {
        netError.setValue(error);
    }
}
