// Stands in for the network library's RetrofitUtils: makes and caches the Retrofit instances over one OkHttp client.
package com.bytedance.ttnet.utils;

import com.bytedance.retrofit2.CallAdapter;
import com.bytedance.retrofit2.Converter;
import com.bytedance.retrofit2.Retrofit;
import com.bytedance.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import com.bytedance.retrofit2.intercept.Interceptor;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.OkHttpClient;

public final class RetrofitUtils {
    private static final List<Interceptor> sInterceptors = new CopyOnWriteArrayList<>();
    private static final Map<String, Retrofit> sSsRetrofits = new ConcurrentHashMap<>();
    private static volatile OkHttpClient sClient;

    private RetrofitUtils() {
    }

    private static OkHttpClient defaultClient() {
        if (sClient == null) {
            synchronized (RetrofitUtils.class) {
                if (sClient == null) {
                    sClient = new OkHttpClient();
                }
            }
        }
        return sClient;
    }

    /** Runs on every request of every Retrofit, made before or after, after its own interceptors. */
    public static void addInterceptor(Interceptor interceptor) {
        if (interceptor != null && !sInterceptors.contains(interceptor)) {
            sInterceptors.add(interceptor);
        }
    }

    /**
     * converterFactory and callAdapterFactory may be null; Observable returns and plain Calls are
     * always supported, and a null client means the shared one.
     */
    public static Retrofit createRetrofit(String baseUrl, List<Interceptor> interceptors, Converter.Factory converterFactory,
                                          CallAdapter.Factory callAdapterFactory, OkHttpClient client) {
        List<CallAdapter.Factory> adapters = new ArrayList<>();
        adapters.add(callAdapterFactory);
        adapters.add(RxJava2CallAdapterFactory.create());
        return new Retrofit(baseUrl, client != null ? client : defaultClient(), interceptors, sInterceptors,
                Collections.singletonList(converterFactory), adapters);
    }

    /** A Retrofit with only the built-in converters (String, TypedInput, JSON). */
    public static Retrofit createSsRetrofit(String baseUrl, List<Interceptor> interceptors, OkHttpClient client) {
        return createRetrofit(baseUrl, interceptors, null, null, client);
    }

    /** One shared plain Retrofit per base URL. */
    public static Retrofit getSsRetrofit(String baseUrl) {
        if (baseUrl == null) {
            throw new IllegalArgumentException("baseUrl is null");
        }
        Retrofit retrofit = sSsRetrofits.get(baseUrl);
        if (retrofit == null) {
            retrofit = createSsRetrofit(baseUrl, null, null);
            sSsRetrofits.put(baseUrl, retrofit);
        }
        return retrofit;
    }

    /** Returns null when baseUrl is not an http(s) URL. */
    public static <T> T createSsService(String baseUrl, Class<T> service) {
        try {
            return getSsRetrofit(baseUrl).create(service);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }
}
