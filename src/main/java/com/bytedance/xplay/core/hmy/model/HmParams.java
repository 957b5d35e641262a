/*
 * Gson fills this from the HMCP core params JSON, matching each field to the key in its
 * SerializedName annotation. Java field names can change freely, but the annotation strings must
 * match the server's keys. There are no setters, so values come only from deserialization.
 */
package com.bytedance.xplay.core.hmy.model;

import com.google.gson.annotations.SerializedName;

/**
 * Core params the server gives for the HMCP core: channel and access key, timestamp and token,
 * the game and its channel in the core, and the core user.
 */
public class HmParams {
    /**
     * Keys missing from the JSON leave their string fields null.
     */
    @SerializedName("channel_id")
    private String channelId;
    @SerializedName("access_key_id")
    private String accessKeyId;
    /**
     * Read as a JSON number into a long, and a missing key leaves 0.
     */
    @SerializedName("access_timestamp")
    private long accessTimestamp;
    @SerializedName("access_token")
    private String accessToken;
    @SerializedName("real_game_id")
    private String realGameId;
    @SerializedName("app_channel")
    private String appChannel;
    @SerializedName("ctoken")
    private String ctoken;
    @SerializedName("hm_user_token")
    private String hmUserToken;
    @SerializedName("hm_user_id")
    private String hmUserId;
    @SerializedName("extra")
    private String extra;

    public String getChannelId() {
        return channelId;
    }

    public String getAccessKeyId() {
        return accessKeyId;
    }

    public long getAccessTimestamp() {
        return accessTimestamp;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public String getRealGameId() {
        return realGameId;
    }

    public String getAppChannel() {
        return appChannel;
    }

    public String getCtoken() {
        return ctoken;
    }

    public String getHmUserToken() {
        return hmUserToken;
    }

    public String getHmUserId() {
        return hmUserId;
    }

    public String getExtra() {
        return extra;
    }
}
