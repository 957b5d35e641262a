package com.bd.ad.v.game.center.func.login.api;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

/**
 * Calls a LoginApi method only when the returned Observable is subscribed.
 */
public class LoginApiCaller {
    private final LoginApi api;

    public LoginApiCaller(LoginApi api) {
        this.api = api;
    }

    public <T> Observable<T> call(Function<LoginApi, Observable<T>> request) {
        return Observable.defer(() -> request.apply(api));
    }
}
