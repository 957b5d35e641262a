package com.bd.ad.v.game.center.network;

import com.bd.ad.v.game.center.base.http.SchedulerTransforms;

import io.reactivex.ObservableTransformer;

/**
 * Requests run on the io scheduler and deliver on the main thread.
 */
public class RxSchedulers {

    public static <T> ObservableTransformer<T, T> applySchedulers() {
        return SchedulerTransforms.observableTransformer();
    }

    public static <T> ObservableTransformer<T, T> ioToMain() {
        return SchedulerTransforms.observableTransformer();
    }
}
