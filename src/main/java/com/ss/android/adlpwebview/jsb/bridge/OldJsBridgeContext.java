/*
 * A bridge context for the older JavaScript callback protocol, extending d. Results are written
 * back by merging the result code and message into the data object and sending it to the page's
 * callback id through FrontendFuncMessage. Shared-data storage, which the bridge modules use to
 * find the dispatcher, is delegated to an AdLpBridgeContextHelper created per instance.
 */
package com.ss.android.adlpwebview.jsb.bridge;

import android.text.TextUtils;
import android.webkit.WebView;

import com.bytedance.sdk.bridge.js.spec.d;
import com.bytedance.sdk.bridge.js.webview.BridgeWebView;
import com.bytedance.sdk.bridge.model.BridgeResult;
import com.ss.android.adlpwebview.jsb.info.FrontendFuncMessage;
import com.ss.android.adwebview.base.jsb.bridge.AdLpBridgeContextHelper;
import com.ss.android.adwebview.base.jsb.bridge.IAdLpBridgeContext;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class OldJsBridgeContext extends d implements IAdLpBridgeContext {
    private static final String TAG = "OldJsBridgeContext";

    private List<String> featureList;
    private final AdLpBridgeContextHelper mAdLpBridgeCtxHelper;

    public OldJsBridgeContext(BridgeWebView webView, String name, String methodName) {
        super(webView, name, methodName);
        mAdLpBridgeCtxHelper = new AdLpBridgeContextHelper();
    }

    /**
     * Without a callback id or a WebView, nothing is sent. A non-null data object from the result
     * is modified in place. putOpt overwrites any existing "code" or "ret" keys and skips null
     * values, so a null message leaves "ret" out.
     */
    @Override
    public void callback(BridgeResult result) {
        WebView jsWebView = getWebView();
        if (TextUtils.isEmpty(getCallBackId()) || jsWebView == null) {
            return;
        }

        JSONObject data = result.getData();
        data = data != null ? data : new JSONObject();
        try {
            data.putOpt("code", result.getCode());
            data.putOpt("ret", result.getMessage());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        FrontendFuncMessage.sendCallbackToJs(getWebView(), getCallBackId(), data);
    }

    public List<String> getFeatureList() {
        return featureList;
    }

    public void setFeatureList(List<String> featureList) {
        this.featureList = featureList;
    }

    @Override
    public <Type> Type getSharedData(Class<Type> clazz) {
        return mAdLpBridgeCtxHelper.getSharedData(clazz);
    }

    @Override
    public void saveSharedData(Object data) {
        mAdLpBridgeCtxHelper.saveSharedData(data);
    }
}
