/*
 * Supplies the startup component: create ignores the requested class and returns a new
 * DefaultStartupManager on every call. The exception is when the hotfix PatchProxy reports the
 * call as supported; then its result is returned instead.
 */
package com.bd.ad.v.game.center.plugin.delay;

import com.bd.ad.v.game.center.logic.registry.Component;
import com.bd.ad.v.game.center.logic.registry.ComponentFactory;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

public class DefaultManagerFactory implements ComponentFactory {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public Component create(Class<? extends Component> cls) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{cls}, this, changeQuickRedirect, false, 29457);
        if (proxy.isSupported) {
            return (Component) proxy.result;
        }
        return new DefaultStartupManager();
    }
}
