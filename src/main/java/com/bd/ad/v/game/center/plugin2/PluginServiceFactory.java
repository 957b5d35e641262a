/*
 * Component factory that ignores the requested type. Unless PatchProxy supplies a result, it
 * returns a new PluginManagerImpl on each call, so every request gets its own instance with its
 * own network listener.
 */
package com.bd.ad.v.game.center.plugin2;

import com.bd.ad.v.game.center.logic.registry.Component;
import com.bd.ad.v.game.center.logic.registry.ComponentFactory;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

public class PluginServiceFactory implements ComponentFactory {
    public static ChangeQuickRedirect patchRedirect;

    @Override
    public Component create(Class<? extends Component> type) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{type}, this, PluginServiceFactory.patchRedirect, false, 29504);
        return proxy.isSupported ? (Component) proxy.result : new PluginManagerImpl();
    }
}
