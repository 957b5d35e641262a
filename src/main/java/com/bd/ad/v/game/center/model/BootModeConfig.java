package com.bd.ad.v.game.center.model;

import com.bd.ad.v.game.center.base.http.IGsonBean;
import com.google.gson.annotations.SerializedName;

import java.util.Map;

/**
 * How a game is started (plugin, native or mini game) and the start params for each way.
 */
public class BootModeConfig implements IGsonBean {
    @SerializedName("boot_mode")
    private int bootMode;
    @SerializedName("params")
    private BootModeParam params;

    public int getRawBootMode() {
        return bootMode;
    }

    public BootModeParam getParams() {
        return params;
    }

    public void setParams(BootModeParam params) {
        this.params = params;
    }

    /** Start params, one map for each way to start. */
    public static class BootModeParam implements IGsonBean {
        @SerializedName("plugin_params")
        private Map<String, String> pluginParams;
        @SerializedName("native_params")
        private Map<String, String> nativeParams;
        @SerializedName("micro_game_params")
        private Map<String, String> microGameParams;

        public Map<String, String> getPluginParams() {
            return pluginParams;
        }

        public Map<String, String> getNativeParams() {
            return nativeParams;
        }

        public Map<String, String> getMicroGameParams() {
            return microGameParams;
        }

        public void setMicroGameParams(Map<String, String> microGameParams) {
            this.microGameParams = microGameParams;
        }
    }
}
