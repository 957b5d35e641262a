package com.bytedance.xplay.common.util;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * Handler that passes each message to a callback on the looper it was made with.
 */
public class MainThreadHandler extends Handler {

    /** Gets the messages of a MainThreadHandler. */
    public interface MessageCallback {
        void handleMessage(Message msg);
    }

    private final MessageCallback callback;

    public MainThreadHandler(Looper looper, MessageCallback callback) {
        super(looper);
        this.callback = callback;
    }

    @Override
    public void handleMessage(Message msg) {
        if (callback != null) {
            callback.handleMessage(msg);
        }
    }
}
