// Stands in for the retrofit client's HttpException: raised by the RxJava adapter for a non-2xx answer.
package com.bytedance.retrofit2;

public class HttpException extends RuntimeException {
    private final transient SsResponse<?> response;

    public HttpException(SsResponse<?> response) {
        super("HTTP " + response.code() + " " + response.raw().getReason());
        this.response = response;
    }

    public int code() {
        return response.code();
    }

    public SsResponse<?> response() {
        return response;
    }
}
