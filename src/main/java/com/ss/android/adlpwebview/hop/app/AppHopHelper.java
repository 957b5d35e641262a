/*
 * Decides whether a landing page may open another app, using the global jump settings and whether
 * the user clicked recently. On the click path the jump is allowed unless the scheme is in the
 * intercept list, in which case an optional toast is shown. On the automatic path the jump is
 * allowed only for schemes in an allow list made of the built-in local schemes plus configured
 * ones. Both scheme sets are built from the settings once, on first use, and cached in static
 * fields that are never rebuilt.
 */
package com.ss.android.adlpwebview.hop.app;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.ss.android.ad.utils.ToastUtils;
import com.ss.android.adlpwebview.utils.UiUtils;
import com.ss.android.adwebview.base.AdWebViewBaseGlobalInfo;
import com.ss.android.adwebview.base.api.AdLpJumpSettings;
import com.ss.android.adwebview.base.helper.ClickMonitor;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class AppHopHelper {
    private static final String TAG = "AppHopHelper";

    private static final List<String> LOCAL_SCHEME_LIST = Arrays.asList(
            "sslocal", "snssdk", "localsdk");

    private static Set<String> mAllowedAppJumpSchemeSet;
    private static Set<String> mInterceptedSchemeSet;

    /**
     * A click inside the allowed interval (for example, interval 1000 ms and a click 400 ms ago)
     * takes the click path, which returns false when click jumps are disabled. With no recent
     * click and automatic jumps disabled, control falls through and the jump is allowed.
     */
    public static boolean isAllowOpenApp(Context context, ClickMonitor clickMonitor, String url, String scheme) {
        final AdLpJumpSettings jumpSettings = AdWebViewBaseGlobalInfo.getJumpSettings();
        if (hasClick(clickMonitor)) {
            boolean allow = false;
            if (jumpSettings.isEnableClickJump()) {
                allow = isAllowClickOpen(context, scheme);
            }
            final String logMsg = String.format("click open app[%s] allowed: %b", scheme,
                    allow);
            UiUtils.debugToast(context, logMsg);
            AdWebViewBaseGlobalInfo.getLogger().d(TAG, logMsg);
            return allow;
        } else {
            // auto
            if (jumpSettings.isEnableAutoJump()) {
                boolean allow = isAllowAutoOpen(url, scheme);
                final String logMsg = String.format("auto open app[%s] allowed: %b", scheme,
                        allow);
                UiUtils.debugToast(context, logMsg);
                AdWebViewBaseGlobalInfo.getLogger().d(TAG, logMsg);
                return allow;
            }
        }
        return true;
    }

    private static boolean isAllowClickOpen(Context context, String scheme) {
        if (!isCurrentSchemeIntercepted(scheme)) {
            return true;
        }
        final String tips = AdWebViewBaseGlobalInfo.getJumpSettings().getAdClickJumpInterceptTips();
        if (!TextUtils.isEmpty(tips)) {
            ToastUtils.showToast(context, tips);
        }
        return false;
    }

    /**
     * Uses a strict comparison, so a click exactly one interval ago no longer counts.
     */
    private static boolean hasClick(ClickMonitor clickMonitor) {
        return System.currentTimeMillis() - clickMonitor.getClickTimestamp()
                < AdWebViewBaseGlobalInfo.getJumpSettings().getAdClickJumpAllowedInterval();
    }

    private static boolean isAllowAutoOpen(String url, String scheme) {
        return isCurrentSchemeAllowed(url, scheme);
    }

    /**
     * Returns true when the URL contains any configured fragment as a substring; the master switch
     * being off disables matching entirely.
     */
    public static boolean isIntercepted(String url) {
        if (!AdWebViewBaseGlobalInfo.getJumpSettings().isAppJumpInterceptEnabled()) {
            return false;
        }

        for (String interceptUrl : AdWebViewBaseGlobalInfo.getJumpSettings().getInterceptUrlList()) {
            if (url.contains(interceptUrl)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only the incoming scheme is lowercased; list entries are compared as stored. An empty or
     * null scheme is never intercepted.
     */
    private static boolean isCurrentSchemeIntercepted(String scheme) {
        if (mInterceptedSchemeSet == null) {
            mInterceptedSchemeSet = new HashSet<>();
            mInterceptedSchemeSet.addAll(AdWebViewBaseGlobalInfo.getJumpSettings().getAdClickJumpInterceptSchemeList());
        }
        return !TextUtils.isEmpty(scheme) && mInterceptedSchemeSet.contains(scheme.toLowerCase());
    }

    private static boolean isCurrentSchemeAllowed(String url, String scheme) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        if (TextUtils.isEmpty(scheme)) {
            scheme = Uri.parse(url).getScheme();
        }

        if (mAllowedAppJumpSchemeSet == null) {
            mAllowedAppJumpSchemeSet = new HashSet<>();
            mAllowedAppJumpSchemeSet.addAll(LOCAL_SCHEME_LIST);
            mAllowedAppJumpSchemeSet.addAll(AdWebViewBaseGlobalInfo.getJumpSettings().getAdAutoJumpAllowedSchemeList());
        }

        // A null scheme becomes "", which never equals a non-empty entry, so only the prefix test
        // can allow the jump.
        String lowerCaseScheme = scheme != null ? scheme.toLowerCase() : "";
        for (String url_scheme : mAllowedAppJumpSchemeSet) {
            if (!TextUtils.isEmpty(url_scheme) && (TextUtils.equals(lowerCaseScheme, url_scheme) ||
                    url.startsWith(url_scheme))) {
                return true;
            }
        }
        return false;
    }
}
