// Stand-in for the account SDK's one-key login callback: turns the carrier token into an account.
package com.bytedance.sdk.account.platform;

import android.content.Context;
import android.os.Bundle;

import com.bytedance.sdk.account.platform.base.AuthorizeCallback;
import com.bytedance.sdk.account.platform.base.AuthorizeErrorResponse;
import com.bytedance.sdk.account.platform.base.OnekeyLoginErrorResponse;

public abstract class c_2 implements AuthorizeCallback {
    protected final Context context;

    public c_2(Context context) {
        this.context = context;
    }

    public abstract void a(com.bytedance.sdk.account.a.d.c_2 result);

    public abstract void a(AuthorizeErrorResponse error);

    /** No account server exists here, so no carrier token is exchanged for an account. */
    @Override
    public void onSuccess(Bundle result) {
        a(new OnekeyLoginErrorResponse(OnekeyLoginErrorResponse.TYPE_AUTH_TOKEN, "-2",
                "account service unavailable"));
    }

    @Override
    public void onError(AuthorizeErrorResponse error) {
        a(error);
    }
}
