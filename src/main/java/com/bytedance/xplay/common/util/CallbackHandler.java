package com.bytedance.xplay.common.util;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * Main-thread handler that passes each message to its sender.
 */
public class CallbackHandler extends Handler {

    /** Gets the messages posted to a CallbackHandler. */
    public interface FloatBallEventSender {
        void handleMessage(Message msg);
    }

    private final FloatBallEventSender sender;

    public CallbackHandler(FloatBallEventSender sender) {
        super(Looper.getMainLooper());
        this.sender = sender;
    }

    @Override
    public void handleMessage(Message msg) {
        if (sender != null) {
            sender.handleMessage(msg);
        }
    }
}
