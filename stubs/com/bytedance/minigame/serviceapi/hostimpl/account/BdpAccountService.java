// Stand-in for the mini-game host's account service, implemented by the app.
package com.bytedance.minigame.serviceapi.hostimpl.account;

import android.app.Activity;
import com.bytedance.minigame.serviceapi.hostimpl.account.listener.BdpBindPhoneNumberCallback;
import com.bytedance.minigame.serviceapi.hostimpl.account.listener.BdpGetMaskedPhoneAuthTokenCallback;
import com.bytedance.minigame.serviceapi.hostimpl.account.listener.BdpGetMaskedPhoneCallback;
import com.bytedance.minigame.serviceapi.hostimpl.account.listener.BdpLoginCallback;
import com.bytedance.minigame.serviceapi.hostimpl.account.listener.BdpLogoutCallback;
import com.bytedance.minigame.serviceapi.hostimpl.account.model.BdpUserInfo;
import java.util.HashMap;

public interface BdpAccountService {
    BdpUserInfo getUserInfo();
    String getLoginCookie();
    void getMaskedPhone(BdpGetMaskedPhoneCallback callback);
    void getMaskedPhoneAuthToken(BdpGetMaskedPhoneAuthTokenCallback callback);
    String getCurrentCarrier();
    boolean bindPhoneNumber(Activity activity, BdpBindPhoneNumberCallback callback);
    boolean login(Activity activity, HashMap<String, Object> ext, BdpLoginCallback callback);
    void registerLogoutListener(BdpLogoutCallback callback);
    void unRegisterLogoutListener(BdpLogoutCallback callback);
}
