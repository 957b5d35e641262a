package com.bd.ad.v.game.center.logic.registry;

/**
 * Makes the component registered for a class.
 */
public interface ComponentFactory {
    Component create(Class<? extends Component> klass);
}
