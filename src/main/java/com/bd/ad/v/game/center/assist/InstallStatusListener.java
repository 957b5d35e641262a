package com.bd.ad.v.game.center.assist;

/**
 * 安装状态监听器
 */
public interface InstallStatusListener {
    /**
     * 安装成功
     */
    void onSucceed(String path);

    /**
     * 安装失败
     */
    void onFail(String path);
}
