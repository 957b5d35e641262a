// Stand-in for the authorize framework's error: the platform's code and message.
package com.bytedance.sdk.account.platform.base;

public class AuthorizeErrorResponse {
    public String platformErrorCode;
    public String platformErrorMsg;

    public AuthorizeErrorResponse(String code, String message) {
        this.platformErrorCode = code;
        this.platformErrorMsg = message;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "{code=" + platformErrorCode + ", msg=" + platformErrorMsg + "}";
    }
}
