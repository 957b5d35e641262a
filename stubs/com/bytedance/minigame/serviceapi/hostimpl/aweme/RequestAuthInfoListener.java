// Stand-in for the mini-game host's short-video callback RequestAuthInfoListener.
package com.bytedance.minigame.serviceapi.hostimpl.aweme;

public interface RequestAuthInfoListener {
    void onError(String message);
}
