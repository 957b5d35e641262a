// Stand-in for the game SDK's cross-process command: a request and its response as JSON text.
package com.ss.union.game.sdk.vcenter.model.cmd;

import java.util.UUID;
import org.json.JSONException;
import org.json.JSONObject;

public class UniversalCmd {
    public static class Request {
        public final String requestId;
        public final int invokeType;
        public final JSONObject params;

        Request(String requestId, int invokeType, JSONObject params) {
            this.requestId = requestId;
            this.invokeType = invokeType;
            this.params = params;
        }

        public String toJson() {
            JSONObject o = new JSONObject();
            try {
                o.put("request_id", requestId);
                o.put("invoke_type", invokeType);
                o.put("params", params == null ? new JSONObject() : params);
            } catch (JSONException ignored) {
                // Keys are plain strings; nothing is left out.
            }
            return o.toString();
        }

        public static class RequestBuilder {
            private int invokeType;
            private JSONObject params;

            public RequestBuilder setInvokeType(int type) { invokeType = type; return this; }

            public RequestBuilder setParams(JSONObject p) { params = p; return this; }

            public Request build() { return new Request(UUID.randomUUID().toString(), invokeType, params); }
        }
    }

    public static class Response {
        public final String requestId;
        public final int code;
        public final String message;
        public final String data;

        public Response(String requestId, int code, String message, String data) {
            this.requestId = requestId;
            this.code = code;
            this.message = message;
            this.data = data;
        }

        public boolean isSuccess() { return code == Result.SUCCESS.code; }

        public static Response fromJson(String json) throws JSONException {
            JSONObject o = new JSONObject(json);
            return new Response(o.optString("request_id"), o.optInt("code"), o.optString("message"), o.optString("data"));
        }
    }

    public enum Result {
        SUCCESS(0), IPC_ERROR(-1001), IPC_BINDER_NULL(-1002);

        public final int code;

        Result(int code) { this.code = code; }

        public Outcome withMessage(String message) { return new Outcome(this, message); }

        public Response toResponse(Request request) { return withMessage(name()).toResponse(request); }
    }

    /** A result with its message. */
    public static class Outcome {
        private final Result result;
        private final String message;

        Outcome(Result result, String message) {
            this.result = result;
            this.message = message;
        }

        public Response toResponse(Request request) {
            return new Response(request == null ? null : request.requestId, result.code, message, null);
        }
    }
}
