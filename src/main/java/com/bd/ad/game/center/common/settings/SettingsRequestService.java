/*
 * Fetches remote settings over HTTP for the settings framework, sending the saved ctx_info and
 * turning the reply into a response object. Only a body whose message is "success" produces a
 * populated response, with field a set to true. A null response, an empty body, a failed check or
 * any exception returns a fresh empty response instead. A non-empty ctx_infos value is written
 * through PrefsHelper under ctx_info, the key the next request reads through SpUtils.
 */
package com.bd.ad.game.center.common.settings;

import android.text.TextUtils;

import com.bd.ad.v.game.center.base.http.VHttpUtils;
import com.bd.ad.v.game.center.base.log.VLog;
import com.bd.ad.v.game.center.base.utils.PrefsHelper;
import com.bd.ad.v.game.center.base.utils.SpUtils;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.retrofit2.SsResponse;

import org.json.JSONObject;

/**
 * setting 请求
 */
public class SettingsRequestService implements com.bytedance.news.common.settings.api.b_2 {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public com.bytedance.news.common.settings.api.c_2 a() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10753);
        if (proxy.isSupported) {
            return (com.bytedance.news.common.settings.api.c_2) proxy.result;
        }
        com.bytedance.news.common.settings.api.c_2 emptyResponse = new com.bytedance.news.common.settings.api.c_2();
        try {
            SettingsAPI settingsAPI = VHttpUtils.create(SettingsAPI.class);
            String ctxInfo = SpUtils.getString("ctx_info", "");
            // execute() performs the call synchronously on the calling thread, so this method
            // blocks until the reply arrives or fails.
            SsResponse<String> httpResponse = settingsAPI.getSettings("https://config.example/service/settings/v3/", ctxInfo).execute();
            if (httpResponse == null) {
                return emptyResponse;
            }
            String body = httpResponse.body();
            if (TextUtils.isEmpty(body)) {
                return emptyResponse;
            }
            JSONObject json = new JSONObject(body);
            if (!isValidResponse(json)) {
                return emptyResponse;
            }
            JSONObject data = json.optJSONObject("data");
            // A valid reply without a data object leaves data null. The toString call then throws,
            // and the catch returns the empty response.
            VLog.d("setting", data.toString());
            JSONObject settings = data.optJSONObject("settings");
            com.bytedance.news.common.settings.api.c_2 response = new com.bytedance.news.common.settings.api.c_2();
            // Missing settings or vid_info objects are passed on as null, while optString turns a
            // missing ctx_infos into an empty string.
            response.b = new com.bytedance.news.common.settings.api.e(settings, null);
            response.c = data.optJSONObject("vid_info");
            response.d = data.optString("ctx_infos");
            // Saving only non-empty values keeps the previous context when the server sends none.
            if (!TextUtils.isEmpty(response.d)) {
                PrefsHelper.putString("ctx_info", response.d);
            }
            response.a = true;
            VLog.e("TAG", "request: success");
            return response;
        } catch (Exception e) {
            VLog.e("TAG", "request: ", e);
            return emptyResponse;
        }
    }

    /**
     * Null, or any message other than exactly "success", is invalid. optString yields an empty
     * string when message is missing, so that case also fails.
     */
    private static boolean isValidResponse(JSONObject response) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{response}, null, changeQuickRedirect, true, 10752);
        return proxy.isSupported
                ? ((Boolean) proxy.result).booleanValue()
                : response != null && "success".equals(response.optString("message"));
    }
}
