/*
 * Read-only author fields filled from JSON by their serialized names; userOpenId is read from
 * "sdk_open_id", so renaming the Java field does not change the JSON key.
 */
package com.bd.ad.v.game.center.ugc.model;

import com.bd.ad.v.game.center.base.http.IGsonBean;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The author of a user-made game's post.
 */
public class UgcAuthorInfo implements IGsonBean, Serializable {
    @SerializedName("nickname")
    private String nickname;
    @SerializedName("sdk_open_id")
    private String userOpenId;
    @SerializedName("avatar")
    private String avatar;

    public String getNickname() {
        return nickname;
    }

    public String getUserOpenId() {
        return userOpenId;
    }

    public String getAvatar() {
        return avatar;
    }
}
