// Stand-in for the mini-game host's logout callback.
package com.bytedance.minigame.serviceapi.hostimpl.account.listener;

public interface BdpLogoutCallback {
    void logout();
}
