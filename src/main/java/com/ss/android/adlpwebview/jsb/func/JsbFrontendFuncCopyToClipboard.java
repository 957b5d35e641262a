/*
 * Copies a content string supplied by the page to the system clipboard and reports the outcome.
 */
package com.ss.android.adlpwebview.jsb.func;

import android.content.Context;
import android.text.TextUtils;
import android.webkit.WebView;

import com.ss.android.ad.utils.ClipboardCompat;
import com.ss.android.adlpwebview.jsb.JsbMsgDispatcher;
import com.ss.android.adlpwebview.jsb.info.FrontendFuncExecuteResult;

import org.json.JSONObject;

public class JsbFrontendFuncCopyToClipboard extends JsbFrontendFunc {

    @Override
    public void onExecute(JsbMsgDispatcher dispatcher, WebView sourceWebView, JSONObject params,
                          FrontendFuncExecuteResult results) {
        String content =  null ;
        if (params != null){
            content = params.optString("content");
        }

        Context context = sourceWebView.getContext();
        // Null params, a null context or empty content give JSB_FAILED. optString turns a missing
        // "content" key into an empty string, so a missing key fails the same way as
        // {"content":""}.
        if(context != null &&!TextUtils.isEmpty(content) ){
            ClipboardCompat.setText(context, "", content);
            results.setRetStatus("JSB_SUCCESS");
        }else{
            results.setRetStatus("JSB_FAILED");
        }
        // A single reply goes out on either path.
        results.doReturn(sourceWebView);
    }

}
