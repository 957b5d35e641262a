// Stand-in for the Douyin open SDK's base response: error code and message; 0 is success.
package com.bytedance.sdk.open.aweme.common.model;

public class BaseResp {
    public static final int OK = 0;
    public static final int ERROR_NOT_INSTALLED = -3;

    public int errorCode;
    public String errorMsg;

    public boolean isSuccess() {
        return errorCode == OK;
    }
}
