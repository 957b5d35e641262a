/*
 * ComponentFactory that answers every create call with a new DefaultComponentImpl, whatever class
 * is requested. The PatchProxy redirect is consulted first, and when it reports isSupported its
 * result is returned instead.
 */
package com.bd.ad.v.game.center.logic.creator;

import com.bd.ad.v.game.center.logic.registry.Component;
import com.bd.ad.v.game.center.logic.registry.ComponentFactory;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

/**
 * 组件创建者
 */
public final class ComponentCreator implements ComponentFactory {
    public static ChangeQuickRedirect quickRedirect;

    /**
     * 创建一个组件实例
     *
     * @param componentClass 组件Class
     * @return 组件
     */
    @Override
    public Component create(Class<? extends Component> componentClass) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{componentClass}, this, quickRedirect, false, 25656);
        if (result.isSupported) {
            return (Component) result.result;
        }
        // Nothing is cached here, so each call yields a distinct object.
        return new DefaultComponentImpl();
    }
}
