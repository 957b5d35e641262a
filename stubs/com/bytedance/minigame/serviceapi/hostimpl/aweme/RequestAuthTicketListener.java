// Stand-in for the mini-game host's short-video callback RequestAuthTicketListener.
package com.bytedance.minigame.serviceapi.hostimpl.aweme;

public interface RequestAuthTicketListener {
    void onError(String message);
}
