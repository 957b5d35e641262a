package com.bd.ad.v.game.center.message.bean;

import com.bd.ad.v.game.center.base.http.BaseResponseModel;
import com.google.gson.annotations.SerializedName;

/** The server's unread message counts. */
public class MessageCountBean extends BaseResponseModel {

    @SerializedName("data")
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        @SerializedName("unread_count")
        public int unreadCount;
    }
}
