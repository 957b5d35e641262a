package com.bd.ad.v.game.center.message.core;

/**
 * Told by {@link MessageManager}, on the main thread, when a message is read or deleted and when the
 * unread counts change.
 */
public interface MessageEventListener {

    default void onMessageEvent(MessageEvent event) {
    }

    default void onMessageCountChanged(MessageEvent event) {
    }

    /** What happened: "read", "delete", "read_all" or "count", to which message and type. */
    class MessageEvent {
        public final String action;
        public final long messageId;
        public final String messageType;

        public MessageEvent(String action, long messageId, String messageType) {
            this.action = action;
            this.messageId = messageId;
            this.messageType = messageType;
        }
    }
}
