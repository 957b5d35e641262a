/*
 * Chooses the API base URL, builds one shared Retrofit for it, and hands out cached service
 * proxies through create. getUrl returns a non-empty debug URL first, otherwise the test or
 * release URL depending on isHostDebug. getsRetrofit lazily creates the Retrofit with JSON and
 * error converters and the interceptors from buildInterceptors. The debug and interceptor fields
 * must therefore be set before the first create or getsRetrofit call, because later changes do not
 * reach the existing instance.
 */
package com.bd.ad.v.game.center.base.http;

import android.text.TextUtils;

import com.bd.ad.v.game.center.base.http.converter.ErrorConverterFactory;
import com.bd.ad.v.game.center.base.http.converter.JsonConverterFactory;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.retrofit2.Retrofit;
import com.bytedance.retrofit2.intercept.Interceptor;
import com.bytedance.ttnet.utils.RetrofitUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

public class VHttpUtils {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final String RELEASE_HOST = "api.service.example";
    public static final String BOE_HOST = "test.service.example";
    public static final String RELEASE_ACCOUNT_HOST = "api.service.example";
    public static final String BOE_ACCOUNT_HOST = "test.service.example";

    public static final String RELEASE_URL = "https://" + RELEASE_HOST;
    public static final String BOE_URL = "https://" + BOE_HOST;
    public static final String RELEASE_ACCOUNT_URL = "https://" + RELEASE_ACCOUNT_HOST;
    public static final String BOE_ACCOUNT_URL = "https://" + BOE_ACCOUNT_HOST;
    /**
     * Computed once when the class loads, so it reflects the settings at that moment and does not
     * change when urlFromDebugSetting or isHostDebug change later.
     */
    public static String BASE_URL = getUrl() + "/vapp/";

    public static String urlFromDebugSetting = "";
    public static boolean isHostDebug = false;
    public static Interceptor netExceptionHandlerInterceptor = null;
    public static Interceptor aDDebugNetInterceptor = null;
    public static Interceptor commonHeaderInterceptor = null;

    private static volatile Retrofit sRetrofit;
    private static final ConcurrentHashMap<Class, Object> sArrayMap =
            new ConcurrentHashMap<>();

    public static String getOhayooDomain() {
        if (isHostDebug) {
            return BOE_HOST;
        } else {
            return RELEASE_HOST;
        }
    }

    /**
     * Example: with urlFromDebugSetting empty and isHostDebug true, this returns BOE_URL; any
     * non-empty debug URL wins even over isHostDebug.
     */
    public static String getUrl() {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 6909);
        if (patchProxyResult.isSupported) {
            return (String) patchProxyResult.result;
        }
        if (!TextUtils.isEmpty(urlFromDebugSetting)) {
            return urlFromDebugSetting;
        }
        if (isHostDebug) {
            return BOE_URL;
        } else {
            return RELEASE_URL;
        }
    }

    public static <T> T create(final Class<T> service) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{service}, null, changeQuickRedirect, true, 6906);
        if (patchProxyResult.isSupported) {
            return (T) patchProxyResult.result;
        }
        // One proxy per service class is kept for the life of the process, all from the same
        // Retrofit, so a service keeps the base URL that was in force when it was first created.
        if (sArrayMap.containsKey(service)) {
            return (T) sArrayMap.get(service);
        }
        T instance = getsRetrofit().create(service);
        sArrayMap.put(service, instance);
        return instance;
    }

    public static Retrofit getsRetrofit() {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 6908);
        if (patchProxyResult.isSupported) {
            return (Retrofit) patchProxyResult.result;
        }
        // Double-checked creation: the volatile field lets the unlocked check see a fully built
        // instance, and the second check inside the lock stops two threads from each building one.
        if (sRetrofit == null) {
            synchronized (VHttpUtils.class) {
                if (sRetrofit == null) {
                    // With release settings the base becomes RELEASE_URL followed by "/vapp/", and
                    // service paths are resolved against it.
                    String host = getUrl() + "/vapp/";
                    sRetrofit = RetrofitUtils.createRetrofit(host, buildInterceptors(), JsonConverterFactory.create(), ErrorConverterFactory.create(), null);
                }
            }
        }
        return sRetrofit;
    }

    private static List<Interceptor> buildInterceptors() {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 6907);
        if (patchProxyResult.isSupported) {
            return (List) patchProxyResult.result;
        }
        // Interceptors are added in this order: common headers if set, then logging, then the
        // exception handler if set; any that are unset are skipped.
        List<Interceptor> interceptors = new ArrayList<>();
        if (commonHeaderInterceptor != null) {
            interceptors.add(commonHeaderInterceptor);
        }
        interceptors.add(new LoggingInterceptor());
        if (netExceptionHandlerInterceptor != null) {
            interceptors.add(netExceptionHandlerInterceptor);
        }
        return interceptors;
    }
}
