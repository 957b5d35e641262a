// Stand-in for the APM SDK's start config and its builder.
package com.bytedance.apm.config;

import com.bytedance.apm.core.b_2;
import com.bytedance.memory.MemoryWidget;
import com.monitor.cloudmessage.CloudMessageWidget;

import java.util.ArrayList;
import java.util.List;

/**
 * Builder fields start at Java defaults: 0 for aid and blockThresholdMs, false for each switch,
 * and null for the strings. The widgets list collects MemoryWidget and CloudMessageWidget in call
 * order. The built config shares the builder's widgets list, so widgets added after build() also
 * show up in configs already built.
 */
public class ApmStartConfig {
    public interface MemoryReachTopListener {
        void onReachTop(String event);
    }

    public final int aid;
    public final String appVersion;
    public final String channel;
    public final String deviceId;
    public final String updateVersionCode;
    public final b_2 dynamicParams;
    public final MemoryReachTopListener memoryReachTop;
    public final boolean batteryDetect;
    public final boolean blockDetect;
    public final boolean seriousBlockDetect;
    public final long blockThresholdMs;
    public final List<Object> widgets;

    ApmStartConfig(Builder b) {
        aid = b.aid;
        appVersion = b.appVersion;
        channel = b.channel;
        deviceId = b.deviceId;
        updateVersionCode = b.updateVersionCode;
        dynamicParams = b.dynamicParams;
        memoryReachTop = b.memoryReachTop;
        batteryDetect = b.batteryDetect;
        blockDetect = b.blockDetect;
        seriousBlockDetect = b.seriousBlockDetect;
        blockThresholdMs = b.blockThresholdMs;
        widgets = b.widgets;
    }

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {
        int aid;
        String appVersion;
        String channel;
        String deviceId;
        String updateVersionCode;
        b_2 dynamicParams;
        MemoryReachTopListener memoryReachTop;
        boolean batteryDetect;
        boolean blockDetect;
        boolean seriousBlockDetect;
        long blockThresholdMs;
        final List<Object> widgets = new ArrayList<>();

        public Builder aid(int aid) {
            this.aid = aid;
            return this;
        }

        public Builder appVersion(String appVersion) {
            this.appVersion = appVersion;
            return this;
        }

        public Builder channel(String channel) {
            this.channel = channel;
            return this;
        }

        public Builder deviceId(String deviceId) {
            this.deviceId = deviceId;
            return this;
        }

        public Builder updateVersionCode(String updateVersionCode) {
            this.updateVersionCode = updateVersionCode;
            return this;
        }

        public Builder dynamicParams(b_2 params) {
            this.dynamicParams = params;
            return this;
        }

        public Builder memoryReachTop(MemoryReachTopListener listener) {
            this.memoryReachTop = listener;
            return this;
        }

        public Builder batteryDetect(boolean enable) {
            this.batteryDetect = enable;
            return this;
        }

        public Builder blockDetect(boolean enable) {
            this.blockDetect = enable;
            return this;
        }

        public Builder seriousBlockDetect(boolean enable) {
            this.seriousBlockDetect = enable;
            return this;
        }

        public Builder blockThresholdMs(long ms) {
            this.blockThresholdMs = ms;
            return this;
        }

        public Builder widget(MemoryWidget widget) {
            widgets.add(widget);
            return this;
        }

        public Builder widget(CloudMessageWidget widget) {
            widgets.add(widget);
            return this;
        }

        public ApmStartConfig build() {
            return new ApmStartConfig(this);
        }
    }
}
