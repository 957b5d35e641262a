// Stand-in for the one-key login error: which step failed, the account error and a cancel token.
package com.bytedance.sdk.account.platform.base;

public class OnekeyLoginErrorResponse extends AuthorizeErrorResponse {
    public static final int TYPE_PHONE_INFO = 1;
    public static final int TYPE_AUTH_TOKEN = 2;

    public final int errorType;
    public int error;
    public String mCancelToken;

    public OnekeyLoginErrorResponse(int errorType, String code, String message) {
        super(code, message);
        this.errorType = errorType;
    }
}
