package com.bytedance.xplay.common;

import com.bytedance.xplay.common.model.XplayEvent;

/**
 * Callback of one cloud play session: init result, play result, errors and play events.
 */
public interface PlayerCallback {
    void onInitSuccess();

    void onInitFail(int code, String message);

    void onPlaySuccess();

    /** @param error JSON with the error of the failed start */
    void onPlayFail(int code, String error);

    void onError(String errorCode, String message);

    void onPlayEvent(XplayEvent event);

    /** @param result switch result code; @param currentId id of the resolution now in use */
    void onSwitchResolution(int result, String currentId);
}
