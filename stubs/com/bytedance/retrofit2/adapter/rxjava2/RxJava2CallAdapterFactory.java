// Stands in for the retrofit client's RxJava 2 adapter: an API method returning Observable<T> runs its call on subscribe.
package com.bytedance.retrofit2.adapter.rxjava2;

import com.bytedance.retrofit2.Call;
import com.bytedance.retrofit2.CallAdapter;
import com.bytedance.retrofit2.HttpException;
import com.bytedance.retrofit2.Retrofit;
import com.bytedance.retrofit2.SsResponse;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.functions.Cancellable;

public final class RxJava2CallAdapterFactory extends CallAdapter.Factory {
    private RxJava2CallAdapterFactory() {
    }

    public static RxJava2CallAdapterFactory create() {
        return new RxJava2CallAdapterFactory();
    }

    @Override
    public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
        if (getRawType(returnType) != Observable.class || !(returnType instanceof ParameterizedType)) {
            return null;
        }
        final Type responseType = getParameterUpperBound(0, (ParameterizedType) returnType);
        return new CallAdapter<Object, Observable<Object>>() {
            @Override
            public Type responseType() {
                return responseType;
            }

            /**
             * Each subscription runs a fresh copy of the call on the subscribing thread: a 2xx body
             * is emitted, then completion; a non-2xx answer or empty body fails with HttpException;
             * disposing cancels the request.
             */
            @Override
            public Observable<Object> adapt(final Call<Object> call) {
                return Observable.create(new ObservableOnSubscribe<Object>() {
                    @Override
                    public void subscribe(ObservableEmitter<Object> emitter) {
                        final Call<Object> copy = call.clone();
                        emitter.setCancellable(new Cancellable() {
                            @Override
                            public void cancel() {
                                copy.cancel();
                            }
                        });
                        SsResponse<Object> response = copy.execute();
                        if (response.isSuccessful() && response.body() != null) {
                            emitter.onNext(response.body());
                            emitter.onComplete();
                        } else {
                            emitter.tryOnError(new HttpException(response));
                        }
                    }
                });
            }
        };
    }
}
