// Stand-in for the account SDK's one-key login result: the account the carrier token signed in.
package com.bytedance.sdk.account.a.d;

import com.bytedance.sdk.account.a.a.b_2;
import com.bytedance.sdk.account.model.AccountUser;

public class c_2 extends b_2 {
    public AccountUser r;

    public c_2(boolean success, int errorCode, String errorMessage, AccountUser user) {
        super(success, errorCode, errorMessage);
        this.r = user;
    }
}
