// Stand-in for the mini-game host's short-video callback RequestAuthCodeListener.
package com.bytedance.minigame.serviceapi.hostimpl.aweme;

public interface RequestAuthCodeListener {
    void onError(String message);
}
