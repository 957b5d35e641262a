/*
 * Turns a legacy event-logging bridge URL into a host analytics event. Known query keys are
 * removed from the parsed map one by one, and numeric and JSON values fall back to defaults when
 * missing or malformed. Whatever keys remain are copied into the extra object. When
 * realtime_report equals 1, a second V3 event is sent first and the V1 extra is marked as having
 * one.
 */
package com.ss.android.adlpwebview.jsb.method;

import android.net.Uri;
import android.text.TextUtils;
import android.webkit.WebView;

import com.ss.android.adlpwebview.jsb.JsbMsgDispatcher;
import com.ss.android.adlpwebview.utils.UrlHelper;
import com.ss.android.adwebview.base.AdWebViewBaseGlobalInfo;
import com.ss.android.adwebview.base.utils.JSONUtilsKt;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class JsbLogEventV1 implements JsbHostMethod {

    @Override
    public void onExecute(JsbMsgDispatcher msgDispatcher, WebView webView, Uri uri) {

        try {

            Map<String, String> params = UrlHelper.parseUrlParams(uri.toString());

            // remove both reads the value and keeps the key out of the leftover loop below, so
            // each known key is reported only once.
            String category = params.remove("umeng");

            String tag = params.remove("tag");

            String label = params.remove("label");

            String valueStr = params.remove("value");
            long value = 0;
            if (!TextUtils.isEmpty(valueStr)) {
                try {
                    // An unparseable value stays 0; for example value=abc reports 0.
                    value = Long.parseLong(valueStr);
                } catch (Exception e) {
                }
            }

            String extValueStr = params.remove("ext_value");
            long extValue = 0;
            if (!TextUtils.isEmpty(extValueStr)) {
                try {
                    extValue = Long.parseLong(extValueStr);
                } catch (Exception e) {
                }
            }

            JSONObject extra = null;
            String extraStr = params.remove("extra");
            if (!TextUtils.isEmpty(extraStr)) {
                try {
                    // Malformed extra JSON is discarded and replaced by an empty object below.
                    extra = new JSONObject(extraStr);
                } catch (Exception e) {
                }
            }
            if (extra == null) {
                extra = new JSONObject();
            }

            String logExtra = params.remove("log_extra");
            if (!TextUtils.isEmpty(logExtra)) {
                extra.put("log_extra", logExtra);
                // is_ad_event is added only when log_extra is present and value is positive;
                // log_extra with value=0 adds log_extra alone.
                if (value > 0) {
                    extra.put("is_ad_event", "1");
                }
            }

            String refer = params.remove("refer");
            if (!TextUtils.isEmpty(refer)) {
                extra.putOpt("refer", refer);
            }

            String realtimeReport = params.remove("realtime_report");
            boolean realtime = false;
            if (!TextUtils.isEmpty(realtimeReport)) {
                try {
                    // Only exactly 1 counts; realtime_report=true or 2 leaves realtime false.
                    realtime = Integer.parseInt(realtimeReport) == 1;
                } catch (Exception e) {
                }
            }

            // 把剩余参数都放到 extra
            for (Map.Entry<String, String> entry : params.entrySet()) {
                // Leftover keys overwrite same-named keys already in extra, such as ones that came
                // from the extra JSON.
                extra.putOpt(entry.getKey(), entry.getValue());
            }

            if (realtime) {

                Map<String, Object> v3Params = new HashMap<>();
                v3Params.put("umeng", category);
                v3Params.put("tag", tag);
                v3Params.put("label", label);
                v3Params.put("value", value);
                v3Params.put("ext_value", extValue);
                v3Params.put("is_ad_event", "1");

                JSONObject v3ParamsObj = new JSONObject(v3Params);
                JSONUtilsKt.copy(v3ParamsObj, extra);
                AdWebViewBaseGlobalInfo.getEventListener().onEventV3("realtime_convert", v3ParamsObj);

                extra.putOpt("has_v3", "1");
                extra.putOpt("is_ad_event", "1");
            }

            // A missing category falls back to the literal umeng.
            AdWebViewBaseGlobalInfo.getEventListener().onEvent(TextUtils.isEmpty(category) ? "umeng" : category, tag, label, value, extValue, extra);

        } catch (Exception e) {
            // Any exception thrown above drops the whole event, leaving only a stack trace.
            e.printStackTrace();
        }
    }
}
