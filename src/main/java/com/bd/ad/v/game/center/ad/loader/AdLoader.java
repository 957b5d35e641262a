package com.bd.ad.v.game.center.ad.loader;

import androidx.appcompat.app.AppCompatActivity;

import com.bd.ad.mira.ad.model.GameAdInfo;

public interface AdLoader {
    /**
     *  @param context Activity
     *  @param adType 广告类型
     *  @param adUnitId 厂商ID
     *  @param mirrorAdId 镜像广告 id
     *  @param adInfo 游戏广告请求信息
     *  @param loadCallback  广告加载回调
     */
    void loadAd(AppCompatActivity context, int adType, String adUnitId, String mirrorAdId, GameAdInfo adInfo,
                AdLoadCallback loadCallback);

    /**
     * In IaaAdLoader this drops the callback and ad references so late load events deliver
     * nothing.
     */
    public void reset();
}
