// Stand-in for the account SDK's response that carries a typed payload.
package com.bytedance.sdk.account.a.a;

public class d<T> extends b_2 {
    public T j;

    public d(boolean success, int errorCode, String errorMessage, T payload) {
        super(success, errorCode, errorMessage);
        this.j = payload;
    }
}
