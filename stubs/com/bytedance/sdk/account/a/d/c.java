// Stand-in for the account SDK's account switch response.
package com.bytedance.sdk.account.a.d;

import com.bytedance.sdk.account.a.a.b_2;
import com.bytedance.sdk.account.model.AccountUser;

public class c extends b_2 {
    public AccountUser j;

    public c(boolean success, int errorCode, String errorMessage, AccountUser user) {
        super(success, errorCode, errorMessage);
        this.j = user;
    }
}
