// Stand-in for the APM SDK's entry point: keeps the start config; nothing is uploaded.
package com.bytedance.apm;

import com.bytedance.apm.config.ApmStartConfig;

public final class Apm {
    private static final Apm INSTANCE = new Apm();
    private volatile ApmStartConfig config;

    private Apm() {
    }

    public static Apm getInstance() {
        return INSTANCE;
    }

    public void start(ApmStartConfig config) {
        this.config = config;
    }

    public ApmStartConfig getConfig() {
        return config;
    }
}
