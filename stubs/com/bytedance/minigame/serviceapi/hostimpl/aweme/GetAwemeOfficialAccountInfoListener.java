// Stand-in for the mini-game host's short-video callback GetAwemeOfficialAccountInfoListener.
package com.bytedance.minigame.serviceapi.hostimpl.aweme;

public interface GetAwemeOfficialAccountInfoListener {
    void onError(String message);
}
