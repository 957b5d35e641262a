/*
 * Connects this SDK to the com.bytedance.news.common.settings package under the name
 * "com.bytedance.xplay" and supplies the network request used to fetch settings. init hands that
 * package a factory built around SettingsRequestServiceImpl, together with the logging listener.
 * getNetworkQualityEvalParams turns the XplaySettings JSON string into NetworkQualityEvalParams.
 * SettingsRequestServiceImpl posts device and app parameters as multipart form data through the
 * configured network client, fills a result object from a "success" reply, and reports every
 * outcome through EventReporter.
 */
package com.bytedance.xplay.common.settings;

import android.content.Context;

import com.bytedance.news.common.settings.api.e;
import com.bytedance.news.common.settings.api.model.SettingsRequestModel;
import com.bytedance.news.common.settings.api.request.RequestV3Service;
import com.bytedance.news.common.settings.g;
import com.bytedance.xplay.common.api.AbsNetClient;
import com.bytedance.xplay.common.api.INetClient;
import com.bytedance.xplay.common.manager.MonitorManager;
import com.bytedance.xplay.common.manager.NetworkConfig;
import com.bytedance.xplay.common.report.EventReporter;
import com.bytedance.xplay.common.report.LogUtil;
import com.bytedance.xplay.common.util.RegionConfig;
import com.bytedance.xplay.common.util.SystemUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class SettingsUtils {
    /**
     * Shared listener that only logs; init and addSettingsListener both pass this same instance.
     */
    private static g settingsListener = new g() {
        @Override
        public void onSettingsUpdate(e e) {
            LogUtil.info("SettingsUtils", "onSettingsUpdate: settingsData = " + e.a() + ", isFormServer = " + e.d());
        }
    };

    public static void init(final Context context) {
        // The factory passes the application context rather than the given context. A single
        // SettingsRequestServiceImpl is cast to each of the two request interfaces, so both roles
        // go to the same object.
        com.bytedance.news.common.settings.a_2.a("com.bytedance.xplay").a(new com.bytedance.news.common.settings.b_2() {
            @Override
            public com.bytedance.news.common.settings.c_2 a() {
                SettingsRequestServiceImpl impl = new SettingsRequestServiceImpl();
                return new com.bytedance.news.common.settings.c_2.a_2().a(context.getApplicationContext())
                        .a((com.bytedance.news.common.settings.api.b_2) impl)
                        .a((RequestV3Service)impl).a();
            }
        });

        com.bytedance.news.common.settings.a_2.a("com.bytedance.xplay").a(settingsListener, false);

        com.bytedance.news.common.settings.a_2.a("com.bytedance.xplay").a(false);
    }

    public static void addSettingsListener() {
        com.bytedance.news.common.settings.a_2.a("com.bytedance.xplay").a(settingsListener);
    }

    public static XplaySettings getXplaySettings() {
        return com.bytedance.news.common.settings.a_2.a("com.bytedance.xplay").a(XplaySettings.class);
    }

    public static NetworkQualityEvalParams getNetworkQualityEvalParams() {
        XplaySettings s = getXplaySettings();
        // A new parser is built on each call; when no value is stored, XplaySettings$$Impl returns
        // "{}", so every threshold falls back to its default.
        return new NetworkQualityEvalParams(s.getRtcNetworkQualityEvalParams());
    }


    public static class SettingsRequestServiceImpl implements com.bytedance.news.common.settings.api.b_2, RequestV3Service {

        /**
         * Returns null when no network client is configured or when the post throws; the exception
         * is logged, not rethrown.
         */
        private INetClient.Response<String> postMultiPartRequest(String url, Map<String, String> params) {
            INetClient.Response<String> response = null;
            AbsNetClient netClient = NetworkConfig.getInstance().getNetClient();
            if (netClient != null) {
                try {
                    response = netClient.postMultiPartFormData(url, params);
                    return response;
                } catch (Exception e) {
                    LogUtil.error(SettingsRequestServiceImpl.class.getSimpleName(), "Settings Request Post Fail, " + e.getMessage());
                }
            }
            return response;
        }

        @Override
        public com.bytedance.news.common.settings.api.c_2 requestV3(SettingsRequestModel settingsRequestModel) {
            return fetchSettings(settingsRequestModel);
        }

        @Override
        public com.bytedance.news.common.settings.api.c_2 a() {
            return fetchSettings(null);
        }

        /**
         * Both request entry points call this. result.a ends true only for a valid response whose
         * message is exactly "success" and whose data parses; every other path leaves it false or
         * sets it false.
         */
        com.bytedance.news.common.settings.api.c_2 fetchSettings(SettingsRequestModel settingsRequestModel) {
            com.bytedance.news.common.settings.api.c_2 result = new com.bytedance.news.common.settings.api.c_2();
            StringBuilder sb = new StringBuilder("https://is.example").append("/service/settings/v3/");
            Map<String, String> params = new HashMap<>();
            // The config lookups pass "" as the fallback value, so entries missing from
            // MonitorManager are sent as empty strings.
            params.put("aid", MonitorManager.getAppId());
            params.put("iid", MonitorManager.getInstance().getConfig("install_id", ""));
            params.put("device_id", MonitorManager.getInstance().getConfig("device_id", ""));
            params.put("channel", MonitorManager.getInstance().getConfig("channel", ""));
            params.put("device_platform", "android");
            params.put("version_code", MonitorManager.getInstance().getConfig("sdk_version_code", ""));
            params.put("caller_name", "xplay_sdk");
            params.put("region", RegionConfig.getCountry2());
            params.put("language", RegionConfig.getLanguage2());
            params.put("resolution", SystemUtils.getResolution());
            params.put("os_version", String.valueOf(SystemUtils.getOsVersion()));
            params.put("device_type", "android");

            String settingsRefContext = com.bytedance.news.common.settings.api.a.a_2
                    .a(com.bytedance.news.common.settings.internal.b_2.getContext())
                    .b("com.bytedance.xplay");
            // ctx_infos is sent only when the stored context string is non-empty; null or "" leave
            // the parameter out.
            if (settingsRefContext != null && settingsRefContext.length() > 0) {
                params.put("ctx_infos", settingsRefContext);
            }

            INetClient.Response<String> data = postMultiPartRequest(sb.toString(), params);
            if (AbsNetClient.isResponseValid(data)) {
                try {
                    JSONObject body = new JSONObject(data.data);
                    JSONObject dataJson;
                    result.a = "success".equals(body.optString("message"));
                    if (result.a) {
                        // If "data" is missing, dataJson is null and the NullPointerException is caught
                        // below. A "success" message then becomes a parse failure with result.a
                        // false.
                        dataJson = body.optJSONObject("data");
                        // Through the opt defaults, a missing vid_info gives null, a missing
                        // ctx_infos gives "" and a missing settings_time gives 0.
                        result.c = dataJson.optJSONObject("vid_info");
                        result.d = dataJson.optString("ctx_infos");
                        result.e = dataJson.optLong("settings_time");
                        result.b = new e(dataJson.optJSONObject("settings"), null);
                        // The success report carries the data object, while the failure reports
                        // below carry the raw body text.
                        EventReporter.reportRequestSettingsResult(true, "success", dataJson.toString());
                    } else {
                        EventReporter.reportRequestSettingsResult(false, body.optString("message"), data.data);
                    }
                } catch (Exception e) {
                    LogUtil.error(SettingsRequestServiceImpl.class.getSimpleName(), "Settings parse fail.");
                    result.a = false;
                    EventReporter.reportRequestSettingsResult(false, "Settings parse fail", data.data);
                }
            } else {
                result.a = false;
                // A null response, which postMultiPartRequest returns on failure, is reported with
                // the text "null" instead of a message.
                EventReporter.reportRequestSettingsResult(false, "request fail", data == null ? "null" : data.message);
            }

            return result;
        }
    }
}
