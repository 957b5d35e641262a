// Stand-in for the mini-game host's short-video callback OnProfileCardOpenCallback.
package com.bytedance.minigame.serviceapi.hostimpl.aweme;

public interface OnProfileCardOpenCallback {
    void onError(String message);
}
