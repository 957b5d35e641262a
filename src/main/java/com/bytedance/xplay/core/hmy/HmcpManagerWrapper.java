/*
 * Starts the cloud-play SDK once per pending init. It needs a JSON converter (failing with 2106
 * otherwise), installs a fresh HmHttpFactory as the HTTP factory, reads "core_params" JSON and
 * "play_time" from the bundle, and passes the access fields to HmcpManager.init. The listener
 * clears the initing flag, delivers a single result to the stored callback, then drops the
 * callback and reports the outcome. release clears tracked HTTP calls and drops the context and
 * callback, so a listener result that arrives afterwards reaches no one.
 */
package com.bytedance.xplay.core.hmy;

import android.content.Context;
import android.os.Bundle;

import com.bytedance.xplay.common.api.IJsonConverter;
import com.bytedance.xplay.common.api.IPlayView;
import com.bytedance.xplay.common.api.InitCallBack;
import com.bytedance.xplay.common.manager.ConverterManager;
import com.bytedance.xplay.common.manager.ImplManager;
import com.bytedance.xplay.common.report.EventReporter;
import com.bytedance.xplay.common.report.LogUtil;
import com.bytedance.xplay.core.hmy.model.HmParams;
import com.privilin.bd.hmcp.HmcpManager;
import com.privilin.bd.hmcp.listeners.OnInitCallBackListener;
import com.privilin.bd.hmcp.thirdlib.http.HmHttp;

import org.json.JSONException;
import org.json.JSONObject;

public class HmcpManagerWrapper implements ImplManager {

    private HmHttpFactory httpFactory;
    private InitCallBack callback;
    private Context context;
    private boolean initing;
    private HmcpManager hmcpManager;

    public HmcpManagerWrapper() {
        hmcpManager = HmcpManager.getInstance();
    }

    @Override
    public void init(Context context, Bundle bundle, InitCallBack callBack) {
        // A second init while one is pending is ignored, and its callback is never called.
        if (initing) {
            LogUtil.info("HmcpManagerWrapper", "manager initing.");
            return;
        }
        initing = true;
        this.callback = callBack;
        // Only the application context is kept, so the caller's context object is not held.
        this.context = context.getApplicationContext();

        IJsonConverter converter = ConverterManager.getInstance().getJsonConverter();
        if (converter == null) {
            String msg = "Json Converter is null";
            LogUtil.error("HmcpManagerWrapper", "init: " + msg);
            initing = false;
            callback.fail(2106, msg);
            return;
        }

        httpFactory = new HmHttpFactory();
        HmHttp.instance().setFactory(httpFactory);

        String params = bundle.getString("core_params");
        long playTimeoutMs = bundle.getLong("play_time");
        HmParams coreParams = converter.fromJson(params, HmParams.class);

        String channelId = coreParams.getChannelId();
        String accessKeyId = coreParams.getAccessKeyId();
        long timestamp = coreParams.getAccessTimestamp();
        // Derived from the timestamp, so 12345 gives "rand_12345".
        String rand = "rand_" + timestamp;
        String token = coreParams.getAccessToken();

        HmcpUtil.updateToken2(coreParams, playTimeoutMs, null);

        Bundle initParams = new Bundle();
        initParams.putString(HmcpManager.ACCESS_KEY_ID, accessKeyId);
        initParams.putString(HmcpManager.CHANNEL_ID, channelId);
        initParams.putLong(HmcpManager.ACCESS_TIMESTAMP, timestamp);
        initParams.putString(HmcpManager.ACCESS_RAND, rand);
        initParams.putString(HmcpManager.ACCESS_TOKEN, token);
        // The play time from the bundle also serves as the access expiry interval.
        initParams.putLong(HmcpManager.ACCESS_EXPIRY_INTERVAL, playTimeoutMs);
        hmcpManager.init(initParams, this.context, initListener);
    }

    @Override
    public void release() {
        if (httpFactory != null){
            // Tracked calls are forgotten, not cancelled.
            httpFactory.clearCalls();
        }
        context = null;
        callback = null;
    }

    @Override
    public IPlayView createPlayView(Context context) {
        return new HmcpPlayViewImpl(context);
    }

    private OnInitCallBackListener initListener = new OnInitCallBackListener() {

        @Override
        public void success() {
            initing = false;
            if (callback != null) {
                callback.success();
                // The callback is cleared after one use, so any later listener result is not
                // delivered.
                callback = null;
                EventReporter.reportInitSdkResult(System.currentTimeMillis(), "success", "");
            }
        }

        @Override
        public void fail(String errorObj) {
            initing = false;
            if (callback != null) {
                int code;
                String msg = errorObj;
                JSONObject errorJson;
                // JSON carrying a "message" gives code 1 and that message, e.g. {"message":"x"}
                // gives fail(1, "x"). Text that is not JSON, or JSON without "message", gives code
                // 2 and the raw error string.
                try {
                    errorJson = new JSONObject(errorObj);
                    msg = errorJson.getString("message");
                    code = 1;
                } catch (JSONException e) {
                    code = 2;
                }
                callback.fail(code, msg);
                callback = null;
                EventReporter.reportInitSdkResult(System.currentTimeMillis(), "fail", errorObj);
            }
        }
    };
}
