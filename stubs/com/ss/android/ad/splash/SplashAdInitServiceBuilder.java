// Stand-in for the splash ad SDK's init settings: its executors, settings JSON and common request parameters.
package com.ss.android.ad.splash;

import com.ss.android.ad.splashapi.SplashAdListeners;

import org.json.JSONObject;

import java.util.concurrent.ExecutorService;

public class SplashAdInitServiceBuilder {
    /**
     * The four executors are only held here, and nothing in this stub runs work on them, whereas
     * the real SDK dispatches its background tasks to the executors it is given.
     */
    final ExecutorService scheduleExecutor;
    final ExecutorService networkExecutor;
    final ExecutorService trackExecutor;
    final ExecutorService taskExecutor;
    final boolean filePersistence;
    final JSONObject settings;
    final SplashAdListeners.CommonParamsCallBack commonParams;

    SplashAdInitServiceBuilder(Builder b) {
        scheduleExecutor = b.scheduleExecutor;
        networkExecutor = b.networkExecutor;
        trackExecutor = b.trackExecutor;
        taskExecutor = b.taskExecutor;
        filePersistence = b.filePersistence;
        settings = b.settings == null ? new JSONObject() : b.settings;
        commonParams = b.commonParams;
    }

    public static class Builder {
        private ExecutorService scheduleExecutor;
        private ExecutorService networkExecutor;
        private ExecutorService trackExecutor;
        private ExecutorService taskExecutor;
        private boolean filePersistence;
        private JSONObject settings;
        private SplashAdListeners.CommonParamsCallBack commonParams;

        public Builder setScheduleDispatcherExecutor(ExecutorService executor) {
            scheduleExecutor = executor;
            return this;
        }

        public Builder setNetWorkExecutor(ExecutorService executor) {
            networkExecutor = executor;
            return this;
        }

        public Builder setTrackDispatcherExecutor(ExecutorService executor) {
            trackExecutor = executor;
            return this;
        }

        public Builder setTaskDispatcherExecutor(ExecutorService executor) {
            taskExecutor = executor;
            return this;
        }

        public Builder setEnableFilePersistence(boolean enable) {
            filePersistence = enable;
            return this;
        }

        public Builder setSplashSettingsJson(JSONObject json) {
            settings = json;
            return this;
        }

        public Builder setCommonParamsCallBack(SplashAdListeners.CommonParamsCallBack callBack) {
            commonParams = callBack;
            return this;
        }

        public SplashAdInitServiceBuilder build() {
            return new SplashAdInitServiceBuilder(this);
        }
    }
}
