// Stand-in for the account SDK's base response: success flag, error code and messages.
package com.bytedance.sdk.account.a.a;

public class b_2 {
    /** Success. */
    public boolean b;
    /** Error code. */
    public int d;
    /** Error name. */
    public String e;
    /** Error message. */
    public String f;
    /** Error description shown to the user. */
    public String g;
    /** Raw result text. */
    public String h;

    public b_2(boolean success, int errorCode, String errorMessage) {
        this.b = success;
        this.d = errorCode;
        this.f = errorMessage;
        this.g = errorMessage;
        this.e = success ? null : "error";
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "{success=" + b + ", error=" + d + ", msg=" + f + "}";
    }
}
