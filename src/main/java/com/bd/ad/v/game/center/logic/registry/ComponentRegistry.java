/*
 * Maps component classes to factories and to lazily built, cached instances. registerIfAbsent
 * keeps the first factory given for a class. resolve returns the cached instance, or on the first
 * request asks that factory to create one and caches it.
 */
package com.bd.ad.v.game.center.logic.registry;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 组件注册器
 */
public class ComponentRegistry {
    public static ChangeQuickRedirect quickRedirect;
    private final Map<Class<? extends Component>, ComponentFactory> factories;
    private final Map<Class<? extends Component>, Component> instances;

    /**
     * 创建组件注册器
     */
    public ComponentRegistry() {
        factories = new ConcurrentHashMap<>();
        instances = new ConcurrentHashMap<>();
    }

    /**
     * 注册组件
     *
     * @param klass   组件class
     * @param factory 创建组件的方法
     * @return 是否注册成功
     */
    public boolean registerIfAbsent(Class<? extends Component> klass, ComponentFactory factory) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{klass, factory}, this, quickRedirect, false, 25671);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        synchronized (factories) {
            // The check and the put happen under one lock, so two callers registering the same
            // class can't both succeed; the second gets false.
            if (factories.get(klass) == null) {
                factories.put(klass, factory);
                return true;
            }
        }
        return false;
    }

    /**
     * 解析组件
     *
     * @param klass 组件class
     * @param <T>   组件类型
     * @return 组件|null
     */
    @SuppressWarnings("unchecked")
    public <T extends Component> T resolve(Class<? extends Component> klass) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{klass}, this, quickRedirect, false, 25670);
        if (result.isSupported) {
            return (T) result.result;
        }
        Component component = instances.get(klass);
        if (component == null) {
            synchronized (instances) {
                // Re-checked under the lock because another thread may have created the instance
                // while this one waited.
                component = instances.get(klass);
                if (component == null) {
                    // A factory must already be registered for klass before its first resolve.
                    component = factories.get(klass).create(klass);
                    // A null result is not cached, so the next resolve asks the factory again.
                    if (component != null) {
                        instances.put(klass, component);
                    }
                }
            }
        }
        return (T) component;
    }

}
