/*
 * Decodes the queued page calls carried in a bridge URL path and hands each valid one, in queue
 * order, to the dispatcher. Failures at the whole-queue level end the call, while a bad single
 * entry is skipped.
 */
package com.ss.android.adlpwebview.jsb.method;

import android.net.Uri;
import android.text.TextUtils;
import android.util.Base64;
import android.webkit.WebView;

import com.ss.android.adlpwebview.jsb.JsbMsgDispatcher;
import com.ss.android.adlpwebview.jsb.info.FrontendFuncMessage;
import com.ss.android.adwebview.base.AdWebViewBaseGlobalInfo;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * <pre>
 * 解析前端发送过来的消息队列：
 * 路径中 setresult/SCENE_FETCHQUEUE& 之后为 Base64 编码的消息 json 数组，
 * 逐条解析，有效的消息交给 JsbMsgDispatcher 分发执行。
 * </pre>
 */

public class JsbHostMethodExecuteFrontendFunc implements JsbHostMethod {

    private final static String TAG = "ExecuteFrontendFunc";

    @Override
    public void onExecute(JsbMsgDispatcher dispatcher, WebView webView, Uri uri) {

        final String urlPath = uri.getPath();
        if (TextUtils.isEmpty(urlPath)) {
            return;
        }

        // Example: a path of /setresult/SCENE_FETCHQUEUE&W10= leaves W10=, which decodes to [] and
        // dispatches nothing.
        final String setResultKey = "setresult/SCENE_FETCHQUEUE&";
        int paramsIndex = urlPath.indexOf(setResultKey);
        if (paramsIndex < 0) {
            return;
        }

        String paramsBase64 = urlPath.substring(paramsIndex + setResultKey.length());

        final JSONArray jsonArray;

        try {
            // new String uses the platform default charset to turn the decoded bytes into text.
            String paramsStr = new String(Base64.decode(paramsBase64, Base64.NO_WRAP));
            // A queue that is not Base64 or not a JSON array is logged and dropped whole.
            jsonArray = new JSONArray(paramsStr);
        } catch (Exception e) {
            AdWebViewBaseGlobalInfo.getLogger().w(TAG, e.getMessage(), e);
            return;
        }

        final int len = jsonArray.length();
        for (int i = 0; i < len; i++) {

            JSONObject msgJson;
            try {
                // A non-object entry is logged and skipped; the rest of the queue still runs.
                msgJson = jsonArray.getJSONObject(i);
            } catch (Exception e) {
                AdWebViewBaseGlobalInfo.getLogger().w(TAG, e.getMessage(), e);
                continue;
            }

            final FrontendFuncMessage msg = FrontendFuncMessage.create(msgJson);
            // Entries missing a type or function name are dropped without logging.
            if (!msg.isValid()) {
                continue;
            }

            dispatcher.dispatchJsMsg(msg);
        }
    }
}
