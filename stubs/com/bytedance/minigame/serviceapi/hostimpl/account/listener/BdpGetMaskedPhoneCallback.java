// Stand-in for the mini-game host's masked-phone callback.
package com.bytedance.minigame.serviceapi.hostimpl.account.listener;

public interface BdpGetMaskedPhoneCallback {
    void onSuccess(String maskedPhone);
    void onFail(String message);
}
