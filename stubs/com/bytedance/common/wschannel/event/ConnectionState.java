// Stands in for the web-socket channel's ConnectionState; declaration order matters to callers comparing states.
package com.bytedance.common.wschannel.event;

public enum ConnectionState {
    CONNECTING,
    CONNECTED,
    CONNECT_FAILED,
    CONNECT_CLOSED
}
