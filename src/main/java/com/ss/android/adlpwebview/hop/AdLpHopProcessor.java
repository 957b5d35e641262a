/*
 * Decides whether a landing-page navigation to a new URL (a hop) is allowed or intercepted, and
 * expresses the answer as an AdLpHopResult. proceed applies its checks in a fixed order: a
 * block-list prefix match, the global switch, app ads, the hit-test redirect check, the emergency
 * allow list, the normal allow list and finally the server verdict; the first check that decides
 * returns. The server check runs on a background executor. Its verdicts are cached per URL in
 * mHopRecords and announced through an OnRemoteHopCallback held by weak reference. markIntercept
 * records that an intercept page is showing. tryDuplexGoBack then uses that mark and the URL sent
 * to the server to walk back through the history.
 */
package com.ss.android.adlpwebview.hop;

import android.content.Context;
import android.net.Uri;
import android.os.SystemClock;
import android.text.TextUtils;
import android.webkit.WebBackForwardList;
import android.webkit.WebHistoryItem;
import android.webkit.WebView;

import com.ss.android.adlpwebview.AdLpViewModel;
import com.ss.android.adlpwebview.ctx.AdLpContext;
import com.ss.android.adlpwebview.utils.UiUtils;
import com.ss.android.adwebview.AdWebViewGlobalInfo;
import com.ss.android.adwebview.SafeUrlHelper;
import com.ss.android.adwebview.WapStatHelper;
import com.ss.android.adwebview.api.AdLpHopSettings;
import com.ss.android.adwebview.base.AdWebViewBaseGlobalInfo;
import com.ss.android.adwebview.base.api.AdLpJumpSettings;
import com.ss.android.adwebview.base.helper.WebViewCompat;
import com.ss.android.adwebview.base.utils.JSONUtilsKt;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 处理跳转拦截
 */
public class AdLpHopProcessor {

    private static final String TAG = "AdLpHopProcessor";

    // 紧急模式下放行的域名列表
    private List<String> mEmergencyAllowHostList;
    // 普通模式下放行的域名列表
    private List<String> mNormalAllowHostList;
    // 存储服务端校验返回的跳转拦截结果
    private Map<String, WapStatHelper.HopPageInfo> mHopRecords = new ConcurrentHashMap<>();
    private String mUrlBeforeShowIntercept;
    // 服务端校验时的url
    private String mUrlBeforeAccessingServer;
    //是否正在请求server
    private volatile boolean mIsAccessingServer = false;
    /**
     * Set by markIntercept and consumed, then reset, by tryDuplexGoBack.
     */
    private boolean mIsIntercepting;

    public AdLpHopProcessor(OnRemoteHopCallback hopCall) {
        mHopCallRef = new WeakReference<>(hopCall);
    }

    /**
     * A weak reference, so the processor does not keep the callback owner alive; once collected,
     * server verdicts are cached but not announced.
     */
    private WeakReference<OnRemoteHopCallback> mHopCallRef = null;
    public interface OnRemoteHopCallback {
        void onIntercepted(boolean hit, String interceptUrl);
    }

    public AdLpHopResult proceed(WebView webView, AdLpContext adLpContext, String url) {
        AdLpViewModel viewModel = adLpContext.getViewModel();
        Context context = adLpContext.getContext();

        if (viewModel == null || viewModel.mCid <= 0) {
            UiUtils.debugToast(context, "cid <= 0L");
            return AdLpHopResult.allowHop();
        }

        AdLpHopSettings adLpHopSettings = AdWebViewBaseGlobalInfo.obtainSetting(AdLpHopSettings.class);
        AdLpJumpSettings jumpSettings = AdWebViewBaseGlobalInfo
                .obtainSetting(AdLpJumpSettings.class);

        // The block list applies only while app-jump interception is enabled, and it is checked
        // before the global hop switch and the app-ad exemption, so a matching prefix is
        // intercepted even for app ads.
        if (jumpSettings.isAppJumpInterceptEnabled()) {
            for (String prefix : adLpHopSettings.getAdHopInterceptBlockList()) {
                if (url.startsWith(prefix)) {
                    UiUtils.debugToast(context, "hop blocked[hit block list]");
                    return AdLpHopResult.interceptHop();
                }
            }
        }

        if (!adLpHopSettings.isEnableAdHopIntercept()) {
            return AdLpHopResult.allowHop();
        }

        // Ads flagged as app ads skip every later check.
        if (viewModel.mIsFromAppAd) {
            return AdLpHopResult.allowHop();
        }

        WebView.HitTestResult hitTestResult = webView.getHitTestResult();
        // A navigation with no hit-test target, for example a script or server redirect rather
        // than a tap, is allowed without consulting any allow list.
        if (hitTestResult == null || hitTestResult.getType() == WebView.HitTestResult.UNKNOWN_TYPE) {
            UiUtils.debugToast(context, "hop allowed[redirect]");
            AdWebViewBaseGlobalInfo.getLogger().v(TAG, "hit test allowed: " + url);
            return AdLpHopResult.allowHop();
        }

        String host = Uri.parse(url).getHost();

        {
            // proceedEmergency returns a result whenever emergency mode is active, so the normal
            // and server checks run only when it is off.
            AdLpHopResult result =
                    proceedEmergency(url, host, viewModel.mHopInterceptFlag);
            if (result != null) {
                UiUtils.debugToast(context, String.format("hop %s[emergency]",
                        result.getInterceptResult() == 0 ? "allowed" : "blocked"));
                return result;
            }
        }
        {
            AdLpHopResult result =
                    proceedNormal(url, host, viewModel.mHopInterceptFlag);
            // proceedNormal returns null when neither the ad's flag nor the normal host list
            // allows the hop, which falls through to the server check.
            if (result != null) {
                UiUtils.debugToast(context, String.format("hop %s[normal]",
                        result.getInterceptResult() == 0 ? "allowed" : "blocked"));
                return result;
            }
        }
        {
            AdLpHopResult result = proceedServer(viewModel, url);
            if (result != null) {
                int interceptResult = result.getInterceptResult();
                // Debug label mapping: code 0 is shown as async, code 2 as sync and any other code
                // as loading.
                UiUtils.debugToast(context, String.format("hop %s[server:%s]",
                        interceptResult == 0 ? "allowed" : "blocked",
                        interceptResult == 0 ? "async"
                                : (interceptResult == 2 ? "sync" : "loading")
                        )
                );
                return result;
            }
        }

        return AdLpHopResult.allowHop();
    }

    /**
     * Emergency mode is on if either the ad's intercept flag or the global setting enables it.
     * While on, only hosts on the emergency list and URLs beginning with the emergency intercept
     * page are allowed, so the intercept page itself can still load; everything else is
     * intercepted.
     */
    private AdLpHopResult proceedEmergency(String url, String host, int loadUrlFlag) {
        AdLpHopSettings adLpHopSettings = AdWebViewBaseGlobalInfo.obtainSetting(AdLpHopSettings.class);
        if (!(
                SafeUrlHelper.isEnableEmergencyWhiteList(loadUrlFlag)
                        || adLpHopSettings.isEnableEmergencyAllowList()
        )) {
            return null;
        }

        ensureEmergencyAllowHostList();

        if (SafeUrlHelper.checkHost(host, mEmergencyAllowHostList)
                || url.startsWith(adLpHopSettings.getEmergencyInterceptPageUrl())) {
            AdWebViewBaseGlobalInfo.getLogger().v(TAG, "hop emergency allowed: " + url);
            return AdLpHopResult.allowHop();
        }

        AdWebViewBaseGlobalInfo.getLogger().v(TAG, "hop emergency intercepted: " + url);
        return AdLpHopResult.interceptHop();
    }

    private AdLpHopResult proceedNormal(String url, String host, int loadUrlFlag) {
        // The ad's own flag can allow the jump outright, before the host list is built or checked.
        if (SafeUrlHelper.isAllowJump(loadUrlFlag)) {
            AdWebViewBaseGlobalInfo.getLogger().v(TAG, "hop normal allowed: " + url);
            return AdLpHopResult.allowHop();
        }
        ensureNormalAllowHostList();

        if (SafeUrlHelper.checkHost(host, mNormalAllowHostList)) {
            AdWebViewBaseGlobalInfo.getLogger().v(TAG, "hop normal allowed[list]: " + url);
            return AdLpHopResult.allowHop();
        }
        return null;
    }

    private AdLpHopResult proceedServer(AdLpViewModel viewModel, String url) {
        // A cached server verdict takes precedence and carries the server's intercept URL when it
        // blocked.
        WapStatHelper.HopPageInfo hopPageInfo = mHopRecords.get(url);
        if (hopPageInfo != null) {
            if (hopPageInfo.mIsIntercept) {
                return AdLpHopResult.interceptHop(hopPageInfo.mInterceptUrl);
            }
            return AdLpHopResult.allowHop();
        }

        if (SafeUrlHelper.isRequiredAccessServerForIntercept(viewModel.mHopInterceptFlag)) {
            // Recorded even when a request is already in flight and the call below returns early;
            // tryDuplexGoBack later searches history for this URL.
            mUrlBeforeAccessingServer = url;
            executeAccessServerForIntercept(viewModel.mCid, viewModel.mLogExtra, url);
            // In async mode the hop proceeds now and the verdict arrives later through the
            // callback; otherwise code 2 tells the caller to wait.
            if (SafeUrlHelper.isAllowAsyncAccess(viewModel.mHopInterceptFlag)) {
                AdWebViewBaseGlobalInfo.getLogger().v(TAG, "hop access server[async]: " + url);
                return AdLpHopResult.allowHop();
            } else {
                AdWebViewBaseGlobalInfo.getLogger().v(TAG, "hop access server[sync]: " + url);
                return AdLpHopResult.interceptShowWait();
            }

        } else {
            AdWebViewBaseGlobalInfo.getLogger().v(TAG, "hop loading: " + url);
            // When the flag requires no server check, code 1 is returned, which callers read as
            // intercepting with a loading state.
            return AdLpHopResult.interceptShowLoading();
        }
    }

    /**
     * Built lazily once per processor from the local emergency list plus the settings list, so
     * settings read after the first build are not seen.
     */
    private void ensureEmergencyAllowHostList() {
        if (mEmergencyAllowHostList != null) {
            return;
        }

        mEmergencyAllowHostList = new ArrayList<>();
        mEmergencyAllowHostList.addAll(SafeUrlHelper.LOCAL_EMERGENCY_HOST_WHITE_LIST);
        AdLpHopSettings adLpHopSettings = AdWebViewBaseGlobalInfo
                .obtainSetting(AdLpHopSettings.class);
        mEmergencyAllowHostList.addAll(adLpHopSettings.getEmergencyAllowHostList());
    }

    /**
     * Same lazy build as the emergency list, from the local safe list plus the normal allow list
     * in settings.
     */
    private void ensureNormalAllowHostList() {
        if (mNormalAllowHostList != null) {
            return;
        }

        mNormalAllowHostList = new ArrayList<>();
        mNormalAllowHostList.addAll(SafeUrlHelper.LOCAL_SAFE_HOST_LIST);
        AdLpHopSettings adLpHopSettings = AdWebViewBaseGlobalInfo
                .obtainSetting(AdLpHopSettings.class);
        mNormalAllowHostList.addAll(adLpHopSettings.getNormalAllowHostList());
    }


    private void executeAccessServerForIntercept(long cid, String logExtra, String url) {
        // Empty URLs are never sent, and a second call while a request is in flight is ignored
        // rather than queued.
        if (TextUtils.isEmpty(url) || mIsAccessingServer) {
            return;
        }

        SafeUrlHelper.sendJumpPlusEvent(cid, logExtra);
        mIsAccessingServer = true;
        AdWebViewBaseGlobalInfo.getExecutor().executeNormal(() -> {
            JSONObject jsonObject = null;
            try {
                long uptimeMills = SystemClock.uptimeMillis();
                Map<String, String> queryParams = new HashMap<>();
                queryParams.put("url", url);

                String result = AdWebViewBaseGlobalInfo.getWebViewNetwork().execute(
                        "GET",
                        "/inspect/intercept/",
                        queryParams
                );
                // A response that arrives later than the configured timeout is discarded; with a
                // 1000 ms timeout and a 1500 ms request, jsonObject stays null and a check_fail
                // event is sent.
                if ((SystemClock.uptimeMillis() - uptimeMills
                        <= AdWebViewGlobalInfo.getHopSettings().getServerResponseTimeout())) {
                    jsonObject = JSONUtilsKt.toJSON(result);
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                // Cleared even when the request throws, so a failure does not block later server
                // checks.
                mIsAccessingServer = false;
            }

            if (jsonObject != null
                    && TextUtils.equals("success",
                    jsonObject.optString("message"))
            ) {
                JSONObject dataJsonObj = jsonObject.optJSONObject("data");
                if (dataJsonObj == null) {
                    // A success response without a "data" object is dropped silently: nothing is
                    // cached, no callback is made and no failure event is sent.
                    return;
                }
                boolean isIntercept = dataJsonObj.optBoolean("is_intercept");
                String interceptUrl = dataJsonObj.optString("intercept_url");
                addHopRecord(url, isIntercept, interceptUrl);

                OnRemoteHopCallback callback = null;
                if (mHopCallRef != null) {
                    callback = mHopCallRef.get();
                }

                if (callback != null) {
                    // An empty server intercept URL is replaced by the emergency intercept page
                    // from the hop settings. The callback runs from within the executor task.
                    callback.onIntercepted(isIntercept,
                            TextUtils.isEmpty(interceptUrl) ? AdWebViewGlobalInfo.getHopSettings().
                            getEmergencyInterceptPageUrl() : interceptUrl);
                }
            } else {
                sendCheckFailEvent(cid, logExtra);
            }
        });
    }

    private void addHopRecord(String pageUrl, boolean isIntercept, String interceptUrl) {
        mHopRecords.put(pageUrl, new WapStatHelper.HopPageInfo(isIntercept,
                interceptUrl));
    }

    public void markIntercept(boolean isIntercepting, String currentUrl) {
        mIsIntercepting = isIntercepting;
        mUrlBeforeShowIntercept = currentUrl;
    }

    //获取拦截页面后点击返回直接业务跳回
    public boolean tryDuplexGoBack(WebView webView) {
        // Without an active intercept mark the caller handles back navigation itself.
        if (!mIsIntercepting) {
            return false;
        }

        markIntercept(false, null);
        String targetBackUrl = mUrlBeforeAccessingServer;

        WebBackForwardList webBackForwardList = webView.copyBackForwardList();
        if (webBackForwardList != null) {
            int index = -1;
            int size = webBackForwardList.getSize();
            // Searches from the second-to-last entry down to index 1 for the URL sent to the
            // server, matching either the entry's URL or its original URL.
            for (int i = webBackForwardList.getSize() - 2; i > 0; i--) {
                WebHistoryItem item = webBackForwardList.getItemAtIndex(i);
                if (TextUtils.equals(targetBackUrl, item.getUrl()) || TextUtils.equals(targetBackUrl, item.getOriginalUrl())) {
                    index = i;
                    break;
                }
            }
            // Example: 5 entries with a match at index 2 gives 5 - 2 = 3 goBack calls; with no
            // match it goes back one step.
            int steps = -1 != index ? (size - index) : 1;
            for (int i = 0; i < steps; i++) {
                WebViewCompat.goBack(webView);
            }
        }
        // Returns true even when no history list is available, because the intercept mark was
        // consumed.
        return true;
    }

    private void sendCheckFailEvent(long mCid, String mLogExtra) {
        JSONObject params = new JSONObject();
        try {
            params.put("refer", "landing_page");
            params.put("log_extra", mLogExtra);
            params.put("is_ad_event", 1);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Reports the failed check as "check_fail" for this cid, with 0 as the extra value and the
        // log extra in the params.
        AdWebViewBaseGlobalInfo.getEventListener().onEvent("umeng", "landing_ad",
                "check_fail", mCid, 0L, params);
    }
}
