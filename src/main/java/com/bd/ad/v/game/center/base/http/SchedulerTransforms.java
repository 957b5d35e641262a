/*
 * Provides reusable transformers for compose(), one for Single and one for Observable, that move
 * subscription work to the RxJava io scheduler and deliver results on the Android main thread.
 * Each transformer delegates to a private method that the patch hook can replace.
 */
package com.bd.ad.v.game.center.base.http;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.SingleTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class SchedulerTransforms {

    public static ChangeQuickRedirect changeQuickRedirect;

    public static <T> SingleTransformer<T, T> singleTransformer() {
        return single -> scheduleSingle(single);
    }

    private static SingleSource scheduleSingle(Single single) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{single}, null, changeQuickRedirect, true, 6904);
        if (patchProxyResult.isSupported) {
            return (SingleSource) patchProxyResult.result;
        }
        // subscribeOn makes the upstream work, such as a blocking network call, run on the io
        // pool, and observeOn hands each result or error to the main thread so observers can
        // update views.
        return single.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public static <T> ObservableTransformer<T, T> observableTransformer() {
        return observable -> scheduleObservable(observable);
    }

    private static ObservableSource scheduleObservable(Observable observable) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{observable}, null, changeQuickRedirect, true, 6905);
        if (patchProxyResult.isSupported) {
            return (ObservableSource) patchProxyResult.result;
        }
        // Same order as for Single, so an Observable's emissions, error and completion all arrive
        // on the main thread.
        return observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
