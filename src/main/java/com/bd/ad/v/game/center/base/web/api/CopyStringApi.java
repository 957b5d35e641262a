/*
 * Takes the text from data.content, falling back to data.text, and sets it as the primary clip of
 * the system clipboard. It answers "true" once the clip is set.
 */
package com.bd.ad.v.game.center.base.web.api;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;

import com.bd.ad.v.game.center.base.web.ApiHandler;
import com.bd.ad.v.game.center.base.web.JsCallback;

import org.json.JSONObject;

/**
 * api.copyString: puts data.content on the clipboard.
 */
public class CopyStringApi extends ApiHandler {
    @Override
    public String handle(AppCompatActivity activity, JsCallback callback, JSONObject param) {
        JSONObject data = data(param);
        // Example: {"content":"a"} copies "a", {"text":"b"} copies "b", and with neither key an
        // empty string is copied.
        String text = data.optString("content", data.optString("text"));
        if (activity == null) {
            return "false";
        }
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // Without a clipboard service, nothing is copied and the answer is "false".
        if (clipboard == null) {
            return "false";
        }
        clipboard.setPrimaryClip(ClipData.newPlainText("text", text));
        return "true";
    }
}
