// Stand-in for the ad tracker SDK's track parameters.
package com.bytedance.android.ad.adtracker.e;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The builder's a(List) copies the caller's list. b(JSONObject) replaces the URLs only when
 * url_list is present, and it recomputes hasLogExtra from log_extra, which overrides an earlier
 * a(boolean). zid defaults to -1.
 */
public class b_2 {
    public final long creativeId;
    public final List<String> urls;
    public final String logExtra;
    public final boolean hasLogExtra;
    public final long zid;
    public final String trackLabel;
    public final JSONObject zip;

    b_2(a_2 builder) {
        creativeId = builder.creativeId;
        urls = builder.urls;
        logExtra = builder.logExtra;
        hasLogExtra = builder.hasLogExtra;
        zid = builder.zid;
        trackLabel = builder.trackLabel;
        zip = builder.zip;
    }

    public static a_2 p() {
        return new a_2();
    }

    public static class a_2 {
        private long creativeId;
        private List<String> urls = new ArrayList<>();
        private String logExtra;
        private boolean hasLogExtra;
        private long zid = -1;
        private String trackLabel;
        private JSONObject zip;

        public a_2 a(long creativeId) {
            this.creativeId = creativeId;
            return this;
        }

        public a_2 a(List<String> urls) {
            this.urls = urls == null ? new ArrayList<>() : new ArrayList<>(urls);
            return this;
        }

        public a_2 a(String logExtra) {
            this.logExtra = logExtra;
            return this;
        }

        public a_2 a(boolean hasLogExtra) {
            this.hasLogExtra = hasLogExtra;
            return this;
        }

        public a_2 b(long zid) {
            this.zid = zid;
            return this;
        }

        public a_2 b(String trackLabel) {
            this.trackLabel = trackLabel;
            return this;
        }

        public a_2 a(JSONObject zip) {
            this.zip = zip;
            return this;
        }

        /** Reads the fields from a bridge call's JSON: creative id, url list, log extra, label. */
        public a_2 b(JSONObject params) {
            if (params == null) {
                return this;
            }
            creativeId = params.optLong("creative_id", creativeId);
            JSONArray list = params.optJSONArray("url_list");
            if (list != null) {
                urls = new ArrayList<>();
                for (int i = 0; i < list.length(); i++) {
                    urls.add(list.optString(i));
                }
            }
            logExtra = params.optString("log_extra", logExtra);
            hasLogExtra = logExtra != null && !logExtra.isEmpty();
            trackLabel = params.optString("track_label", trackLabel);
            return this;
        }

        public b_2 a() {
            return new b_2(this);
        }
    }
}
