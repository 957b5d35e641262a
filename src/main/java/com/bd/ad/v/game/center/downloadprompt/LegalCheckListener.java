package com.bd.ad.v.game.center.downloadprompt;

/***
 * 合规检测回调
 */
public interface LegalCheckListener {
    /***
     * 通过
     */
    void onPass();

    /***
     * 拒绝
     */
    void onDenied();
}
