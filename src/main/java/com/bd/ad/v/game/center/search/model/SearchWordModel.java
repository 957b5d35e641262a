package com.bd.ad.v.game.center.search.model;

import com.bd.ad.v.game.center.base.http.BaseResponseModel;
import com.google.gson.annotations.SerializedName;

/**
 * Response of the search words request: the hint word shown in the home search box.
 */
public class SearchWordModel extends BaseResponseModel {
    @SerializedName("data")
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        @SerializedName("homepage_word")
        private String homepage_word;

        public String getHomepage_word() {
            return homepage_word;
        }
    }
}
