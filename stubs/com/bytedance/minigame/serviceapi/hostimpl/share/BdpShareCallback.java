// Stand-in for the mini-game host's share result callback.
package com.bytedance.minigame.serviceapi.hostimpl.share;

public interface BdpShareCallback {
    void onSuccess(String channel);
    void onFail(String message);
}
