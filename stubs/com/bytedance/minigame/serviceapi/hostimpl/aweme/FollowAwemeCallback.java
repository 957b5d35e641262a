// Stand-in for the mini-game host's short-video callback FollowAwemeCallback.
package com.bytedance.minigame.serviceapi.hostimpl.aweme;

public interface FollowAwemeCallback {
    void onError(String message);
}
