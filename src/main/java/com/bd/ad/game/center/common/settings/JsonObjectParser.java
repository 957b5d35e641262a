/*
 * Parses a string into an org.json JSONObject. Null or empty input, and malformed text (after
 * printing the stack trace), both yield a new empty JSONObject, so the unpatched path never
 * returns null. A patch redirect may answer first.
 */
package com.bd.ad.game.center.common.settings;

import android.text.TextUtils;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonObjectParser {
    public static ChangeQuickRedirect changeQuickRedirect;

    public JSONObject parseJsonObject(String json) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{json}, this, changeQuickRedirect, false, 10744);
        if (proxy.isSupported) {
            return (JSONObject) proxy.result;
        }
        if (!TextUtils.isEmpty(json)) {
            try {
                return new JSONObject(json);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return new JSONObject();
    }
}
