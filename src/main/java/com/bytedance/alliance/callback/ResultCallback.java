/*
 * Callback that reports an operation's outcome as a success flag and a message.
 */
package com.bytedance.alliance.callback;

public interface ResultCallback {

    void onResult(boolean success, String message);
}
