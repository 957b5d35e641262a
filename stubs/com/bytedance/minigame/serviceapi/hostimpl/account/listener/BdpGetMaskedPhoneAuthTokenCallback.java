// Stand-in for the mini-game host's masked-phone token callback.
package com.bytedance.minigame.serviceapi.hostimpl.account.listener;

public interface BdpGetMaskedPhoneAuthTokenCallback {
    void onSuccess(String token);
    void onFail(String message);
}
