/*
 * Holds a game's start mode and one string map of parameters for each way of starting. Gson fills
 * it from JSON, and it travels between components as a Parcelable. writeToParcel and the Parcel
 * constructor must stay in step. The order is the mode int, then a 1/0 flag telling whether params
 * exist, then the plugin, native and micro game maps in that order. Each map is written as its
 * size followed by key and value strings, with size -1 for a null map.
 */
package com.bd.ad.v.game.center.model;

import com.bd.ad.v.game.center.base.http.IGsonBean;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;

import java.util.Map;

/**
 * How a game is started (plugin, native or mini game) and the start params for each way.
 */
public class BootModeConfig implements IGsonBean, Parcelable {
    @SerializedName("boot_mode")
    private int bootMode;
    @SerializedName("params")
    private BootModeParam params;

    /**
     * The mode number exactly as parsed, with no mapping applied to it.
     */
    public int getRawBootMode() {
        return bootMode;
    }

    public BootModeParam getParams() {
        return params;
    }

    public void setParams(BootModeParam params) {
        this.params = params;
    }

    public BootModeConfig() {
    }

    protected BootModeConfig(Parcel in) {
        bootMode = in.readInt();
        // A zero flag means params was null when written, so params stays null here.
        if (in.readInt() != 0) {
            params = new BootModeParam();
            params.pluginParams = readMap(in);
            params.nativeParams = readMap(in);
            params.microGameParams = readMap(in);
        }
    }

    private static Map<String, String> readMap(Parcel in) {
        int size = in.readInt();
        // -1 is writeMap's marker for a null map. An empty map writes 0 and reads back as an empty
        // HashMap, not null.
        if (size < 0) {
            return null;
        }
        Map<String, String> map = new HashMap<>();
        for (int i = 0; i < size; i++) {
            // Each entry is read as a key string and then its value string, the order writeMap
            // uses; a null key or value comes back as null.
            map.put(in.readString(), in.readString());
        }
        return map;
    }

    private static void writeMap(Parcel dest, Map<String, String> map) {
        if (map == null) {
            dest.writeInt(-1);
            return;
        }
        dest.writeInt(map.size());
        for (Map.Entry<String, String> entry : map.entrySet()) {
            dest.writeString(entry.getKey());
            dest.writeString(entry.getValue());
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Example: mode 2 with only pluginParams {a=b} writes 2, 1, 1, "a", "b", -1, -1.
        dest.writeInt(bootMode);
        dest.writeInt(params != null ? 1 : 0);
        if (params != null) {
            // These three calls must stay in the same order as the three reads in the Parcel
            // constructor.
            writeMap(dest, params.pluginParams);
            writeMap(dest, params.nativeParams);
            writeMap(dest, params.microGameParams);
        }
    }

    public static final Creator<BootModeConfig> CREATOR = new Creator<BootModeConfig>() {
        @Override
        public BootModeConfig createFromParcel(Parcel in) {
            return new BootModeConfig(in);
        }

        @Override
        public BootModeConfig[] newArray(int size) {
            return new BootModeConfig[size];
        }
    };

    /** Start params, one map for each way to start. */
    public static class BootModeParam implements IGsonBean {
        /**
         * A map missing from the JSON stays null, and the parcel code keeps it null instead of
         * turning it into an empty map.
         */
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
