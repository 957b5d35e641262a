/*
 * Acts as a dynamic proxy handler around a target object so that one factory call can be answered
 * locally. When HomeAdManager reports hooking enabled and a method named "a" is called with type
 * 3, the handler returns the CsjAdActionBridge instance for the given Context. Every other call is
 * forwarded unchanged to the wrapped target, as is any call whose arguments fail to cast.
 */
package com.bd.ad.v.game.center.ad.hook.core;

import android.content.Context;

import com.bd.ad.game.center.ad.HomeAdManager;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class AdBridgeFactoryHandler implements InvocationHandler {
    private static void crashInDebug() {
    }

    public static void init(Context context) {
    }

    private static final String GLOBAL_INFO_CLASS_NAME = "com.bytedance.sdk.openadsdk.core.l";
    public static ChangeQuickRedirect changeQuickRedirect;

    private final Object target;


    public AdBridgeFactoryHandler(Object target) {
        this.target = target;
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) throws IllegalAccessException, InvocationTargetException {
        // When PatchProxy reports the call as supported, its result is returned and the body below
        // is skipped; every method in these files opens with this guard.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{proxy, method, args}, this, changeQuickRedirect, false, 4865);
        if (result.isSupported) {
            return result.result;
        }
        if (HomeAdManager.getInstance().isHookAdEnabled()) {
            try {
                if ("a".equals(method.getName())) {
                    int type = (int) args[0];
                    Context context = (Context) args[1];
                    if (type == 3) {
                        return CsjAdActionBridge.instance(context);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                crashInDebug();
            }
        }
        return method.invoke(target, args);
    }
}
