package com.bd.ad.v.game.center.func.pluginslim.callback;

/**
 * A single outcome callback; the message goes with both success and failure.
 */
public interface ResultCallback {

    /**
     * 结果回调
     * @param success 完成状态，成功|失败
     * @param message 结果消息
     */
    void onResult(boolean success, String message);
}
