// Stand-in for the account SDK's session event listener.
package com.bytedance.sdk.account.a;

public interface b_2 {
    void onReceiveAccountEvent(a_2 event);
}
