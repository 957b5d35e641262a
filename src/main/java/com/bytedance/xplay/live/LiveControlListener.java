package com.bytedance.xplay.live;

import com.bytedance.xplay.common.model.CoreInfo;

/** Told whether an audience member's control request was agreed, rejected or lost. */
public interface LiveControlListener {
    void onError(int code, String message);

    void onControlAgreed(ControlInfo controlInfo, CoreInfo coreInfo);

    void onControlRejected(ControlInfo controlInfo);

    void onControlLost(ControlInfo controlInfo);
}
