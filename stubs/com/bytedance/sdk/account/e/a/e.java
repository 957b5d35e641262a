// Stand-in for the account SDK's SMS code result: status code, message and seconds before a resend.
package com.bytedance.sdk.account.e.a;

public class e {
    public int a;
    public String c;
    public int t;

    public e(int code, String message, int retryTime) {
        this.a = code;
        this.c = message;
        this.t = retryTime;
    }
}
