package com.bytedance.xplay.common.transfer;

/**
 * A message passed between the app and the cloud game, known by its id.
 */
public interface TransferMessage {
    String getMessageId();
}
