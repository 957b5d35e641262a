// Stands in for the web-socket channel's connection settings, built by a_2.a_3: ids, keys, server URLs, extra params and headers.
package com.bytedance.common.wschannel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class a_2 {
    final int channelId;
    final long deviceId;
    final long installId;
    final String appVersion;
    final int updateVersionCode;
    final String appKey;
    final String appSecret;
    final List<String> urls;
    final Map<String, String> params;
    final Map<String, String> headers;

    private a_2(a_3 b) {
        channelId = b.channelId;
        deviceId = b.deviceId;
        installId = b.installId;
        appVersion = b.appVersion;
        updateVersionCode = b.updateVersionCode;
        appKey = b.appKey;
        appSecret = b.appSecret;
        urls = Collections.unmodifiableList(new ArrayList<>(b.urls));
        params = Collections.unmodifiableMap(new LinkedHashMap<>(b.params));
        headers = Collections.unmodifiableMap(new LinkedHashMap<>(b.headers));
    }

    /** Builder: a(channelId) starts it, a() builds; params and headers add up over calls. */
    public static final class a_3 {
        private final int channelId;
        private long deviceId;
        private long installId;
        private String appVersion;
        private int updateVersionCode;
        private String appKey;
        private String appSecret;
        private final List<String> urls = new ArrayList<>();
        private final Map<String, String> params = new LinkedHashMap<>();
        private final Map<String, String> headers = new LinkedHashMap<>();

        private a_3(int channelId) {
            this.channelId = channelId;
        }

        public static a_3 a(int channelId) {
            return new a_3(channelId);
        }

        public a_3 b(long deviceId) {
            this.deviceId = deviceId;
            return this;
        }

        public a_3 c(long installId) {
            this.installId = installId;
            return this;
        }

        public a_3 a(String appVersion) {
            this.appVersion = appVersion;
            return this;
        }

        public a_3 d(int updateVersionCode) {
            this.updateVersionCode = updateVersionCode;
            return this;
        }

        public a_3 b(String appKey) {
            this.appKey = appKey;
            return this;
        }

        public a_3 c(String appSecret) {
            this.appSecret = appSecret;
            return this;
        }

        /** Server URLs, tried in order. */
        public a_3 a(List<String> urls) {
            this.urls.clear();
            if (urls != null) {
                this.urls.addAll(urls);
            }
            return this;
        }

        /** One extra query param on the connect URL. */
        public a_3 a(String key, String value) {
            if (key != null && value != null) {
                params.put(key, value);
            }
            return this;
        }

        /** Headers sent with the connect request. */
        public a_3 a(Map<String, String> headers) {
            if (headers != null) {
                this.headers.putAll(headers);
            }
            return this;
        }

        /** Query params added to the connect URL. */
        public a_3 b(Map<String, String> queries) {
            if (queries != null) {
                params.putAll(queries);
            }
            return this;
        }

        public a_2 a() {
            return new a_2(this);
        }
    }
}
