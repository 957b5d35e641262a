package com.bytedance.xplay.common.transfer;

/**
 * Sends text messages to the cloud game and receives its messages.
 */
public interface Transfer {
    TransferMessage send(String message);

    TransferMessage send(String message, XplayResultCallback callback);

    interface XplayResultCallback {
        void onResult(boolean success, String messageId);
    }

    interface MessageListener {
        void onMessage(PlayerMessage message);
    }
}
