// Stand-in for the account SDK's third-party (auth code) login response.
package com.bytedance.sdk.account.a.a;

import com.bytedance.sdk.account.model.AccountUser;

public class e extends b_2 {
    public AccountUser j;
    /** Block token when the account is blocked. */
    public String o;

    public e(boolean success, int errorCode, String errorMessage, AccountUser user) {
        super(success, errorCode, errorMessage);
        this.j = user;
    }
}
