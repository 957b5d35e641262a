/*
 * Bridge methods that landing-page JavaScript can call. adInfo returns fields of the ad view
 * model. The subscribe, unsubscribe, download, cancel and query calls are forwarded to the
 * app-download manager held by the message dispatcher. download_order registers an order with the
 * downloader. The dispatcher is read from the bridge context's shared data, and only
 * IAdLpBridgeContext implementations supply it. Apart from the error callbacks in adInfo and the
 * params error in queryDownloadStatus, a failed lookup makes a method return with no callback at
 * all.
 */
package com.ss.android.adlpwebview.jsb.bridge;

import android.text.TextUtils;

import com.bytedance.sdk.bridge.annotation.BridgeContext;
import com.bytedance.sdk.bridge.annotation.BridgeMethod;
import com.bytedance.sdk.bridge.annotation.BridgeParam;
import com.bytedance.sdk.bridge.model.BridgeResult;
import com.bytedance.sdk.bridge.model.IBridgeContext;
import com.ss.android.adlpwebview.AdLpViewModel;
import com.ss.android.adlpwebview.ctx.AdLpContext;
import com.ss.android.adlpwebview.jsb.JsbMsgDispatcher;
import com.ss.android.adwebview.base.AdWebViewBaseGlobalInfo;
import com.ss.android.adwebview.base.jsb.bridge.IAdLpBridgeContext;
import com.ss.android.downloadlib.TTDownloader;

import org.json.JSONException;
import org.json.JSONObject;

public class AdLpPageBridgeModule {

    private static final String JSB_DOWNLOAD_MSG_DATA = "data";

    /**
     * Missing dispatcher, context or view model produces an error callback. JSONObject.put with a
     * null value removes the key, so null fields are simply absent. download_url is added only
     * when an H5 app ad is present. A JSONException is printed and whatever was filled so far is
     * still sent as success.
     */
    @BridgeMethod(value = "adInfo", privilege = "public")
    void adInfo(@BridgeContext IBridgeContext bridgeContext,
                @BridgeParam("__all_params__") JSONObject params) {
        JsbMsgDispatcher dispatcher = getDispatcherFromCtx(bridgeContext);
        AdLpContext adLpContext = getAdLpCtxFromCtx(bridgeContext);

        if (dispatcher == null || adLpContext == null || adLpContext.getViewModel() == null) {
            bridgeContext.callback(BridgeResult.Companion.createErrorResult());
            return;
        }

        AdLpViewModel viewModel = adLpContext.getViewModel();
        JSONObject result = new JSONObject();
        try {
            result.put("cid", viewModel.mCid);
            result.put("log_extra", viewModel.mLogExtra);
            result.put("ad_extra_data", viewModel.mAdExtraData);
            if (viewModel.mH5AppAd != null) {
                result.put("download_url", viewModel.mH5AppAd.getAppDownloadUrl());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        bridgeContext.callback(BridgeResult.Companion.createSuccessResult(result));
    }

    /**
     * Needs the dispatcher and the page context, and sends no callback on any path. Any response
     * comes through the download manager.
     */
    @BridgeMethod(value = "subscribe_app_ad", privilege = "protected")
    void subscribeAppAd(@BridgeContext IBridgeContext bridgeContext,
                        @BridgeParam("__all_params__") JSONObject params) {
        JsbMsgDispatcher dispatcher = getDispatcherFromCtx(bridgeContext);
        AdLpContext adLpContext = getAdLpCtxFromCtx(bridgeContext);

        if (dispatcher == null || adLpContext == null) {
            return;
        }

        dispatcher.getAdLpJsAppDownloadManager().subscribeJsAppAd(adLpContext.getContext(), params);
    }

    /**
     * Needs only the dispatcher, since no Context is passed on.
     */
    @BridgeMethod(value = "unsubscribe_app_ad", privilege = "protected")
    void unsubscribeAppAd(@BridgeContext IBridgeContext bridgeContext,
                          @BridgeParam("__all_params__") JSONObject params) {
        JsbMsgDispatcher dispatcher = getDispatcherFromCtx(bridgeContext);

        if (dispatcher == null) {
            return;
        }

        dispatcher.getAdLpJsAppDownloadManager()
                .unsubscribeJsAppAd(params);
    }

    @BridgeMethod(value = "download_app_ad", privilege = "protected")
    void downloadAppAd(@BridgeContext IBridgeContext bridgeContext,
                       @BridgeParam("__all_params__") JSONObject params) {
        JsbMsgDispatcher dispatcher = getDispatcherFromCtx(bridgeContext);
        AdLpContext adLpContext = getAdLpCtxFromCtx(bridgeContext);

        if (dispatcher == null || adLpContext == null) {
            return;
        }

        dispatcher.getAdLpJsAppDownloadManager().downloadJsAppAd(adLpContext.getContext(), params);
    }

    @BridgeMethod(value = "cancel_download_app_ad", privilege = "protected")
    void cancelDownloadAppAd(@BridgeContext IBridgeContext bridgeContext,
                             @BridgeParam("__all_params__") JSONObject params) {
        JsbMsgDispatcher dispatcher = getDispatcherFromCtx(bridgeContext);

        if (dispatcher == null) {
            return;
        }

        dispatcher.getAdLpJsAppDownloadManager().cancelDownloadJsAppAd(params);
    }

    /**
     * A null params object gets a params-error callback. An empty "url" or a missing dispatcher
     * returns silently. The query receives a new empty JSONObject.
     */
    @BridgeMethod(value = "queryDownloadStatus", privilege = "protected")
    void queryDownloadStatus(@BridgeContext IBridgeContext bridgeContext,
                             @BridgeParam("__all_params__") JSONObject params) {
        if (params == null) {
            bridgeContext.callback(BridgeResult.Companion.createParamsErrorResult());
            return;
        }

        String url = params.optString("url");
        JsbMsgDispatcher dispatcher = getDispatcherFromCtx(bridgeContext);

        if (TextUtils.isEmpty(url) || dispatcher == null) {
            return;
        }

        dispatcher.getAdLpJsAppDownloadManager()
                .queryDownloadStatus(url, new JSONObject());
    }

    /**
     * Reads only the "data" parameter and acts only when it has "order_id". biz_type defaults to
     * "ad". The global application context is used, so this method works without a dispatcher.
     * Success is called back only when an order was added.
     */
    @BridgeMethod(value = "download_order", privilege = "protected")
    void downloadOrder(@BridgeContext IBridgeContext bridgeContext,
                       @BridgeParam("data") JSONObject data) {
        if (data == null) {
            return;
        }
        if (data.has("order_id")) {
            TTDownloader.inst(AdWebViewBaseGlobalInfo.getContext())
                    .getOrderDownloader()
                    .addOrder(data.optString("biz_type", "ad"), data.optString(
                            "order_id"));
            bridgeContext.callback(BridgeResult.Companion.createSuccessResult(null, "success"));
        }
    }

    /**
     * Shared data is looked up by class, so the dispatcher must have been saved into the context
     * beforehand.
     */
    private JsbMsgDispatcher getDispatcherFromCtx(IBridgeContext bridgeContext) {
        if (bridgeContext instanceof IAdLpBridgeContext) {
            return ((IAdLpBridgeContext) bridgeContext).getSharedData(JsbMsgDispatcher.class);
        }
        return null;
    }

    /**
     * The page context comes from the dispatcher, so this returns null whenever the dispatcher
     * lookup does, and also when the dispatcher holds no context.
     */
    private AdLpContext getAdLpCtxFromCtx(IBridgeContext bridgeContext) {
        if (bridgeContext instanceof IAdLpBridgeContext) {
            JsbMsgDispatcher dispatcher = ((IAdLpBridgeContext) bridgeContext).getSharedData(JsbMsgDispatcher.class);
            if (dispatcher != null) {
                return dispatcher.getAdLpCtx();
            }
        }
        return null;
    }
}
