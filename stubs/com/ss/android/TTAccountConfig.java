// Stand-in for the account SDK's config: what the app tells the sign-in SDK about host, network and monitoring.
package com.ss.android;

import android.content.Context;

import com.ss.android.account.dbtring.IBdTruing;
import com.ss.android.account.sec.IAccountSec;

public interface TTAccountConfig {
    String host();

    boolean isLocalTest();

    boolean isSaveLoginInfo();

    Context getApplicationContext();

    com.bytedance.sdk.account.d_2 getNetwork();

    boolean isSupportMultiLogin();

    com.bytedance.sdk.account.utils.c_2 getMonitor();

    IBdTruing getIBdTruing();

    boolean isSecureCaptchaEnabled();

    IAccountSec getISec();
}
