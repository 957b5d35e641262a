/*
 * Holds the settings response: a status code, a timestamp, a trace id, a message and a data block
 * of feature switches, configs and file entries. When a value is missing, primitive switches stay
 * false and object fields stay null. getQq_groups is the one getter that turns a missing value
 * into something usable.
 */
package com.bd.ad.v.game.center.mine.bean;

import com.bd.ad.v.game.center.floating.model.FloatingBallStyle;
import com.bd.ad.v.game.center.gamedetail.model.GameAttributeModel;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The app's server settings: the response envelope and its data, filled by the gsonopt adapters.
 */
public class SettingModel {
    public int code;
    public long timestamp;
    /** Empty until the server's settings arrive: callers read it without a null check. */
    public DataBean data = new DataBean();
    public String trace_id;
    public String message;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        public List<Object> adConfig;
        public List<Object> adConfig186AB;
        @SerializedName("anti_addiction")
        public AntiAddictionBean antiAddictionBean;
        public HashMap<String, List<Object>> commonLabelMap;
        public boolean disable_ranking;
        public boolean editUserInfoEnabled;
        public boolean enableBothUgcSharingWay;
        public boolean enableEditSo;
        public boolean enableGuestLike;
        public boolean enableGuestReview;
        public boolean enableLal;
        public boolean enable_download_popup;
        public boolean enable_game_permission_popup;
        public FloatingBallStyle floatingBallStyle;
        public List<GameActivityRouter> gameActivityRouters;
        public GameAttributeModel gameAttribute;
        public Map<String, String[]> gameForbidToast;
        public AppIdFile gameListBean;
        public HomepageBootAble homepageBootAble;
        public HomePage homepageConfig;
        public boolean loginPrivacyAgreementChecked;
        /**
         * Shares QqGroupsBean with the qq_groups list; getCustomerServiceQq returns it unchanged,
         * null when absent.
         */
        public QqGroupsBean mCustomerServiceQq;
        public String openAdGameDelayTime;
        public List<QqGroupsBean> qq_groups;
        public String questionnaire_url;
        public boolean shouldShowPrivacyPopup;
        public String ugc_sharing_way;
        public String vmType;

        /**
         * Returns false when the settings lack the flag, since a Java boolean field starts as
         * false.
         */
        public boolean disableRanking() {
            return disable_ranking;
        }

        public boolean isEnableGuestReview() {
            return enableGuestReview;
        }

        public QqGroupsBean getCustomerServiceQq() {
            return mCustomerServiceQq;
        }

        /** Never null, so callers may read the first group after an empty check. */
        public List<QqGroupsBean> getQq_groups() {
            // When the list is absent, a new empty list is made on each call, so adding to the
            // returned list stores nothing in the settings.
            return qq_groups == null ? new ArrayList<>() : qq_groups;
        }

        /**
         * AppIdFile and HomepageBootAble share one shape: a file's size, url and md5 values.
         */
        public static class AppIdFile {
            public long size;
            public String url;
            public String md5;
        }

        public static class GameActivityRouter {
            public long gameId;
            public String route;
        }

        public static class HomePage {
            public boolean grayIsEnable;
            public boolean useImageCandidate;
        }

        public static class HomepageBootAble {
            public long size;
            public String url;
            public String md5;
        }

        public static class QqGroupsBean {
            public String key;
            public String name;
            public String number;

            public String getKey() {
                return key;
            }
        }
    }
}
