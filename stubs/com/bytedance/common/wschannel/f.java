// Stands in for the web-socket channel's channel handle: close (a), is connected (b), send (a with a message).
package com.bytedance.common.wschannel;

import com.bytedance.common.wschannel.model.WsChannelMsg;

public interface f {
    /** Closes the connection; no event is reported after this. */
    void a();

    boolean b();

    /** Sends msg and reports the outcome to callback on the main thread. */
    void a(WsChannelMsg msg, d callback);
}
