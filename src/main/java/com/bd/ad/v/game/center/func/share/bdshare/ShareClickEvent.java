package com.bd.ad.v.game.center.func.share.bdshare;

/**
 * Posted on the EventBus when a share panel item is clicked; the channel is the item's kind.
 */
public class ShareClickEvent {
    private final Object channel;

    public ShareClickEvent(Object channel) {
        this.channel = channel;
    }

    public Object getChannel() {
        return channel;
    }

    public Object getChannelType() {
        return channel;
    }
}
