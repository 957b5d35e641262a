// Stand-in for the mini-game host's invite panel callback.
package com.bytedance.minigame.serviceapi.hostimpl.aweme;

public interface OnInvitePanelCallback {
    void onError(String message);
}
