package com.bd.ad.v.game.center.api.callback;

/**
 * 加载结果回调
 */
public interface LoadCallback {

    /**
     * 加载完成
     */
    void onComplete();

    /**
     * 加载失败
     *
     * @param errCode 错误码
     * @param msg     错误描述
     */
    void onError(int errCode, String msg);

}
