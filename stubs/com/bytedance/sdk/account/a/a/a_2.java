// Stand-in for the account SDK's response callback.
package com.bytedance.sdk.account.a.a;

public interface a_2<T extends b_2> {
    void onResponse(T response);
}
