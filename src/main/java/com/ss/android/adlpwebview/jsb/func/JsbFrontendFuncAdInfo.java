/*
 * Answers the page's ad-info request with the identifiers of the current landing-page ad, read
 * from the view model held by the dispatcher's context.
 */
package com.ss.android.adlpwebview.jsb.func;

import android.webkit.WebView;

import com.ss.android.adlpwebview.AdLpViewModel;
import com.ss.android.adlpwebview.jsb.JsbMsgDispatcher;
import com.ss.android.adlpwebview.jsb.info.FrontendFuncExecuteResult;

import org.json.JSONObject;

public class JsbFrontendFuncAdInfo extends JsbFrontendFunc {

    @Override
    public void onExecute(JsbMsgDispatcher dispatcher, WebView sourceWebView, JSONObject params,
                          FrontendFuncExecuteResult results) {
        AdLpViewModel adLp =  dispatcher.getAdLpCtx().getViewModel();
        // With no view model there is nothing to report, so the page gets JSB_FAILED and no
        // parameters.
        if (adLp == null){
            results.setRetStatus("JSB_FAILED");
            results.doReturn(sourceWebView);
            return;
        }

        results.addRetParams("cid", adLp.mCid);
        results.addRetParams("log_extra", adLp.mLogExtra );
        results.addRetParams("ad_extra_data", adLp.mAdExtraData );
        // The app download fields are added only when the ad carries an app ad. Otherwise the
        // reply holds just cid, log_extra and ad_extra_data.
        if (adLp.mH5AppAd != null){
            results.addRetParams("download_url", adLp.mH5AppAd.getAppDownloadUrl());
            results.addRetParams("package_name", adLp.mH5AppAd.getAppPackageName());
            results.addRetParams("app_name", adLp.mH5AppAd.getAppName());
        }
        results.setRetStatus("JSB_SUCCESS");
        results.doReturn(sourceWebView);
    }


}
