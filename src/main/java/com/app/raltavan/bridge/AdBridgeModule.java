/*
 * Exposes native functions to an ad landing-page web view as JavaScript bridge methods, each
 * registered by name through @BridgeMethod and given all call arguments as one JSONObject. Every
 * handler first calls validateParams, which sends a params error and stops the call when the
 * argument object is null. Most handlers then fetch the JsbMsgDispatcher and its AdLpContext from
 * the bridge context, and answer with an error result if either of them or the context's view
 * model is missing. open and openApp both end in openAppByUrl, which passes a URL to the global
 * schema handler. Listeners added with addListener are kept in a shared list and notified by
 * setTitle.
 */
package com.app.raltavan.bridge;

import android.app.Activity;
import android.content.Context;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.bd.ad.v.game.center.base.utils.GlobalApplicationHolder;
import com.bd.ad.v.game.center.common.util.VCommonParams;
import com.bytedance.android.ad.adtracker.d_2;
import com.bytedance.sdk.bridge.annotation.BridgeContext;
import com.bytedance.sdk.bridge.annotation.BridgeMethod;
import com.bytedance.sdk.bridge.annotation.BridgeParam;
import com.bytedance.sdk.bridge.model.BridgeResult;
import com.bytedance.sdk.bridge.model.IBridgeContext;
import com.ss.android.ad.utils.ToastUtils;
import com.ss.android.ad.utils.ToolUtils;
import com.ss.android.ad.utils.UrlUtils;
import com.ss.android.adlpwebview.ctx.AdLpContext;
import com.ss.android.adlpwebview.jsb.JsbMsgDispatcher;
import com.ss.android.adwebview.base.AdWebViewBaseGlobalInfo;
import com.ss.android.adwebview.base.jsb.bridge.IAdLpBridgeContext;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.raltavan.report.EventReporter;
import com.v.raltavan.util.CacheTimeUtil;
import com.v.raltavan.util.MyLog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class AdBridgeModule {

    /**
     * Notified by setTitle in the order they were added; addListener refuses null, but duplicates
     * are kept, so a listener added twice is called twice.
     */
    private List<ComplianceListener> listeners = new ArrayList<>();

    public void addListener(ComplianceListener listener){
        if (listener==null)
            return;
        listeners.add(listener);
    }

    /**
     * After this, setTitle calls notify no one until new listeners are added.
     */
    public void clearListeners(){
        listeners.clear();
    }

    /**
     * Returns app, channel and device fields to the page as a success result. A JSONException
     * while filling the object is only printed, so the callback still sends whatever keys were put
     * before the failure.
     */
    @BridgeMethod(
            value = "appInfo",
            privilege = "public"
    )
    void appInfo(@BridgeContext IBridgeContext bridgeContext, @BridgeParam(value = "__all_params__") JSONObject params) {
        if (validateParams("appInfo", bridgeContext, params)) return;

        MyLog.logDebug("AdCustomBridgeModule", "customJsb: appInfo params = " + params.toString());
        JsbMsgDispatcher dispatcher = getDispatcher(bridgeContext);
        AdLpContext adLpCtx = getLpContext(bridgeContext);
        if (dispatcher == null || adLpCtx == null || adLpCtx.getViewModel() == null) {
            bridgeContext.callback(BridgeResult.Companion.createErrorResult());
            return;
        }
        adLpCtx.getViewModel();
        JSONObject data = new JSONObject();
        try {
            data.put("appName", VCommonParams.getAppName());
            data.put("aid", VCommonParams.getAppId());
            data.put("appVersion", VCommonParams.getVersion());
            data.put("channel", VCommonParams.getChannel());
            data.put("versionCode", VCommonParams.getVersionCode());
            data.put("netType", CacheTimeUtil.getCacheTime(getContext()));
            data.put("device_id", VCommonParams.getDeviceId());
            data.put("os_version",VCommonParams.getOsApi());
            data.put("device_platform","android");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        bridgeContext.callback(BridgeResult.Companion.createSuccessResult(data));
    }

    /**
     * Reads "title" with optString, which gives an empty string when the key is absent, and passes
     * it to setPrivacyUrl on each registered listener. The page gets no callback in any case.
     */
    @BridgeMethod(
            value = "setTitle",
            privilege = "public"
    )
    void setTitle(@BridgeContext IBridgeContext bridgeContext, @BridgeParam(value = "__all_params__") JSONObject params) {
        if (validateParams("setTitle", bridgeContext, params)) return;
        MyLog.logDebug("AdCustomBridgeModule", "customJsb: setTitle params = " + params.toString());

        String res = params.optString("title");
        for (ComplianceListener listener : listeners){

            if (listener!=null)
                listener.setPrivacyUrl(res);

        }

    }

    /**
     * Opens the phone screen for tel_num and answers success. It answers with an error when
     * tel_num is missing or empty, or when the SIM is reported absent, and in that case it shows a
     * toast first.
     */
    @BridgeMethod(
            value = "callNativePhone",
            privilege = "public"
    )
    void callNativePhone(@BridgeContext IBridgeContext bridgeContext, @BridgeParam(value = "__all_params__") JSONObject params) {
        if (validateParams("callNativePhone", bridgeContext, params)) return;

        MyLog.logDebug("AdCustomBridgeModule", "customJsb: callNativePhone params = " + params.toString());

        String telNum = params.optString("tel_num");
        if (!TextUtils.isEmpty(telNum)) {
            TelephonyManager tm = (TelephonyManager) getContext().getSystemService(Context.TELEPHONY_SERVICE);
            // A null TelephonyManager skips the SIM check and goes straight on to the phone
            // screen.
            if (tm != null && TelephonyManager.SIM_STATE_ABSENT == tm.getSimState()) {
                ToastUtils.showToast(getContext(), "手机无SIM卡或SIM卡出错");
                bridgeContext.callback(BridgeResult.Companion.createErrorResult());
                return;
            }
            ToolUtils.startPhoneScreen(getContext(), telNum);
            bridgeContext.callback(BridgeResult.Companion.createSuccessResult(new JSONObject()));
            return;
        }
        bridgeContext.callback(BridgeResult.Companion.createErrorResult());
    }

    @BridgeMethod(
            value = "open",
            privilege = "public"
    )
    void open(@BridgeContext IBridgeContext bridgeContext, @BridgeParam(value = "__all_params__") JSONObject params) {
        if (validateParams("open", bridgeContext, params)) return;

        MyLog.logDebug("AdCustomBridgeModule", "customJsb: open params = " + params.toString());
        JsbMsgDispatcher dispatcher = getDispatcher(bridgeContext);
        AdLpContext adLpCtx = getLpContext(bridgeContext);

        if (dispatcher == null || adLpCtx == null || adLpCtx.getViewModel() == null) {
            bridgeContext.callback(BridgeResult.Companion.createErrorResult());
            return;
        }

        openLocalScheme(adLpCtx, params);
    }

    /**
     * Opens the "url" argument as given through openAppByUrl. An empty url is only logged, and
     * neither branch answers the page.
     */
    @BridgeMethod(
            value = "openApp",
            privilege = "public"
    )
    void openApp(@BridgeContext IBridgeContext bridgeContext, @BridgeParam(value = "__all_params__") JSONObject params) {
        if (validateParams("openApp", bridgeContext, params)) return;

        MyLog.logDebug("AdCustomBridgeModule", "customJsb: open params = " + params.toString());
        JsbMsgDispatcher dispatcher = getDispatcher(bridgeContext);
        AdLpContext adLpCtx = getLpContext(bridgeContext);

        if (dispatcher == null || adLpCtx == null || adLpCtx.getViewModel() == null) {
            bridgeContext.callback(BridgeResult.Companion.createErrorResult());
            return;
        }
        String url = params.optString("url");
        if (!TextUtils.isEmpty(url)) {
            openAppByUrl(adLpCtx, url);
        } else {
            MyLog.logDebug("AdCustomBridgeModule", "openApp error, url == null");
        }
    }

    /**
     * Passes the whole params object into the chain of calls below. Any exception is caught and
     * logged, and the page gets no callback either way.
     */
    @BridgeMethod(
            value = "c2s_track",
            privilege = "public"
    )
    void c2sTrack(@BridgeContext IBridgeContext bridgeContext, @BridgeParam(value = "__all_params__") JSONObject params) {
        if (validateParams("c2sTrack", bridgeContext, params)) return;

        MyLog.logDebug("AdCustomBridgeModule", "customJsb: c2sTrack params = " + params.toString());
        try {
            d_2.a().a(com.bytedance.android.ad.adtracker.e.b_2.p().b(params).a());
        } catch (Exception e) {
            MyLog.logDebug("c2sTrack", "c2sTrack jsb error: " + e.getMessage());
        }
    }

    /**
     * Asks the WeChat SDK to launch the mini program given by userName and path. miniProgramType
     * is read with optInt, so it is 0 when absent. The sendReq result is only logged, and the page
     * gets no callback.
     */
    @BridgeMethod(
            value = "launchWXMiniPro",
            privilege = "public"
    )
    void launchWXMiniPro(@BridgeContext IBridgeContext bridgeContext, @BridgeParam(value = "__all_params__") JSONObject params) {
        if (validateParams("launchWXMiniPro", bridgeContext, params)) return;

        MyLog.logDebug("AdCustomBridgeModule", "customJsb: launchWXMiniPro params = " + params.toString());
        JsbMsgDispatcher dispatcher = getDispatcher(bridgeContext);
        AdLpContext adLpCtx = getLpContext(bridgeContext);

        if (dispatcher == null || adLpCtx == null || adLpCtx.getViewModel() == null) {
            bridgeContext.callback(BridgeResult.Companion.createErrorResult());
            return;
        }
        IWXAPI api = WXAPIFactory.createWXAPI(getContext(),"YOUR_WECHAT_APP_ID");
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = params.optString("userName");
        req.path = params.optString("path");
        req.miniprogramType = params.optInt("miniProgramType");
        boolean sendReq = api.sendReq(req);
        MyLog.logDebug("AdCustomBridgeModule", "openWXMiniApk result = "+sendReq);
    }

    /**
     * After the context checks it answers success with an empty object and reads no argument.
     */
    @BridgeMethod(
            value = "broadcast",
            privilege = "public"
    )
    void broadcast(@BridgeContext IBridgeContext bridgeContext, @BridgeParam(value = "__all_params__") JSONObject params) {
        if (validateParams("broadcast", bridgeContext, params)) return;

        JsbMsgDispatcher dispatcher = getDispatcher(bridgeContext);
        AdLpContext adLpCtx = getLpContext(bridgeContext);

        if (dispatcher == null || adLpCtx == null || adLpCtx.getViewModel() == null) {
            bridgeContext.callback(BridgeResult.Companion.createErrorResult());
            return;
        }
        JSONObject data = new JSONObject();
        bridgeContext.callback(BridgeResult.Companion.createSuccessResult(data));
    }

    /**
     * Like broadcast, it answers success with an empty object once the context checks pass, and
     * the arguments are only logged.
     */
    @BridgeMethod(
            value = "sendLogV3",
            privilege = "public"
    )
    void sendLogV3(@BridgeContext IBridgeContext bridgeContext, @BridgeParam(value = "__all_params__") JSONObject params) {
        if (validateParams("sendLogV3", bridgeContext, params)) return;

        MyLog.logDebug("AdCustomBridgeModule", "customJsb: sendLogV3 params = " + params.toString());
        JsbMsgDispatcher dispatcher = getDispatcher(bridgeContext);
        AdLpContext adLpCtx = getLpContext(bridgeContext);

        if (dispatcher == null || adLpCtx == null || adLpCtx.getViewModel() == null) {
            bridgeContext.callback(BridgeResult.Companion.createErrorResult());
            return;
        }
        JSONObject data = new JSONObject();
        bridgeContext.callback(BridgeResult.Companion.createSuccessResult(data));
    }

    /**
     * Only logs the arguments; it registers nothing and sends no callback.
     */
    @BridgeMethod(
            value = "addEventListener",
            privilege = "public"
    )
    void addEventListener(@BridgeContext IBridgeContext bridgeContext, @BridgeParam(value = "__all_params__") JSONObject params) {
        if (validateParams("addEventListener", bridgeContext, params)) return;

        MyLog.logDebug("AdCustomBridgeModule", "customJsb: addEventListener params = " + params.toString());

    }

    /**
     * Only logs the arguments and sends no callback.
     */
    @BridgeMethod(
            value = "sendAdLog",
            privilege = "public"
    )
    void sendAdLog(@BridgeContext IBridgeContext bridgeContext, @BridgeParam(value = "__all_params__") JSONObject params) {
        if (validateParams("sendAdLog", bridgeContext, params)) return;
        MyLog.logDebug("AdCustomBridgeModule", "customJsb: sendAdLog params = " + params.toString());
    }

    /**
     * Logs the arguments, then answers with an error result every time.
     */
    @BridgeMethod(
            value = "gallery",
            privilege = "public"
    )
    void gallery(@BridgeContext IBridgeContext bridgeContext, @BridgeParam(value = "__all_params__") JSONObject params) {
        if (validateParams("gallery", bridgeContext, params)) return;

        MyLog.logDebug("AdCustomBridgeModule", "customJsb: gallery params = " + params.toString());
        bridgeContext.callback(BridgeResult.Companion.createErrorResult());
    }

    private void openLocalScheme(AdLpContext adLpCtx, JSONObject params) {
        try {
            Context context = getContext() == null ? null : getContext();
            Activity activity = null;
            if (context instanceof Activity) {
                activity = (Activity) context;
            }
            if (context == null) {
                return;
            }
            String type = params.optString("type");
            if (TextUtils.isEmpty(type)) {
                return;
            }
            if (type.indexOf(':') >= 0) {
                return;
            }
            String url = "sslocal://" + type;
            Map<String, String> urlParams = new HashMap<String, String>();
            JSONObject argsData = params.optJSONObject("args");
            if (argsData != null && argsData.length() > 0) {
                for (Iterator<String> iter = argsData.keys(); iter.hasNext(); ) {
                    String paramName = iter.next();
                    // Each value is turned into text with String.valueOf, so numbers, booleans and
                    // nested objects all arrive as their string forms.
                    urlParams.put(paramName, String.valueOf(argsData.get(paramName)));
                }
            }
            url = UrlUtils.buildUrl(url, urlParams);
            openAppByUrl(adLpCtx, url);
        } catch (Exception e) {

        }
    }

    /**
     * Returns whether the global schema handler accepted the URL. When it did, the view model's
     * mAdExtraData is parsed as JSON and sent as the open_url_app event. A parse or send failure,
     * for instance from null or non-JSON extra data, is logged and does not change the returned
     * value.
     */
    private boolean openAppByUrl(AdLpContext adLpCtx, String url) {
        MyLog.logDebug("AdCustomBridgeModule", "openAppByUrl: " + url);
        boolean result = AdWebViewBaseGlobalInfo.getSchemaHandler().handleSchema(getContext(), url);
        if (result) {
            // 只有成功才上报
            try {
                String mAdExtraData = adLpCtx.getViewModel().mAdExtraData;
                JSONObject object = new JSONObject(mAdExtraData);
                EventReporter.INSTANCE.sendJsonEvent("open_url_app", object);
            } catch (Exception e) {
                MyLog.logError("AdCustomBridgeModule","openAppByUrl error: "+e.getMessage());
                e.printStackTrace();
            }
        }
        return result;
    }

    /**
     * Every native call in this class takes its Context from here, the holder's global context.
     */
    private Context getContext() {
        return GlobalApplicationHolder.getContext();
    }

    /**
     * Returns true when the handler must stop: params is null and a params error has already been
     * sent back. bridgeContext must not be null.
     */
    private boolean validateParams(String methodName, IBridgeContext bridgeContext, JSONObject params) {

        if (params == null) {
            bridgeContext.callback(BridgeResult.Companion.createParamsErrorResult("params == null"));
            MyLog.logDebug("AdCustomBridgeModule", "customJsb: methodName params = null");

            return true;
        }
        return false;
    }

    /**
     * Returns the JsbMsgDispatcher kept as shared data. It returns null when the context is not an
     * IAdLpBridgeContext or no dispatcher is stored.
     */
    private JsbMsgDispatcher getDispatcher(IBridgeContext bridgeContext) {
        JsbMsgDispatcher dispatcher = null;
        if (bridgeContext instanceof IAdLpBridgeContext) {
            dispatcher = ((IAdLpBridgeContext) bridgeContext).getSharedData(JsbMsgDispatcher.class);
        }
        return dispatcher;
    }

    /**
     * Looks up the same shared dispatcher again and returns its AdLpContext, or null when there is
     * no dispatcher.
     */
    private AdLpContext getLpContext(IBridgeContext bridgeContext) {
        AdLpContext adLpCtx = null;
        if (bridgeContext instanceof IAdLpBridgeContext) {
            JsbMsgDispatcher dispatcher = ((IAdLpBridgeContext) bridgeContext).getSharedData(JsbMsgDispatcher.class);
            if (dispatcher != null) {
                adLpCtx = dispatcher.getAdLpCtx();
            }
        }
        return adLpCtx;
    }

}
