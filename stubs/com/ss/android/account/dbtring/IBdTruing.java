// Stand-in for the account SDK's captcha hook: the app shows a verification dialog when asked.
package com.ss.android.account.dbtring;

import android.content.Context;

public interface IBdTruing {
    boolean init(Context context);

    void showVerifyDialog(int type, IAccountBdTuringCallback callback);

    interface IAccountBdTuringCallback {
        void onSuccess();

        void onFail();
    }
}
