package com.ss.android.adwebview;

import android.net.Uri;
import android.text.TextUtils;

import com.ss.android.adwebview.base.AdWebViewBaseGlobalInfo;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Which hosts a landing page may trust, and the bits of an ad's hop flag: bit 0 allows every
 * jump, bit 1 uses the emergency list, bit 2 asks the server, bit 3 asks it without waiting.
 */
public final class SafeUrlHelper {
    /** The app's own hosts; a host matches itself and its subdomains. */
    public static final List<String> LOCAL_SAFE_HOST_LIST = Collections.unmodifiableList(Arrays.asList(
            "service.example", "alpha.example", "bravo.example", "charlie.example", "delta.example"));
    public static final List<String> LOCAL_EMERGENCY_HOST_WHITE_LIST = Collections.unmodifiableList(Arrays.asList(
            "service.example"));

    private static final int FLAG_ALLOW_JUMP = 1;
    private static final int FLAG_EMERGENCY_WHITE_LIST = 1 << 1;
    private static final int FLAG_ACCESS_SERVER = 1 << 2;
    private static final int FLAG_ASYNC_ACCESS = 1 << 3;

    private SafeUrlHelper() {
    }

    public static boolean checkHost(String host, List<String> hosts) {
        if (TextUtils.isEmpty(host) || hosts == null) {
            return false;
        }
        String lower = host.toLowerCase(Locale.ROOT);
        for (String safe : hosts) {
            if (lower.equals(safe) || lower.endsWith("." + safe)) {
                return true;
            }
        }
        return false;
    }

    /** An http(s) URL whose host is one of the app's own. */
    public static boolean isUrlHostSafe(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        Uri uri = Uri.parse(url);
        String scheme = uri.getScheme();
        return ("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme))
                && checkHost(uri.getHost(), LOCAL_SAFE_HOST_LIST);
    }

    /** A download is safe when it is https from one of the app's own hosts. */
    public static boolean isDownloadUrlSafe(String url) {
        return url != null && url.toLowerCase(Locale.ROOT).startsWith("https://") && isUrlHostSafe(url);
    }

    public static boolean isAllowJump(int flag) {
        return (flag & FLAG_ALLOW_JUMP) != 0;
    }

    public static boolean isEnableEmergencyWhiteList(int flag) {
        return (flag & FLAG_EMERGENCY_WHITE_LIST) != 0;
    }

    public static boolean isRequiredAccessServerForIntercept(int flag) {
        return (flag & FLAG_ACCESS_SERVER) != 0;
    }

    public static boolean isAllowAsyncAccess(int flag) {
        return (flag & FLAG_ASYNC_ACCESS) != 0;
    }

    /** Reports that a jump passed without any check. */
    public static void sendJumpPlusEvent(long cid, String logExtra) {
        JSONObject params = new JSONObject();
        try {
            params.put("log_extra", logExtra);
            params.put("is_ad_event", 1);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AdWebViewBaseGlobalInfo.getEventListener().onEvent("umeng", "landing_ad", "jump_plus", cid, 0L, params);
    }
}
