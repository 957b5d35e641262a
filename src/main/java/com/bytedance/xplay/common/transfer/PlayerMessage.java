/*
 * One message in either direction of the game transfer, with an immutable id, time, sender and
 * payload. A result callback can be attached after creation and read back later.
 */
package com.bytedance.xplay.common.transfer;

import java.util.UUID;

/**
 * A message sent to or received from the cloud game, with its id, time, sender and payload.
 */
public class PlayerMessage implements TransferMessage {
    private final String messageId;
    private final long time;
    private final String from;
    private final String payload;
    /**
     * The only mutable field, which stays null until setCallback is called.
     */
    private Transfer.XplayResultCallback callback;

    private PlayerMessage(String messageId, long time, String from, String payload) {
        this.messageId = messageId;
        this.time = time;
        this.from = from;
        this.payload = payload;
    }

    /** An outgoing message with a new random id. */
    public static PlayerMessage create(String payload) {
        // An outgoing message gets a random UUID string as its id, the current wall-clock time in
        // milliseconds and a null sender.
        return new PlayerMessage(UUID.randomUUID().toString(), System.currentTimeMillis(), null, payload);
    }

    /**
     * Takes every field as given, without checks, and generates no id or time here.
     */
    public static PlayerMessage create(String messageId, long time, String from, String payload) {
        return new PlayerMessage(messageId, time, from, payload);
    }

    @Override
    public String getMessageId() {
        return messageId;
    }

    public long getTime() {
        return time;
    }

    public String getFrom() {
        return from;
    }

    public String getPayload() {
        return payload;
    }

    public Transfer.XplayResultCallback getCallback() {
        return callback;
    }

    public void setCallback(Transfer.XplayResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public String toString() {
        return "PlayerMessage{id=" + messageId + ", time=" + time + ", from=" + from + ", payload=" + payload + "}";
    }
}
