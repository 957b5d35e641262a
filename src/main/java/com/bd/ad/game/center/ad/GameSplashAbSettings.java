/*
 * Exposes two splash-ad experiment values read from the IAdSetting object that f.a returns: a
 * yes/no flag and a list of game names. Each call reads the value again, with no caching, and logs
 * it or turns it into a plain list before returning it.
 */
package com.bd.ad.game.center.ad;

import com.bd.ad.v.game.center.ad.settings.IAdSetting;
import com.bd.ad.v.game.center.base.log.VLog;
import com.bytedance.news.common.settings.f;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

/**
 * 开屏广告的AB配置管理类
 */
public class GameSplashAbSettings {
    /**
     * volatile makes the instance written inside the synchronized block visible to threads that
     * pass the first null check without taking the lock.
     */
    private static volatile GameSplashAbSettings instance;

    private GameSplashAbSettings() {
    }

    public static GameSplashAbSettings getInstance() {
        if (instance == null) {
            synchronized (GameSplashAbSettings.class) {
                if (instance == null) {
                    instance = new GameSplashAbSettings();
                }
            }
        }
        return instance;
    }

    public boolean isSplashAbEnabled() {
        boolean result = f.a(IAdSetting.class).getMmyIaaGameSplashAbResult();
        VLog.d("MmySdkAd-MmyIaaGameSettingsManager", "命中开屏实验ab，是否展示开屏广告：" + result);
        return result;
    }

    public List<String> getSplashAbGameList() {
        // Starts empty, so a null array or a read failure still yields a list rather than null.
        List<String> result = new ArrayList<>();
        JSONArray array = f.a(IAdSetting.class).getMmyIaaGameSplashAbGameList();
        if (array != null) {
            try {
                for (int i = 0; i < array.length(); i++) {
                    result.add(array.getString(i));
                }
            } catch (Exception e) {
                VLog.e("MmySdkAd-MmyIaaGameSettingsManager", e.getMessage());
            }
        }
        return result;
    }
}
