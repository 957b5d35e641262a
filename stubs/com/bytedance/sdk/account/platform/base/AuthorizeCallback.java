// Stand-in for the authorize framework's result callback.
package com.bytedance.sdk.account.platform.base;

import android.os.Bundle;

public interface AuthorizeCallback {
    void onSuccess(Bundle result);

    void onError(AuthorizeErrorResponse error);
}
