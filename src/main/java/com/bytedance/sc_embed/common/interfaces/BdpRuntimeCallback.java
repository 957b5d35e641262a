package com.bytedance.sc_embed.common.interfaces;

/**
 * Told whether the mini game runtime plugin is loaded, with its version.
 */
public interface BdpRuntimeCallback {
    void onReady(int version);

    void onFail(String msg);
}
