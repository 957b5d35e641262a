// Stand-in for the mini-game host's login callback.
package com.bytedance.minigame.serviceapi.hostimpl.account.listener;

import com.bytedance.minigame.serviceapi.hostimpl.account.model.BdpUserInfo;

public interface BdpLoginCallback {
    void onSuccess(BdpUserInfo userInfo);
    void onFail(String state, String message);
}
