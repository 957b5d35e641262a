package com.bd.ad.v.game.center.home.model;

import com.bd.ad.v.game.center.base.http.BaseResponseModel;
import com.bd.ad.v.game.center.base.http.IGsonBean;
import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The home page reply: its cards as raw JSON objects, each parsed by its type.
 */
public class HomePageModel extends BaseResponseModel {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements IGsonBean {
        @SerializedName("cards")
        private List<JsonObject> cardsList;

        public List<JsonObject> getCardsList() {
            return cardsList;
        }
    }
}
