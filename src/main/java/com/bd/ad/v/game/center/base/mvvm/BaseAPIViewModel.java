package com.bd.ad.v.game.center.base.mvvm;

import com.bd.ad.v.game.center.api.API;

/**
 * A view model that talks to the backend through the API it was made with.
 */
public class BaseAPIViewModel extends BaseViewModel {
    protected final API api;

    public BaseAPIViewModel(API api) {
        this.api = api;
    }

    public API getApi() {
        return api;
    }
}
