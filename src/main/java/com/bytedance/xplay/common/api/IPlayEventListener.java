package com.bytedance.xplay.common.api;

import com.bytedance.xplay.common.model.XplayEvent;

/**
 * Receives the play events a cloud-game core reports.
 */
public interface IPlayEventListener {
    void onPlayEvent(XplayEvent event);
}
