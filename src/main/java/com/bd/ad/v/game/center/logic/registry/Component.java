package com.bd.ad.v.game.center.logic.registry;

/**
 * 组件
 */
public interface Component {
    /**
     * BaseComponent calls this from its constructor, before subclass fields are set.
     */
    void start();
}
