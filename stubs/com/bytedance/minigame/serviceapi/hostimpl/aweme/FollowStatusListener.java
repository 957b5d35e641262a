// Stand-in for the mini-game host's short-video callback FollowStatusListener.
package com.bytedance.minigame.serviceapi.hostimpl.aweme;

public interface FollowStatusListener {
    void onError(String message);
}
