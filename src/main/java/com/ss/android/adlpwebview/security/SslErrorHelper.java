/*
 * Decides how an ad landing-page WebView answers a TLS certificate error and reports the decision
 * as a "browser_ssl_error" event. onReceivedSslError builds the event payload and picks one of
 * three outcomes from the global SSL settings: proceed, cancel, or ask the user in a dialog.
 * handleError applies that outcome to the SslErrorHandler, adds a handle_status code and sends the
 * event. The nested processor matches error URLs by host against configured internal hosts or
 * against a built-in default list.
 */
package com.ss.android.adlpwebview.security;

import android.content.Context;
import android.content.DialogInterface;
import android.net.Uri;
import android.net.http.SslError;
import android.text.TextUtils;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;

import com.ss.android.adwebview.R;
import com.ss.android.adwebview.base.AdWebViewBaseGlobalInfo;
import com.ss.android.adwebview.base.api.AdLpSslErrorSettings;
import com.ss.android.adwebview.base.api.AdWebViewDialogFactory;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class SslErrorHelper {
    private static final String TAG = "SslErrorHelper";

    /**
     * Codes written as handle_status. ALERT means a dialog was shown, not which button the user
     * later pressed, and EXCEPTION means showing the dialog threw and the request was cancelled.
     */
    private static final int SSL_ERROR_HANDLE_ALERT = 0;
    private static final int SSL_ERROR_HANDLE_PROCEED = 1;
    private static final int SSL_ERROR_HANDLE_CANCEL = 2;
    private static final int SSL_ERROR_HANDLE_EXCEPTION = 3;

    /**
     * One processor is shared by all calls, so its default host list is built only once.
     */
    private static SslErrorProcessor mSslErrorProcessor = new SslErrorProcessor();

    public static void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError, long adId, String webUrl) {
        // When any argument is null or the error has no URL, the method returns without calling
        // proceed or cancel and sends no event.
        if (webView != null && sslErrorHandler != null && sslError != null) {
            String errorUrl = sslError.getUrl();
            if (TextUtils.isEmpty(errorUrl)) {
                return;
            }

            AdWebViewBaseGlobalInfo.getLogger().w(TAG, "onReceivedSslError[" + sslError.getPrimaryError() + "]: " + errorUrl);

            JSONObject eventObject = new JSONObject();
            // A put that throws is swallowed, so the event may be sent with fewer fields.
            try {
                eventObject.put("error_info", sslError.toString());
                eventObject.put("url", webView.getUrl());
                eventObject.put("error_url", errorUrl);
                eventObject.put("ad_id", adId);
                eventObject.put("is_ad_event", 1);
                eventObject.put("page_url", webUrl);
                eventObject.put("ignore_ssl_error", false);
            } catch (Exception e) {
                // ignore
            }

            boolean ignoreErrorCallback = false;
            boolean cancelErrorCallback = false;

            AdLpSslErrorSettings sslErrorSettings = AdWebViewBaseGlobalInfo.getSslErrorSettings();
            int ignoreSslErrorStatus = sslErrorSettings.getIgnoreType();

            // Ignore type 2 proceeds on every error and type 1 proceeds only for URLs on a special
            // host. Any other value falls through to the path that either shows the alert or
            // cancels.
            if (2 == ignoreSslErrorStatus
                    || (1 == ignoreSslErrorStatus && mSslErrorProcessor.isSpecialUrl(errorUrl))) {
                ignoreErrorCallback = true;
            } else {
                // urls on the alert list get a dialog, all others are cancelled
                cancelErrorCallback = true;
                // Matching is a plain substring test on the whole error URL, with empty entries
                // skipped, so an entry "pay" matches any error URL that contains those letters,
                // whether in the host, the path or the query.
                List<String> alertUrls = sslErrorSettings.getAlertDialogUrls();
                for (String alertUrl : alertUrls) {
                    if (TextUtils.isEmpty(alertUrl)) {
                        continue;
                    }
                    if (errorUrl.contains(alertUrl)){
                        cancelErrorCallback = false;
                        break;
                    }
                }
            }

            // At most one of the two flags is true here; when both are false, handleError shows
            // the dialog.
            handleError(webView, sslErrorHandler, ignoreErrorCallback, cancelErrorCallback, eventObject);
        }
    }

    private static void handleError(WebView webView, final SslErrorHandler sslErrorHandler, boolean ignoreErrorCallback,
                                    boolean cancelErrorCallback, JSONObject eventObject) {

        int errorHandleStatus;

        // Proceeding is checked before cancelling, but the caller never sets both flags.
        if (ignoreErrorCallback) {
            sslErrorHandler.proceed();
            errorHandleStatus = SSL_ERROR_HANDLE_PROCEED;
        } else if (cancelErrorCallback) {
            sslErrorHandler.cancel();
            errorHandleStatus = SSL_ERROR_HANDLE_CANCEL;
        } else {
            // In the dialog branch the handler is answered later by the dialog buttons. If reading
            // the strings or creating or showing the dialog throws, the request is cancelled at
            // once so it is not left unanswered.
            final Context context = webView.getContext();

            try {
                String alertMessage = context.getString(R.string.adlp_ssl_error);

                AdWebViewBaseGlobalInfo.getAlertDialogFactory().createDialog(context,
                        context.getString(R.string.adlp_ssl_warning),
                        alertMessage,
                        context.getString(R.string.adlp_ssl_ok),
                        context.getString(R.string.adlp_ssl_cancel),
                        new AdWebViewDialogFactory.OnBtnClickListener() {
                            @Override
                            public void onPositiveBtnClick(DialogInterface dialog) {
                                sslErrorHandler.proceed();
                            }

                            @Override
                            public void onNegativeBtnClick(DialogInterface dialog) {
                                sslErrorHandler.cancel();
                            }
                        }).show();
                errorHandleStatus = SSL_ERROR_HANDLE_ALERT;
            } catch (Exception e) {
                sslErrorHandler.cancel();
                errorHandleStatus = SSL_ERROR_HANDLE_EXCEPTION;
            }
        }

        try {
            // The status is added after the outcome is applied, and the event is sent in every
            // branch, including right after a dialog whose answer is not yet known.
            eventObject.put("handle_status", errorHandleStatus);
        } catch (JSONException e) {
            // ignore
        }

        AdWebViewBaseGlobalInfo.getEventListener().onEventV3("browser_ssl_error", eventObject);
    }

    private static class SslErrorProcessor {
        private List<String> mDefaultSpecialHosts;
        private List<String> mSpecialHosts;

        /**
         * Configured internal hosts win whenever that list is non-empty, and they are re-read on
         * every call, so a settings change takes effect on the next error. Only otherwise is the
         * built-in list used; it is created the first time it is needed and then reused.
         */
        private List<String> getSpecialHosts() {
            mSpecialHosts = AdWebViewBaseGlobalInfo.getSslErrorSettings().getInternalHosts();
            if (null != mSpecialHosts && !mSpecialHosts.isEmpty()) {
                return mSpecialHosts;
            }
            if (mDefaultSpecialHosts == null) {
                mDefaultSpecialHosts = new ArrayList<>();
                mDefaultSpecialHosts.add("sdk-host.example");
                mDefaultSpecialHosts.add("cdn-host.example");
                mDefaultSpecialHosts.add("static-host.example");
                mDefaultSpecialHosts.add("news-host.example");
                mDefaultSpecialHosts.add("cdn-host-cn.example");
            }
            return mDefaultSpecialHosts;
        }

        boolean isSpecialUrl(String url) {
            if (TextUtils.isEmpty(url)) {
                return false;
            }

            // Only the parsed host is compared, so paths and query strings cannot cause a match,
            // and a URL with no host never matches.
            Uri uri = Uri.parse(url);

            String host = uri.getHost();
            if (TextUtils.isEmpty(host)) {
                return false;
            }

            List<String> specialHosts = getSpecialHosts();
            if (null == specialHosts || specialHosts.isEmpty()) {
                return false;
            }

            for (String specialHost : specialHosts) {
                if (TextUtils.isEmpty(specialHost)) {
                    continue;
                }

                // A host matches an entry either exactly or as a subdomain. With entry "b.c", both
                // "b.c" and "a.b.c" match, but "ab.c" does not, because the suffix test includes
                // the leading dot.
                if (host.equals(specialHost)) {
                    return true;
                }

                String specialUrlHost = "." + specialHost;

                if (host.endsWith(specialUrlHost)) {
                    return true;
                }
            }

            return false;
        }
    }
}
