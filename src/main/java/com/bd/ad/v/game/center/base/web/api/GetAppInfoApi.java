/*
 * Gathers package, version name and code, device id, iid, OS name and version, and device model
 * into one JSON object. It sends that object to the callback and returns it.
 */
package com.bd.ad.v.game.center.base.web.api;

import android.os.Build;

import androidx.appcompat.app.AppCompatActivity;

import com.bd.ad.v.game.center.base.event.AppLogManager;
import com.bd.ad.v.game.center.base.utils.AppUtil;
import com.bd.ad.v.game.center.base.utils.GlobalApplicationHolder;
import com.bd.ad.v.game.center.base.web.ApiHandler;
import com.bd.ad.v.game.center.base.web.JsCallback;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * biz.getAppInfo: the app's version, package and device ids, and the OS.
 */
public class GetAppInfoApi extends ApiHandler {
    @Override
    public String handle(AppCompatActivity activity, JsCallback callback, JSONObject param) {
        JSONObject info = new JSONObject();
        try {
            // Every app value comes from the application context, not from the calling activity,
            // so activity may be null.
            android.content.Context context = GlobalApplicationHolder.getContext();
            info.put("package_name", AppUtil.getAppPackageName(context));
            info.put("version_name", AppUtil.getAppVersionName(context));
            info.put("version_code", AppUtil.getAppVersionCode(context));
            info.put("device_id", AppLogManager.getInstance().getDeviceId());
            // Like device_id above, a null iid is left out of the result by put.
            info.put("iid", AppLogManager.getInstance().getIid());
            info.put("os", "android");
            info.put("os_version", Build.VERSION.RELEASE);
            info.put("device_model", Build.MODEL);
        } catch (JSONException e) {
            // "{}" is returned and the callback is skipped when any put fails.
            return "{}";
        }
        String result = info.toString();
        if (callback != null) {
            callback.sendToJs(result);
        }
        return result;
    }
}
