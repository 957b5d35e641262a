/*
 * Holds a min/max ratio pair read from settings and uses it to raise a ratio to a floor computed
 * per task. The static initializer registers onSettingsUpdate with the settings library, which
 * refreshes maxRatio and minRatio from a JSON object. adjustRatio reads both bounds and records
 * the last floor it applied in lastRatio. Later calls with a negative taskId or a NaN ratio fall
 * back to that stored floor.
 */
package com.bd.ad.v.game.center.download;

import com.bd.ad.v.game.center.settings.ISetting;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import org.json.JSONObject;

public class DownloadRatioConfig {
    public static ChangeQuickRedirect quickRedirect;
    /**
     * Shared by all tasks; it starts at 0 and holds the most recent floor adjustRatio applied.
     */
    private static float lastRatio;
    private static volatile int maxRatio = 0;
    private static volatile int minRatio = 0;

    static {
        com.bytedance.news.common.settings.f.a(settings -> onSettingsUpdate(settings), false);
    }

    /**
     * A key missing from the JSON object reads as 0 through optInt, which makes isConfigured
     * return false.
     */
    private static void onSettingsUpdate(com.bytedance.news.common.settings.api.e settings) {
        JSONObject fakeV2Ab;
        if (!PatchProxy.proxy(new Object[]{settings}, null, quickRedirect, true, 16538).isSupported
                && (fakeV2Ab = com.bytedance.news.common.settings.f.a(ISetting.class).getFakeV2Ab()) != null) {
            maxRatio = fakeV2Ab.optInt("max");
            minRatio = fakeV2Ab.optInt("min");
        }
    }

    /**
     * Both bounds must be positive, so the zero defaults count as unconfigured until settings
     * arrive.
     */
    public static boolean isConfigured() {
        if (maxRatio > 0 && minRatio > 0) {
            return true;
        }
        return false;
    }

    /**
     * taskId must not be null, because unboxing it throws. A ratio above maxRatio is returned
     * unchanged. A negative taskId or a NaN ratio returns the larger of the ratio (NaN treated
     * as 0) and lastRatio.
     */
    public static float adjustRatio(Long taskId, float ratio) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{taskId, new Float(ratio)}, null, quickRedirect, true, 16537);
        if (proxy.isSupported) {
            return ((Float) proxy.result).floatValue();
        }
        if (ratio > maxRatio) {
            return ratio;
        }
        if (taskId < 0 || Float.isNaN(ratio)) {
            if (Float.isNaN(ratio)) {
                ratio = 0.0f;
            }
            return Math.max(ratio, lastRatio);
        }
        // 由 taskId 算出的起始比例，低于它时抬高到该值并记住
        float startRatio = (maxRatio - minRatio) * (taskId % 100L) * 0.01f + minRatio;
        if (ratio >= startRatio) {
            return ratio;
        } else {
            lastRatio = startRatio;
            return startRatio;
        }
    }
}
