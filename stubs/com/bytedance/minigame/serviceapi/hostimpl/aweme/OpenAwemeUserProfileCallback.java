// Stand-in for the mini-game host's short-video callback OpenAwemeUserProfileCallback.
package com.bytedance.minigame.serviceapi.hostimpl.aweme;

public interface OpenAwemeUserProfileCallback {
    void onError(String message);
}
