/*
 * Adds a typed payload to the base response fields; success is still judged by the code alone, so
 * data can be null even when isSuccess is true.
 */
package com.bd.ad.v.game.center.base.http;

/**
 * An API response whose payload is in data.
 */
public class WrapperResponseModel<T> extends BaseResponseModel {
    private T data;

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "WrapperResponseModel{code=" + getCode() + ", message=" + getMessage() + ", data=" + data + "}";
    }
}
