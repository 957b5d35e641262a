package com.bd.ad.v.game.center.ad.loader;

import com.bd.ad.v.game.center.ad.contract.AdController;

/**
 * resultCode values sent by IaaAdLoader: 0 cached, 2 loaded, 3 failed, 4 Douyin substitute.
 */
public interface AdLoadCallback {
    /**
     * load callback
     *
     * @param controller 广告对象
     * @param resultCode load成功还是失败
     * @param errorCode  若load失败，错误码
     * @param errorMsg   若load失败，错误信息
     */
    void onLoadResult(AdController controller, int resultCode, int errorCode, String errorMsg);
}
