/*
 * Turns raw network measurements into user-facing quality signals using thresholds read from
 * settings once, at construction. updateFromVideoStats is called for each remote stats sample: it
 * grades the sample by loss rate and by RTT, keeps streak counters of stalled, lossy and great
 * samples, and decides whether to raise a toast or a push. reportNetworkDetection checks a probe
 * result against a minimum bitrate and a maximum RTT. Both hand their results to the dispatcher,
 * which delivers them to listeners on the main thread.
 */
package com.bytedance.cloudplay.engine;

import com.bytedance.xplay.common.XplayConstants;
import com.bytedance.xplay.common.report.LogUtil;
import com.bytedance.xplay.common.settings.NetworkQualityEvalParams;
import com.bytedance.xplay.common.settings.SettingsUtils;
import com.ss.bytertc.engine.handler.IRTCEngineEventHandler;

import java.util.Arrays;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 检测网络质量
 */
public class NetworkQualityMonitor {
    private int unusedCounter = 0;

    /**
     * Number of consecutive samples whose stall count exceeded the threshold; this field is
     * shadowed by a local of the same name inside updateFromVideoStats.
     */
    private int stallCount = 0;
    private int lossCount = 0;
    private int greatCount = 0;
    private EngineEventDispatcher dispatcher;
    /**
     * Read once in the constructor, so later changes to settings do not reach an existing monitor.
     */
    private NetworkQualityEvalParams settings;

    public NetworkQualityMonitor(EngineEventDispatcher dispatcher) {
        this.dispatcher = dispatcher;
        this.settings = SettingsUtils.getNetworkQualityEvalParams();
    }

    public void reportNetworkDetection(IRTCEngineEventHandler.NetworkDetectionLinkType type, int quality, int rtt, double lostRate, int bitrate, int jitter) {
        try {
            JSONObject result = new JSONObject();
            result.put("type", type);
            result.put("quality", quality);
            result.put("rtt", rtt);
            result.put("lost_rate", lostRate);
            result.put("bitrate", bitrate);
            result.put("jitter", jitter);
            int settingBitrate = settings.getMinimumRequiredBitrate();
            int settingRtt = settings.getMaximumRequiredRtt();
            result.put("settings_bitrate", settingBitrate);
            result.put("settings_rtt", settingRtt);
            // Playable only when bitrate is at least the minimum and RTT is strictly below the
            // maximum. With limits 2000 and 100, the pair 2500/80 passes, and 2500/100 fails.
            boolean canPlay = settingBitrate <= bitrate && settingRtt > rtt;
            result.put("can_play", canPlay);
            dispatcher.dispatch(listener -> listener.onNetworkDetection(result));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void updateFromVideoStats(IRTCEngineEventHandler.RemoteVideoStats videoStats) {

        int rtt = videoStats.rtt;
        int stallCount = videoStats.stallCount;
        float videoLossRate = videoStats.videoLossRate;

        if (LogUtil.DEBUG) {
            LogUtil.d("NetworkQualityMonitor", "rtt = " + rtt + ", videoLossRate = " + videoLossRate + ", stallCount = "+ stallCount);
        }

        // 1. 确定网络等级
        // 计算LossRate所属等级
        XplayConstants.NetworkQuality levelFromLossRate = qualityFromLoss(videoLossRate);
        // 计算RTT所属等级
        XplayConstants.NetworkQuality levelFromRtt = qualityFromRtt(rtt);
        // 取序号较大的等级
        XplayConstants.NetworkQuality quality = levelFromLossRate.ordinal() > levelFromRtt.ordinal() ? levelFromLossRate : levelFromRtt;

        // greatCount counts an unbroken run of GREAT samples; any other grade restarts it at zero.
        if (quality == XplayConstants.NetworkQuality.GREAT) {
            greatCount++;
        } else {
            greatCount = 0;
        }

        // 2. stall 计算
        if (stallCount > settings.getStallCount()) {
            // Uses this.stallCount because the local stallCount holds the current sample's raw
            // value.
            this.stallCount++;
        } else {
            this.stallCount = 0;
        }

        // A NaN loss rate counts as a lossy sample.
        if (videoLossRate > settings.getVideoLossRate() || Double.isNaN(videoLossRate)) {
            this.lossCount++;
        } else {
            this.lossCount = 0;
        }

        // 计数器触发
        int countOfBad = settings.getBadStatisticDurationCount();
        int countOfGreat = settings.getGreatStatisticDurationCount();
        int countOfPushBad = settings.getBadStatisticPushDurationCount();

        // Integer division greater than zero means the counter has reached countOfBad. With
        // countOfBad 3, counters of 3, 4, 5 and so on each raise a toast until the counter resets.
        boolean showBadToast = (this.stallCount > 0 && (this.stallCount / countOfBad) > 0) || (this.lossCount > 0 && (this.lossCount / countOfBad) > 0);
        // Fires only at the exact push count. The counters are then reset below, so a continuing
        // bad run pushes again only after another countOfPushBad samples. The toast flag was
        // already computed from the values before the reset.
        boolean showBadPush = (this.stallCount > 0 && (this.stallCount == countOfPushBad)) || (this.lossCount > 0 && (this.lossCount == countOfPushBad));
        boolean showGreatPush = (greatCount > 0 && (greatCount == countOfGreat));

        if (showBadPush) {
            this.stallCount = 0;
            this.lossCount = 0;
        }

        if (showGreatPush) {
            greatCount = 0;
        }

        if (LogUtil.DEBUG) {
            LogUtil.d("NetworkQualityMonitor", "countOfGreat = " +greatCount+", countOfStallDuration = " + this.stallCount +", countOfLossPackageDuration = " + this.lossCount +", networkLevel = " + quality +
                     ", showBadToast = " + showBadToast+ ", showBadPush = " + showBadPush + ", showGreatPush = " + showGreatPush);
        }

        // Runs after every sample, whatever the flags; needPush merges the bad and great pushes
        // into one flag.
        dispatcher.dispatch(listener -> listener.onNetworkQuality(quality, rtt, showBadPush || showGreatPush, showBadToast));
    }

    private XplayConstants.NetworkQuality qualityFromLoss(float videoLossRate) {
        float[] lossLevels = settings.getVideoLossRateLevels();
        // Sorted ascending so the scan finds the lowest threshold at or above the loss rate.
        Arrays.sort(lossLevels);
        int index = -1;
        for (int i = 0, levelsLength = lossLevels.length; i < levelsLength; i++) {
            float level = lossLevels[i];
            if (videoLossRate <= level) {
                // Maps a match at threshold i to grade i-1, with the first two thresholds both
                // giving grade 0. With levels 0.01, 0.05 and 0.1, a rate of 0.03 gives 0 and a
                // rate of 0.07 gives 1.
                index = Math.max(0, i - 1);
                break;
            }
        }
        // A rate above every threshold, or an index past the enum, falls back to the last grade.
        index = index == -1 || index >= XplayConstants.NetworkQuality.values().length ? XplayConstants.NetworkQuality.values().length -1: index;
        return XplayConstants.NetworkQuality.values()[index];
    }

    private XplayConstants.NetworkQuality qualityFromRtt(int rtt) {
        int[] levels = settings.getRttLevels();
        // RTT grading follows the same rule as loss: sort ascending, take the first threshold at
        // or above the RTT, and use grade i-1 with a floor of 0.
        Arrays.sort(levels);
        int index = -1;
        for (int i = 0, levelsLength = levels.length; i < levelsLength; i++) {
            int level = levels[i];
            if (rtt <= level) {
                index = Math.max(0, i - 1);
                break;
            }
        }
        // An RTT above all thresholds gets the last grade, the same as an index outside the enum
        // range.
        index = index == -1 || index >= XplayConstants.NetworkQuality.values().length? XplayConstants.NetworkQuality.values().length -1: index;
        return XplayConstants.NetworkQuality.values()[index];
    }

}
