// Stand-in for the mini-game host's short-video callback FollowDesignateAwemeUserCallback.
package com.bytedance.minigame.serviceapi.hostimpl.aweme;

public interface FollowDesignateAwemeUserCallback {
    void onError(String message);
}
