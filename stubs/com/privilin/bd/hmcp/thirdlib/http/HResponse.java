// Stand-in for the cloud-gaming SDK's HTTP response wrapper.
package com.privilin.bd.hmcp.thirdlib.http;

public class HResponse<T> {
    private final Object raw;

    public HResponse(Object raw) { this.raw = raw; }

    public Object getRaw() { return raw; }

    public abstract static class Callback<T> {
        public abstract void onSuccess(T data);
        public abstract void onFail(int code, String message);
    }
}
