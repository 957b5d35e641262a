package com.bd.ad.v.game.center.base.event;

/**
 * Posted on the EventBus when the user moves to another page; source is the new page's name.
 */
public class AppSourceEvent {
    private final String source;

    public AppSourceEvent(String source) {
        this.source = source;
    }

    public String getSource() {
        return source;
    }
}
