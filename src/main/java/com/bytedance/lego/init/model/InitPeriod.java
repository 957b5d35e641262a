package com.bytedance.lego.init.model;

/**
 * Launch periods in the order they happen; each has a _START and an _END marker task in the
 * registry. NONE means a task is bound to no period.
 */
public enum InitPeriod {
    NONE,
    APP_ATTACHBASE2SUPER,
    APP_SUPER2ATTACHBASEEND,
    APP_ONCREATE2SUPER,
    APP_SUPER2ONCREATEEND,
    SPLASH_ONCREATE2SUPER,
    SPLASH_SUPER2ONCREATEEND,
    SPLASH_ONRESUME2SUPER,
    SPLASH_SUPER2ONRESUMEEND,
    MAIN_ONCREATE2SUPER,
    MAIN_SUPER2ONCREATEEND,
    MAIN_ONRESUME2SUPER,
    MAIN_SUPER2ONRESUMEEND;

    public String startMarker() {
        return name() + "_START";
    }

    public String endMarker() {
        return name() + "_END";
    }
}
