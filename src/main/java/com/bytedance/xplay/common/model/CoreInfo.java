package com.bytedance.xplay.common.model;

import com.bytedance.xplay.common.manager.ConverterManager;

import java.util.ArrayList;

/**
 * The core the server picked for a cloud-game session and its start parameters. Field names use
 * the snake_case keys of the server's core_info.
 */
public class CoreInfo {

    private String core;
    private String params;
    private String request_id;
    private String client_key;
    private int preload;
    private int pod_type;
    private int platform_type;
    private int game_orientation;
    private boolean enable_gravity_sensor;
    private boolean is_archived;
    private UserInfo user_info;
    private QueueInfo sort_queue;
    private DataConfig data_config;
    private ArrayList<ResolutionConfig> resolution_configs;

    public String getCore() {
        return core;
    }

    public String getParams() {
        return params;
    }

    public String getRequestId() {
        return request_id;
    }

    public String getClientKey() {
        return client_key;
    }

    public int getPreload() {
        return preload;
    }

    public int getPodType() {
        return pod_type;
    }

    public int getPlatformType() {
        return platform_type;
    }

    public int getGameOrientation() {
        return game_orientation;
    }

    public boolean isEnableGravitySensor() {
        return enable_gravity_sensor;
    }

    public boolean isArchived() {
        return is_archived;
    }

    public UserInfo getUserInfo() {
        return user_info;
    }

    public QueueInfo getSortQueue() {
        return sort_queue;
    }

    public DataConfig getDataConfig() {
        return data_config;
    }

    /**
     * Never null: an absent list gives an empty one.
     */
    public ArrayList<ResolutionConfig> getAllResolutionConfigs() {
        return resolution_configs != null ? resolution_configs : new ArrayList<>();
    }

    /** The core info as the server's core_info JSON, which the init reports read its params from. */
    @Override
    public String toString() {
        return ConverterManager.getInstance().getGson().toJson(this);
    }

    /**
     * Monitoring settings sent with the core.
     */
    public static class DataConfig {
        private long block_threshold;

        public long getBlockThreshold() {
            return block_threshold;
        }
    }
}
