// Stand-in for the mini-game host's share dialog callback.
package com.bytedance.minigame.serviceapi.hostimpl.share;

public interface BdpShareDialogCallback {
    void onItemClick(String channel);
}
