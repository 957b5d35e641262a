package com.bd.ad.v.game.center.home.model;

import com.bd.ad.v.game.center.base.http.BaseResponseModel;
import com.bd.ad.v.game.center.base.http.IGsonBean;
import com.bd.ad.v.game.center.home.model.bean.GameCardBean;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One page of the home timeline: its game cards and the cursor of the next page (none at the end).
 */
public class TimeLineModel extends BaseResponseModel {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements IGsonBean {
        private List<GameCardBean> list;
        @SerializedName("next_page")
        private NextPage nextPage;

        public List<GameCardBean> getList() {
            return list;
        }

        public NextPage getNextPage() {
            return nextPage;
        }

        public static class NextPage implements IGsonBean {
            public int from;
            public int offset;
        }
    }
}
