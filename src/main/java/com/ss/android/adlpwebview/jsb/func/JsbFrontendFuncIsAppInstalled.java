/*
 * Tells the page whether an app is installed, with installed set to 1 for yes, 0 for no and -1
 * when nothing could be checked.
 */
package com.ss.android.adlpwebview.jsb.func;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.WebView;

import com.ss.android.ad.utils.ToolUtils;
import com.ss.android.adlpwebview.jsb.JsbMsgDispatcher;
import com.ss.android.adlpwebview.jsb.info.FrontendFuncExecuteResult;

import org.json.JSONObject;

public class JsbFrontendFuncIsAppInstalled extends JsbFrontendFunc {

    @Override
    public void onExecute(JsbMsgDispatcher dispatcher, WebView sourceWebView, JSONObject params, FrontendFuncExecuteResult results) {
        // Missing params is the only case answered with JSB_PARAM_ERROR.
        if(params == null){
            results.addRetParams("installed", -1);
            results.setRetStatus("JSB_PARAM_ERROR");
            results.doReturn(sourceWebView);
            return;
        }
        String pkgName = params.optString("pkg_name");
        String openUrl = params.optString("open_url");
        int installed = -1;
        Context context = sourceWebView.getContext();

        if (context != null) {
            if(!TextUtils.isEmpty(pkgName)) {
                installed = ToolUtils.isInstalledApp(context, pkgName) ? 1:0;
            }

            // When the package check did not find the app, or no package was given, open_url is
            // tried as a view intent. For example, no pkg_name but an open_url that some app can
            // handle gives 1.
            if(installed != 1){
                if (!TextUtils.isEmpty(openUrl)){
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(openUrl));
                    installed = ToolUtils.isInstalledApp(context,intent) ? 1:0;
                }
            }
        }

        // Reaching this point means JSB_SUCCESS, even if installed stayed -1 because there was no
        // context, no package and no URL.
        results.addRetParams("installed", installed);
        results.setRetStatus("JSB_SUCCESS");
        results.doReturn(sourceWebView);
    }
}
