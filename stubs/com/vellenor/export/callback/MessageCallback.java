// Stand-in for the virtual engine's message callback; true when the message was handled.
package com.vellenor.export.callback;

import android.os.Message;

public interface MessageCallback {
    boolean a(Message message);
}
