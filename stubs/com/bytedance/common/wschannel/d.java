// Stands in for the web-socket channel's send callback: whether one message went out.
package com.bytedance.common.wschannel;

import com.bytedance.common.wschannel.model.WsChannelMsg;

public interface d {
    void a(WsChannelMsg msg, boolean success);
}
