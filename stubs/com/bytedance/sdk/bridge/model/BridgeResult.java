// Stand-in for the bridge SDK's result: a code, a message and optional data.
package com.bytedance.sdk.bridge.model;

import org.json.JSONObject;

public final class BridgeResult {
    public static final int CODE_SUCCESS = 1;
    public static final int CODE_ERROR = 0;
    public static final int CODE_PARAMS_ERROR = -3;
    public static final int CODE_NO_PRIVILEGE = -1;

    public static final Companion Companion = new Companion();

    private final int code;
    private final String message;
    private final JSONObject data;

    private BridgeResult(int code, String message, JSONObject data) {
        this.code = code;
        this.message = message;
        this.data = data;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public JSONObject getData() {
        return data;
    }

    public static final class Companion {
        private Companion() {
        }

        public BridgeResult createSuccessResult(JSONObject data) {
            return new BridgeResult(CODE_SUCCESS, "success", data);
        }

        public BridgeResult createSuccessResult(JSONObject data, String message) {
            return new BridgeResult(CODE_SUCCESS, message, data);
        }

        public BridgeResult createErrorResult() {
            return new BridgeResult(CODE_ERROR, "error", null);
        }

        public BridgeResult createParamsErrorResult() {
            return new BridgeResult(CODE_PARAMS_ERROR, "params error", null);
        }

        public BridgeResult createParamsErrorResult(String message) {
            return new BridgeResult(CODE_PARAMS_ERROR, message, null);
        }

        public BridgeResult createNoPrivilegeResult() {
            return new BridgeResult(CODE_NO_PRIVILEGE, "no privilege", null);
        }
    }
}
