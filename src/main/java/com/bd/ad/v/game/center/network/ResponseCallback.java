package com.bd.ad.v.game.center.network;

import com.bd.ad.v.game.center.base.http.BaseResponseModel;
import com.bd.ad.v.game.center.base.http.error.HttpErrorUtils;
import com.bd.ad.v.game.center.base.log.VLog;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Observer of one request: a response model with a code other than 0 and a transport error both
 * end in {@link #onFail}; anything else is passed to {@link #onSuccess}.
 */
public abstract class ResponseCallback<T> implements Observer<T> {

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(T t) {
        if (t instanceof BaseResponseModel && ((BaseResponseModel) t).getCode() != 0) {
            BaseResponseModel model = (BaseResponseModel) t;
            onFail(model.getCode(), model.getMessage());
            return;
        }
        onSuccess(t);
    }

    @Override
    public void onError(Throwable e) {
        VLog.e("ResponseCallback", "request failed", e);
        int code = HttpErrorUtils.getErrorCode(e, new String[1]);
        onFail(code, HttpErrorUtils.getErrorMessage(code));
    }

    @Override
    public void onComplete() {
    }

    protected abstract void onSuccess(T response);

    protected abstract void onFail(int code, String message);
}
