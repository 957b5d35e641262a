package com.bytedance.xplay.common.api;

/** Told whether a core SDK started. */
public interface InitCallBack {
    void success();

    void fail(int code, String message);
}
