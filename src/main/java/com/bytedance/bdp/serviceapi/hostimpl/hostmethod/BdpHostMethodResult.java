package com.bytedance.bdp.serviceapi.hostimpl.hostmethod;

import org.json.JSONObject;

/**
 * Outcome of a host method call: success or failure, an error message and a JSON result.
 */
public class BdpHostMethodResult {
    private final boolean success;
    private final String errMsg;
    private final JSONObject result;

    private BdpHostMethodResult(boolean success, String errMsg, JSONObject result) {
        this.success = success;
        this.errMsg = errMsg;
        this.result = result;
    }

    public boolean isSuccess() {
        return success;
    }

    public String getErrMsg() {
        return errMsg;
    }

    public JSONObject getResult() {
        return result;
    }

    public static class Builder {
        private final boolean success;
        private final String errMsg;
        private final JSONObject result;

        private Builder(boolean success, String errMsg, JSONObject result) {
            this.success = success;
            this.errMsg = errMsg;
            this.result = result;
        }

        public static Builder createOk() {
            return new Builder(true, null, null);
        }

        public static Builder createOk(JSONObject result) {
            return new Builder(true, null, result);
        }

        public static Builder createFail(String errMsg) {
            return new Builder(false, errMsg, null);
        }

        public static Builder createFail(String errMsg, JSONObject result) {
            return new Builder(false, errMsg, result);
        }

        public BdpHostMethodResult build() {
            return new BdpHostMethodResult(success, errMsg, result);
        }
    }
}
