/*
 * Creates a component by calling the requested type's no-argument constructor through reflection.
 * If that throws any Exception, for example for an abstract type, it falls back to a new
 * StartupTaskManager.
 */
package com.bd.ad.v.game.center.task;

import com.bd.ad.v.game.center.logic.registry.Component;
import com.bd.ad.v.game.center.logic.registry.ComponentFactory;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

public class ReflectServiceFactory implements ComponentFactory {
    public static ChangeQuickRedirect patchRedirect;

    @Override
    public Component create(Class<? extends Component> type) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{type}, this, ReflectServiceFactory.patchRedirect, false, 29509);
        if (proxy.isSupported) {
            return (Component) proxy.result;
        }
        try {
            return type.newInstance();
        } catch (Exception e) {
            // The fallback ignores the requested type, so a caller asking for any other class
            // receives a StartupTaskManager.
            return new StartupTaskManager();
        }
    }
}
