// Stands in for the web-socket channel's app listener: receives connection events and messages on the main thread.
package com.bytedance.common.wschannel.app;

import com.bytedance.common.wschannel.event.a_2;
import com.bytedance.common.wschannel.model.WsChannelMsg;

import org.json.JSONObject;

public interface b_2 {
    /** connectJson holds "url", "state" and, on failure, "error". */
    void a(a_2 connectionEvent, JSONObject connectJson);

    void a(WsChannelMsg message);
}
