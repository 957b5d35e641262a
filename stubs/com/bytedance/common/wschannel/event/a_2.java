// Stands in for the web-socket channel's connection event: the channel id (a) and its new state (b).
package com.bytedance.common.wschannel.event;

public final class a_2 {
    public final int a;
    public final ConnectionState b;

    public a_2(int channelId, ConnectionState state) {
        this.a = channelId;
        this.b = state;
    }

    @Override
    public String toString() {
        return "ConnectionEvent{channelId=" + a + ", state=" + b + "}";
    }
}
