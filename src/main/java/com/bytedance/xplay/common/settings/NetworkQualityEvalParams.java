/*
 * Parses a JSON settings string once and exposes network quality thresholds, each read from its
 * own key with a fixed default. When the string is null or not valid JSON, the failure is printed,
 * settings stays null, and every getter returns its default. The two level getters return arrays
 * whose length follows the configured JSON array.
 */
package com.bytedance.xplay.common.settings;

import com.bytedance.xplay.common.report.LogUtil;

import java.util.Arrays;

import org.json.JSONArray;
import org.json.JSONObject;

public class NetworkQualityEvalParams {

    private static final int[] defaultRttLevels = {0, 20, 40, 80, 120};
    private static final float[] defaultVideoLossRateLevels = {0.0f, 0.01f, 0.05f, 0.1f, 0.2f};

    /**
     * Null when parsing failed; each getter tests it before reading.
     */
    private JSONObject settings;

    public NetworkQualityEvalParams(String settings) {
        try {
            LogUtil.info("NetworkQualityEvalParams", "settings: "+ settings);
            this.settings = new JSONObject(settings);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public int getBadStatisticDurationCount() {
        if (this.settings != null) {
            return this.settings.optInt("bad_statistic_duration_count", 3);
        }
        return 3;
    }

    public int getBadStatisticPushDurationCount() {
        if (this.settings != null) {
            return this.settings.optInt("bad_statistic_push_duration_count", 10);
        }
        return 10;
    }

    public int getStallCount() {
        if (this.settings != null) {
            return this.settings.optInt("stall_count", 0);
        }
        return 0;
    }

    /**
     * 视频丢包率阈值，默认是 15%
     */
    public float getVideoLossRate() {
        if (this.settings != null) {
            // optDouble falls back to the default when the key is missing or not numeric; the
            // float default widens to double and the cast brings it back to 0.15f.
            return (float) this.settings.optDouble("video_loss_rate", 0.15f);
        }
        return 0.15f;
    }

    public int[] getRttLevels() {
        if (this.settings != null) {
            JSONArray arr = this.settings.optJSONArray("rtt_level");
            // Starts as a copy of the defaults, which is kept only when rtt_level is absent or not
            // an array. A configured array replaces it completely: [10, 50] yields a two-element
            // result, and non-numeric entries become 0, so [0, "x"] gives {0, 0}.
            int[] levels = Arrays.copyOf(defaultRttLevels, defaultRttLevels.length);
            if (arr != null) {
                levels = new int[arr.length()];
                for (int i=0; i<arr.length(); i++) {
                    levels[i] = arr.optInt(i);
                }
            }
            return levels;
        }
        // Here the shared static array itself is returned, not a copy.
        return defaultRttLevels;
    }

    public float[] getVideoLossRateLevels() {
        if (this.settings != null) {
            JSONArray arr = this.settings.optJSONArray("video_loss_rate_level");
            float[] levels = Arrays.copyOf(defaultVideoLossRateLevels, defaultVideoLossRateLevels.length);
            if (arr != null) {
                levels = new float[arr.length()];
                for (int i=0; i<arr.length(); i++) {
                    // optDouble without a default gives NaN for entries that are missing or not
                    // numeric.
                    levels[i] = (float) arr.optDouble(i);
                }
            }
            return levels;
        }
        return defaultVideoLossRateLevels;
    }

    /**
     * 最小需求速率
     * 默认：2000
     */
    public int getMinimumRequiredBitrate() {
        if (this.settings != null) {
            return this.settings.optInt("minimum_required_birate", 2000);
        }
        return 2000;
    }

    /**
     * 最大 RTT
     */
    public int getMaximumRequiredRtt() {
        if (this.settings != null) {
            return this.settings.optInt("maximum_required_rtt", 120);
        }
        return 120;
    }

    public int getGreatStatisticDurationCount() {
        if (this.settings != null) {
            return this.settings.optInt("great_statistic_duration_count", 10);
        }
        return 10;
    }
}
