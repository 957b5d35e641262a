// Stand-in for the mini-game host's bind-phone callback.
package com.bytedance.minigame.serviceapi.hostimpl.account.listener;

public interface BdpBindPhoneNumberCallback {
    void onSuccess();
    void onFail();
}
