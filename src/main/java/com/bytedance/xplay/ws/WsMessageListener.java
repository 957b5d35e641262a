package com.bytedance.xplay.ws;

import com.bytedance.common.wschannel.event.ConnectionState;

import java.util.List;

/**
 * Told by WsChannelManager about the commands and acks of the events it subscribes to.
 */
public interface WsMessageListener {
    /** The event (router) names whose commands and acks this listener gets. */
    List<String> getEvents();

    /**
     * True when the listener sends the ack for a command itself; otherwise the manager acks it
     * before onReceiveCmd.
     */
    default boolean isManualAck(String inst) {
        return false;
    }

    void onReceiveCmd(WsChannelCmd cmd);

    void onReceiveAck(Ack ack);

    /** The new state first, the previous one second. */
    void onConnectionStateChanged(ConnectionState state, ConnectionState oldState);
}
