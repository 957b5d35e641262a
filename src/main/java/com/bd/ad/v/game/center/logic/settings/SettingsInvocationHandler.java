/*
 * Dynamic-proxy handler that forwards calls to a wrapped settings object and gates them by a
 * developer settings configuration. invoke picks a path from the target's type. IVSettings targets
 * go through invokeSettingMethod, IVLocalSettings targets go through invokeLocalSetting, and any
 * other target is logged and called directly. Both gated paths look up a DevSettingsConfigHelper
 * config keyed by the target's class name, with "$$Impl" removed, followed by the method name.
 * They return null instead of calling the target when that config is missing or fails its checks.
 * Until the helper reports it is loaded, calls reach the target unchecked.
 */
package com.bd.ad.v.game.center.logic.settings;

import com.bd.ad.v.game.center.base.log.VLog;
import com.bd.ad.game.center.common.settings.IVLocalSettings;
import com.bd.ad.game.center.common.settings.IVSettings;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.concurrent.ConcurrentHashMap;

public class SettingsInvocationHandler<T> implements InvocationHandler {
    public static ChangeQuickRedirect redirect;
    /**
     * The wrapped instance that runs every forwarded call; its runtime class also picks the
     * dispatch path and forms the config key.
     */
    private final T target;

    public SettingsInvocationHandler(T target) {
        this.target = target;
    }

    @Override // java.lang.reflect.InvocationHandler
    public Object invoke(Object proxyInstance, Method method, Object[] args) throws IllegalAccessException, InvocationTargetException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{proxyInstance, method, args}, this, redirect, false, 25787);
        if (proxy.isSupported) {
            return proxy.result;
        }
        // IVSettings is tested first, so a target implementing both interfaces takes the
        // remote-settings path.
        if (IVSettings.class.isAssignableFrom(this.target.getClass())) {
            return invokeSettingMethod(method, args);
        }
        if (IVLocalSettings.class.isAssignableFrom(this.target.getClass())) {
            return invokeLocalSetting(method);
        }
        VLog.i("DevSettingsConfigHelper", "其他 -> method:" + method.getName() + " 参数args:" + Arrays.toString(args));
        // A proxy call to a no-argument method passes null args, so an empty array is substituted
        // before reflection.
        return args == null ? method.invoke(this.target, new Object[0]) : method.invoke(this.target, args);
    }

    private Object invokeLocalSetting(Method method) throws IllegalAccessException, InvocationTargetException {
        DevSettingsConfigHelper.Config config;
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{method}, this, redirect, false, 25788);
        if (proxy.isSupported) {
            return proxy.result;
        }
        // Methods whose names start with "vid" skip the lookup and always reach the target, as do
        // all calls made before the config is loaded.
        if (DevSettingsConfigHelper.isLoaded() && !method.getName().startsWith("vid")) {
            ConcurrentHashMap map = DevSettingsConfigHelper.getLibraAbMap();
            String name = this.target.getClass().getName();
            // The class and method names are joined without a separator. For example, target class
            // a.b.FooSettings$$Impl with method getX gives the key "a.b.FooSettingsgetX".
            String replace = name.replace("$$Impl", "");
            if ((config = (DevSettingsConfigHelper.Config) map.get(replace + method.getName())) != null) {
                if (!DevSettingsConfigHelper.isValidConfig(config)) {
                    return null;
                }
            } else {
                DevSettingsConfigHelper.reportError(null, "类" + replace + "没有在配置文件中添加对应的配置");
                return null;
            }
        }
        // The target is invoked with no arguments, whatever the proxy call carried.
        return method.invoke(this.target, new Object[0]);
    }

    private Object invokeSettingMethod(Method method, Object[] args) throws IllegalAccessException, InvocationTargetException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{method, args}, this, redirect, false, 25786);
        if (proxy.isSupported) {
            return proxy.result;
        }
        // updateSettings always reaches the target with its own arguments and bypasses every
        // config check.
        if (method.getName().equals("updateSettings")) {
            return method.invoke(this.target, args);
        }
        if (DevSettingsConfigHelper.isLoaded()) {
            ConcurrentHashMap<String, DevSettingsConfigHelper.Config> configMap = DevSettingsConfigHelper.getConfigMap();
            String name = this.target.getClass().getName();
            String replace = name.replace("$$Impl", "");
            String key = replace + method.getName();
            DevSettingsConfigHelper.Config config = configMap.get(key);
            // only configs taken from the switch map also need the libra AB check
            boolean fromSwitchMap = true;
            if (config == null) {
                // The config map takes precedence over the switch map. A key found in the config
                // map gets only the local AB check below, while one found only in the switch map
                // must also pass the libra AB check.
                config = DevSettingsConfigHelper.getSwitchMap().get(key);
            } else {
                fromSwitchMap = false;
            }
            if (config == null) {
                DevSettingsConfigHelper.reportError(null, "类" + replace + "中的方法" + method.getName() + "没有在配置文件中添加对应的配置");
                return null;
            }
            if (fromSwitchMap && !DevSettingsConfigHelper.isValidLibraAb(config)) {
                return null;
            }
            if (!DevSettingsConfigHelper.isValidLocalAb(config)) {
                return null;
            }
        }
        // As on the local path, the target method is called with no arguments.
        return method.invoke(this.target, new Object[0]);
    }
}
