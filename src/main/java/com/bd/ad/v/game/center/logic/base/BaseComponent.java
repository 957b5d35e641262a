/*
 * Base Component that starts itself: its constructor calls start, which does nothing unless a
 * subclass overrides it.
 */
package com.bd.ad.v.game.center.logic.base;

import com.bd.ad.v.game.center.logic.registry.Component;

public class BaseComponent implements Component {
    /**
     * 创建组件，并开启
     */
    protected BaseComponent() {
        start();
    }

    /**
     * 开启组件
     */
    @Override
    public void start() {

    }
}
