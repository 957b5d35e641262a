package com.bd.ad.v.game.center.mission.event;

import com.google.gson.annotations.SerializedName;

/**
 * A mission event sent to the server: its type and value, with a nonce and the signature made
 * from them, and the user it counts for.
 */
public class MissionEventBodyBean {
    @SerializedName("type")
    private final String type;
    @SerializedName("value")
    private final String value;
    @SerializedName("nonce")
    private final String nonce;
    @SerializedName("sign")
    private final String sign;
    @SerializedName("user_id")
    private final long userId;

    public MissionEventBodyBean(String type, String value, String nonce, String sign, long userId) {
        this.type = type;
        this.value = value;
        this.nonce = nonce;
        this.sign = sign;
        this.userId = userId;
    }
}
