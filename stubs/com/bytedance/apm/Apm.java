// Stand-in for the APM SDK's entry point: keeps the init and start configs; nothing is uploaded.
package com.bytedance.apm;

import android.app.Application;

import com.bytedance.apm.config.ApmStartConfig;
import com.bytedance.apm.config.b_2;

public final class Apm {
    private static final Apm INSTANCE = new Apm();
    private volatile ApmStartConfig config;
    private volatile Application application;
    private volatile b_2 initConfig;

    private Apm() {
    }

    public static Apm getInstance() {
        return INSTANCE;
    }

    /** Takes the app and the init config; start follows. */
    public void init(Application application, b_2 initConfig) {
        this.application = application;
        this.initConfig = initConfig;
    }

    public void start(ApmStartConfig config) {
        this.config = config;
    }

    public ApmStartConfig getConfig() {
        return config;
    }
}
