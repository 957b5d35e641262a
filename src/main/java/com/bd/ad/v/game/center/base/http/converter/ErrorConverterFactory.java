/*
 * Wraps the RxJava2 call adapter that Retrofit would use, so each Observable it builds logs a
 * failure under the okhttp tag and then passes the same error on to its subscriber.
 */
package com.bd.ad.v.game.center.base.http.converter;

import com.bd.ad.v.game.center.base.log.VLog;
import com.bytedance.retrofit2.Call;
import com.bytedance.retrofit2.CallAdapter;
import com.bytedance.retrofit2.Retrofit;
import com.bytedance.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import io.reactivex.Observable;

/**
 * Adapts Observable API methods like the Rx adapter, and logs each failed request with the
 * error, so network failures show up in the log before observers handle them.
 */
public class ErrorConverterFactory extends CallAdapter.Factory {
    private static final String TAG = "okhttp";
    private final RxJava2CallAdapterFactory delegate = RxJava2CallAdapterFactory.create();

    public static ErrorConverterFactory create() {
        return new ErrorConverterFactory();
    }

    @Override
    @SuppressWarnings("unchecked")
    public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
        final CallAdapter<Object, Observable<Object>> rx =
                (CallAdapter<Object, Observable<Object>>) delegate.get(returnType, annotations, retrofit);
        // Null tells Retrofit this factory does not handle the return type, so the next factory in
        // the list is asked.
        if (rx == null) {
            return null;
        }
        return new CallAdapter<Object, Observable<Object>>() {
            @Override
            public Type responseType() {
                return rx.responseType();
            }

            @Override
            public Observable<Object> adapt(Call<Object> call) {
                // doOnError only watches the stream: the error still reaches the subscriber
                // unchanged, and the log line holds only the throwable's toString, with no stack
                // trace.
                return rx.adapt(call).doOnError(e -> VLog.e(TAG, "request failed: " + e));
            }
        };
    }
}
