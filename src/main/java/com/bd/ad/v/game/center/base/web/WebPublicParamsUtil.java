/*
 * Decides which URLs get shared query parameters and appends them: user token and open_id when a
 * user is signed in, the common network parameters, a language value and a marker. hasPublicParams
 * looks for the marker so initPublicParams returns an already-marked URL unchanged, and
 * isWhitelistedHost, built on matchesHost, limits appending to listed hosts. isApkUrl and
 * isWhitelistedScheme are separate string tests on a URL.
 */
package com.bd.ad.v.game.center.base.web;

import android.net.Uri;
import android.text.TextUtils;

import com.bd.ad.v.game.center.base.log.VLog;
import com.bd.ad.v.game.center.common.util.lib.NetworkUtils;
import com.bd.ad.v.game.center.func.login.UserInfoUtil;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.http.legacy.message.BasicNameValuePair;

import java.util.ArrayList;
import java.util.List;

public class WebPublicParamsUtil {

    public static ChangeQuickRedirect changeRedirect;

    /**
     * Entries without a dot match as a second-level label, entries with a dot only as the host
     * itself or a parent domain; see matchesHost.
     */
    private static final List<String> HOST_WHITELIST = new ArrayList<>();  // 域名白名单列表
    private static final List<String> SCHEME_WHITELIST = new ArrayList<>();  // scheme白名单列表

    static {
        HOST_WHITELIST.add("samplebrand");
        HOST_WHITELIST.add("survey.example");
        HOST_WHITELIST.add("api.gamehub.example");
        SCHEME_WHITELIST.add("snssdk1128://");
    }

    public static boolean hasPublicParams(String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{url}, null, changeRedirect, true, 8018);
        if (proxy.isSupported) {
            return (boolean) proxy.result;
        }
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        // The marker is matched with its leading ampersand, so a URL where it is the first query
        // parameter does not count.
        return !url.contains("&addVParams=true") ? false : true;
    }

    public static String initPublicParams(String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{url}, null, changeRedirect, true, 8022);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        if (hasPublicParams(url)) return url;

        if (TextUtils.isEmpty(url)) {
            VLog.e("WebPublicParamsUtil", "initPublicParams: url == null, return");
            return url;
        }

        if (!isWhitelistedHost(url)) {  // 域名不在白名单，直接返回
            return url;
        }

        StringBuilder builder = new StringBuilder();
        if (!url.contains("?")) {  // 补?
            builder.append("?");
        } else {
            if (!url.endsWith("&")) {  // 补&
                builder.append("&");
            }
        }
        if (UserInfoUtil.INSTANCE.getCurUser() != null) {
            builder.append("token=").append(UserInfoUtil.INSTANCE.getCurUser().authorization);
            builder.append("&open_id=").append(UserInfoUtil.INSTANCE.getCurUser().openId);
        }

        List<BasicNameValuePair> publicParams = new ArrayList<>();
        // Names and values of the common parameters are URI-encoded, while the token and open_id
        // are appended as they are.
        NetworkUtils.putCommonParams(publicParams, true, true);
        for (BasicNameValuePair param : publicParams) {
            builder.append("&")
                    .append(Uri.encode(param.getName()))
                    .append("=")
                    .append(Uri.encode(param.getValue()));
        }

        // The marker goes last so hasPublicParams recognizes the result on a later call.
        builder.append("&language=zh")
                .append("&addVParams=true");  //追加了参数标记

        return url + builder.toString();
    }

    public static boolean isApkUrl(String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{url}, null, changeRedirect, true, 8020);
        if (proxy.isSupported) {
            return (boolean) proxy.result;
        }
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        // True when the URL ends in .apk or has .apk directly before a query, e.g. x.apk?v=2 gives
        // true while x.apk#f gives false.
        return !url.endsWith(".apk") && !url.contains(".apk?") ? false : true;
    }

    public static boolean isWhitelistedHost(String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{url}, null, changeRedirect, true, 8019);
        if (proxy.isSupported) {
            return (boolean) proxy.result;
        }
        // The host is lowercased before comparison, so its casing in the URL does not matter; a
        // URL with no host, such as a bare path, is rejected.
        String urlHost = Uri.parse(url).getHost();
        if (TextUtils.isEmpty(urlHost)) {
            return false;
        }
        urlHost = urlHost.toLowerCase(java.util.Locale.ROOT);
        for (String host : HOST_WHITELIST) {
            if (matchesHost(urlHost, host)) {
                return true;
            }
        }
        return false;
    }

    private static boolean matchesHost(String urlHost, String entry) {
        // With entry survey.example, hosts survey.example and m.survey.example match but
        // notsurvey.example does not, because the suffix test includes the dot.
        if (urlHost.equals(entry) || urlHost.endsWith("." + entry)) {
            return true;
        }
        if (entry.indexOf('.') >= 0) {
            return false;
        }
        String[] labels = urlHost.split("\\.");
        return labels.length >= 2 && labels[labels.length - 2].equals(entry);
    }

    public static boolean isWhitelistedScheme(String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{url}, null, changeRedirect, true, 8021);
        if (proxy.isSupported) {
            return (boolean) proxy.result;
        }
        // A case-sensitive prefix test against each listed scheme, whose entries include the
        // "://".
        for (String scheme : SCHEME_WHITELIST) {
            if (url.startsWith(scheme)) {
                return true;
            }
        }
        return false;
    }

}
