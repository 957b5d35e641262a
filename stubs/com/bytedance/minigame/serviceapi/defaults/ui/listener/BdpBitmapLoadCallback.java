// Stand-in for the mini-game host's image load callback.
package com.bytedance.minigame.serviceapi.defaults.ui.listener;

public interface BdpBitmapLoadCallback {
    void onSuccess();
    void onFail(Exception e);
}
