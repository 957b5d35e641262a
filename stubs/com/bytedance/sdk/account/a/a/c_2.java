// Stand-in for the account SDK's logout response.
package com.bytedance.sdk.account.a.a;

public class c_2 extends b_2 {
    public c_2(boolean success, int errorCode, String errorMessage) {
        super(success, errorCode, errorMessage);
    }
}
