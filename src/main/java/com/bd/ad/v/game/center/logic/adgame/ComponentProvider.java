/*
 * Supplies components as a ComponentFactory. create ignores the requested class and returns a new
 * AdGameManager on each call. When the PatchProxy redirect reports isSupported, its result is
 * returned instead.
 */
package com.bd.ad.v.game.center.logic.adgame;

import com.bd.ad.v.game.center.logic.registry.Component;
import com.bd.ad.v.game.center.logic.registry.ComponentFactory;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

public class ComponentProvider implements ComponentFactory {
    public static ChangeQuickRedirect quickRedirect;

    @Override
    public Component create(Class<? extends Component> klass) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{klass}, this, quickRedirect, false, 25614);
        if (result.isSupported) {
            return (Component) result.result;
        }
        return new AdGameManager();
    }
}
