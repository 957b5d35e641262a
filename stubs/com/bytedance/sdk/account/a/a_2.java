// Stand-in for the account SDK's session event: its type (1 logout, 2 session expired).
package com.bytedance.sdk.account.a;

public class a_2 {
    public static final int TYPE_LOGOUT = 1;
    public static final int TYPE_EXPIRED = 2;

    public final int a;

    public a_2(int type) {
        this.a = type;
    }
}
