/*
 * Component factory that answers every create call with a new PluginManagerImpl, unless PatchProxy
 * supplies the result.
 */
package com.bd.ad.v.game.center.logic.plugin2;

import com.bd.ad.v.game.center.logic.registry.Component;
import com.bd.ad.v.game.center.logic.registry.ComponentFactory;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

/**
 * 游戏插件组件的工厂类
 */
public class PluginFactory implements ComponentFactory {
    public static ChangeQuickRedirect redirect;

    @Override
    public Component create(Class<? extends Component> cls) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{cls}, this, redirect, false, 25699);
        // The requested class is not looked at, and each call builds a fresh instance, so repeated
        // calls return distinct managers.
        return proxy.isSupported ? (Component) proxy.result : new PluginManagerImpl();
    }
}
