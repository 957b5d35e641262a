/*
 * Replies to the page with host-app and device details: the version name, version code and
 * application name from the package manager, the network access type, the dispatcher's list of
 * supported functions, the OS release, the device model and a fixed android platform. Any
 * exception along the way is logged and turned into a JSB_FAILED reply, so the page gets an answer
 * on both paths.
 */
package com.ss.android.adlpwebview.jsb.func;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.webkit.WebView;

import com.ss.android.ad.utils.NetworkUtils;
import com.ss.android.adlpwebview.jsb.JsbMsgDispatcher;
import com.ss.android.adlpwebview.jsb.info.FrontendFuncExecuteResult;
import com.ss.android.adwebview.base.AdWebViewBaseGlobalInfo;

import org.json.JSONObject;

public class JsbFrontendFuncAppInfo extends JsbFrontendFunc {

    private static final String TAG = "JSBV1AppInfo";
    @Override
    public void onExecute(JsbMsgDispatcher dispatcher, WebView sourceWebView, JSONObject params, FrontendFuncExecuteResult results) {
        try {
            Context context = sourceWebView.getContext();
            PackageInfo pkgInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            // If the package info is missing, the three app fields are left out, but the rest of
            // the reply still goes out.
            if (pkgInfo != null) {
                results.addRetParams("appVersion", pkgInfo.versionName);
                results.addRetParams("versionCode", pkgInfo.versionCode);
                results.addRetParams("appName", pkgInfo.applicationInfo.name);
            }

            results.addRetParams("netType", NetworkUtils.getNetworkAccessType(context));
            results.addRetParams("supportList", dispatcher.getSupportFuncList());
            results.addRetParams("os_version", Build.VERSION.RELEASE);
            results.addRetParams("device_model", Build.MODEL);
            results.addRetParams("device_platform", "android");
            results.setRetStatus("JSB_SUCCESS");
            results.doReturn(sourceWebView);
        }catch(Exception e){
            AdWebViewBaseGlobalInfo.getLogger().w(TAG,e.getMessage(), e);
            results.setRetStatus("JSB_FAILED");
            results.doReturn(sourceWebView);
        }
    }

}
