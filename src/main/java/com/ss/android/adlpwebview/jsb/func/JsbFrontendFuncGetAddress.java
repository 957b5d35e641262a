/*
 * Replies with the host's current address from the global mutable-params getter. The longitude and
 * latitude go as strings, with the province, locality and sub-locality, all wrapped in
 * address_info.
 */
package com.ss.android.adlpwebview.jsb.func;

import android.location.Address;
import android.webkit.WebView;

import com.ss.android.adlpwebview.jsb.JsbMsgDispatcher;
import com.ss.android.adlpwebview.jsb.info.FrontendFuncExecuteResult;
import com.ss.android.adwebview.base.AdWebViewBaseGlobalInfo;

import org.json.JSONObject;

public class JsbFrontendFuncGetAddress extends JsbFrontendFunc {

    private static final String TAG = "JSBV1GetAddress";

    @Override
    public void onExecute(JsbMsgDispatcher dispatcher, WebView sourceWebView, JSONObject params, FrontendFuncExecuteResult results) {
        Address address = AdWebViewBaseGlobalInfo.getMutableParamsGetter().getAddress();
        try {
            // A null address means no location is known, so the status is failed and the result is
            // JSB_FAILED.
            if (address != null) {
                JSONObject addressInfo = new JSONObject();
                // Coordinates are turned into strings, e.g. a longitude of 116.4 becomes "116.4".
                addressInfo.put("longitude", String.valueOf(address.getLongitude()));
                addressInfo.put("latitude", String.valueOf(address.getLatitude()));
                addressInfo.put("province", address.getAdminArea());
                addressInfo.put("locality", address.getLocality());
                addressInfo.put("sub_locality", address.getSubLocality());

                results.addRetParams("address_info", addressInfo);
                results.addRetParams("status", "suceess");

                results.setRetStatus("JSB_SUCCESS");
            } else {
                results.addRetParams("status", "failed");
                results.setRetStatus("JSB_FAILED");
            }
        }catch (Exception e){
            AdWebViewBaseGlobalInfo.getLogger().w(TAG,e.getMessage(), e);
            results.addRetParams("status", "failed");
            results.setRetStatus("JSB_FAILED");
        }
        // The single doReturn after the try sends the reply on all three paths.
        results.doReturn(sourceWebView);

    }

}
