// Stand-in for the common utility library's HTTP error: a failed request with its status code.
package com.bytedance.common.utility;

public class CommonHttpException extends Exception {
    private final int responseCode;

    public CommonHttpException(int responseCode, String message) {
        super(message);
        this.responseCode = responseCode;
    }

    public int getResponseCode() {
        return responseCode;
    }
}
