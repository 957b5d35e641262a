// Stand-in for the authorize framework: holds the services its initers make, looked up by interface.
package com.bytedance.sdk.account.platform.base;

import android.content.Context;

import com.bytedance.sdk.account.platform.onekey.OnekeyLoginServiceIniter;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Initers fill one static map keyed by interface; getService gives null for an unregistered type.
 */
public final class AuthorizeFramework {
    private static final Map<Class<?>, Object> SERVICES = new ConcurrentHashMap<>();

    private AuthorizeFramework() {
    }

    public static void init(Context context, OnekeyLoginServiceIniter initer) {
        if (initer != null) {
            initer.register(context.getApplicationContext(), SERVICES);
        }
    }

    public static void init(Context context, OnekeyLoginServiceIniter[] initers) {
        for (OnekeyLoginServiceIniter initer : initers) {
            init(context, initer);
        }
    }

    public static <T> T getService(Class<T> type) {
        return type.cast(SERVICES.get(type));
    }
}
