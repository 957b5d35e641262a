/*
 * Builds a view intent from a fixed scheme prefix followed by the encoded key from the call's
 * data, and starts it from the page's activity. It answers the page directly with "true" or
 * "false".
 */
package com.bd.ad.v.game.center.base.web.api;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;

import com.bd.ad.v.game.center.base.web.ApiHandler;
import com.bd.ad.v.game.center.base.web.JsCallback;

import org.json.JSONObject;

/**
 * api.addGroup: opens the QQ app on the group whose key is data.key; "false" when QQ is missing.
 */
public class AddGroupApi extends ApiHandler {
    private static final String JOIN_GROUP = "mqqopensdkapi://bizAgent/qm/qr?url="
            + "http%3A%2F%2Fqm.qq.com%2Fcgi-bin%2Fqm%2Fqr%3Ffrom%3Dapp%26p%3Dandroid%26k%3D";

    @Override
    public String handle(AppCompatActivity activity, JsCallback callback, JSONObject param) {
        String key = data(param).optString("key");
        // A missing activity or an empty key answers "false" without trying to start anything.
        if (activity == null || TextUtils.isEmpty(key)) {
            return "false";
        }
        // Uri.encode escapes the key, so characters such as & or spaces stay inside the last query
        // value.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(JOIN_GROUP + Uri.encode(key)));
        try {
            activity.startActivity(intent);
            return "true";
        } catch (ActivityNotFoundException e) {
            return "false";
        }
    }
}
