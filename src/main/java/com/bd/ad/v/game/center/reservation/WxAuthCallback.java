package com.bd.ad.v.game.center.reservation;

/**
 * 微信授权回调
 */
public interface WxAuthCallback {
    /**
     * 授权成功
     * @param code 微信授权返回的 code
     */
    void onSuccess(String code);

    /**
     * @param code 错误码，101：微信未安装    其他：授权失败
     * @param msg code 对应的描述文案
     */
    void onFail(int code, String msg);
}
