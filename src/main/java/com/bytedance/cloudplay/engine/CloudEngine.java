package com.bytedance.cloudplay.engine;

/**
 * The cloud play audio/video engine.
 */
public interface CloudEngine {

    /** Gets the messages users send through the engine, on the main thread. */
    interface MessageCallback {
        void onMessage(String uid, String message);
    }
}
