// Stand-in for the account SDK's typed result callback.
package com.bytedance.sdk.account.a.b;

public interface c<T> {
    void onSuccess(T response);

    void onError(T response, int errorCode);
}
