package com.bd.ad.v.game.center.community.bean.home;

/**
 * A loaded result for the UI: whether the request succeeded, whether it was a refresh (first page)
 * and the data.
 */
public class ResponseWrapper<T> {
    private final boolean success;
    private final boolean refresh;
    private final T data;

    public ResponseWrapper(boolean success, boolean refresh, T data) {
        this.success = success;
        this.refresh = refresh;
        this.data = data;
    }

    public boolean isSuccess() {
        return success;
    }

    public boolean isRefresh() {
        return refresh;
    }

    public T getData() {
        return data;
    }
}
