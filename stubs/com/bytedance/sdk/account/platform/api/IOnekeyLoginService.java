// Stand-in for the one-key login service: carrier, masked phone number and carrier token.
package com.bytedance.sdk.account.platform.api;

import com.bytedance.sdk.account.platform.base.AuthorizeCallback;

public interface IOnekeyLoginService {
    String getCarrier();

    void getPhoneInfo(String action, AuthorizeCallback callback);

    void getPhoneInfo(AuthorizeCallback callback);

    void getAuthToken(AuthorizeCallback callback);
}
