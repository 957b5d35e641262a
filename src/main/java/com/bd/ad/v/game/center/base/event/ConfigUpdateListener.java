/*
 * Abstract callback; subclasses implement onConfigUpdateProxy, and AppLogContextParams stores one.
 */
package com.bd.ad.v.game.center.base.event;

public abstract class ConfigUpdateListener {
    public abstract void onConfigUpdateProxy();
}
