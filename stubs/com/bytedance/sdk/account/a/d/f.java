// Stand-in for the account SDK's visitor login response.
package com.bytedance.sdk.account.a.d;

import com.bytedance.sdk.account.a.a.b_2;
import com.bytedance.sdk.account.model.AccountUser;

public class f extends b_2 {
    public AccountUser j;

    public f(boolean success, int errorCode, String errorMessage, AccountUser user) {
        super(success, errorCode, errorMessage);
        this.j = user;
    }
}
