package com.bytedance.ttgame.encoder.common;

/** Told the output file of a finished encode, or why it failed. */
public interface EncoderCallback {
    void onSuccess(String file);

    void onError(int error, String message);
}
