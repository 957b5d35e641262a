package com.bd.ad.v.game.center.logic.creator;

import com.bd.ad.v.game.center.logic.registry.Component;

/**
 * Component with no work of its own; it only remembers that it was started.
 */
public class DefaultComponentImpl implements Component {
    private volatile boolean started;

    @Override
    public void start() {
        started = true;
    }

    public boolean isStarted() {
        return started;
    }
}
