/*
 * Launches another installed app for the page and reports JSB_SUCCESS or JSB_FAILED. It uses an
 * explicit package and class when both are given, and the package's launch intent otherwise. Every
 * path ends in exactly one doReturn.
 */
package com.ss.android.adlpwebview.jsb.func;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.webkit.WebView;

import com.ss.android.ad.utils.ToolUtils;
import com.ss.android.adlpwebview.jsb.JsbMsgDispatcher;
import com.ss.android.adlpwebview.jsb.info.FrontendFuncExecuteResult;
import com.ss.android.adwebview.base.AdWebViewBaseGlobalInfo;

import org.json.JSONObject;

public class JsbFrontendFuncOpenThirdApp extends JsbFrontendFunc {

    private static final String TAG = "JSBV1OpenThirdApp";
    @Override
    public void onExecute(JsbMsgDispatcher dispatcher, WebView sourceWebView, JSONObject params, FrontendFuncExecuteResult results) {
        String pkgName = null;
        String pkgClass = null;
        if (params != null) {
            pkgName = params.optString("pkg_name");
            pkgClass = params.optString("pkg_class");
        }
        Context context = sourceWebView.getContext();
        if(context != null && !TextUtils.isEmpty(pkgName)){
            // hookIntent marks a request that names the host app's own package.
            boolean hookIntent = pkgName.equals(context.getPackageName());
            Intent intent = null;

            if (!TextUtils.isEmpty(pkgClass)) {
                Intent tmpIntent = new Intent();
                tmpIntent.setComponent(new ComponentName(pkgName, pkgClass));
                tmpIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // The explicit component is used only if it resolves to an installed target;
                // otherwise intent stays null.
                if(ToolUtils.isInstalledApp(context,tmpIntent))
                    intent = tmpIntent;
            }

            // For the host's own package only an explicit, resolvable component is allowed. The
            // generic launch intent is not tried, so such a request fails here.
            if (intent == null && hookIntent) {
                results.setRetStatus("JSB_FAILED");
                results.doReturn(sourceWebView);
                return;
            }

            if (intent == null) {
                intent = ToolUtils.getLaunchIntentForPackage(context, pkgName);
            }

            if (intent != null) {
                // startActivity can throw, e.g. ActivityNotFoundException. The exception is logged
                // and control falls through to the JSB_FAILED reply.
                try {
                    context.startActivity(intent);
                    results.setRetStatus("JSB_SUCCESS");
                    results.doReturn(sourceWebView);
                    return;
                }catch (Exception e){
                    AdWebViewBaseGlobalInfo.getLogger().e(TAG, e.getMessage(),e);
                }
            }

            results.setRetStatus("JSB_FAILED");
            results.doReturn(sourceWebView);
            return;
        }

        // Reached when params was null, pkg_name is empty or there is no context.
        results.setRetStatus("JSB_FAILED");
        results.doReturn(sourceWebView);
    }
}
