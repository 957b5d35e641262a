// Stand-in for the mini-game host's short-video callback JoinChatGroupCallback.
package com.bytedance.minigame.serviceapi.hostimpl.aweme;

public interface JoinChatGroupCallback {
    void onError(String message);
}
