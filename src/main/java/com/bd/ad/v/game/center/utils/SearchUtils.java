/*
 * Builds search ids and keeps one cached id that callers share until refreshSearchId replaces it.
 * newSearchId always produces a fresh id without touching the cache, while getSearchId creates the
 * cached one lazily.
 */
package com.bd.ad.v.game.center.utils;

import android.text.TextUtils;

import com.bd.ad.v.game.center.base.log.VLog;
import com.bd.ad.v.game.center.base.utils.DateUtils;
import com.bd.ad.v.game.center.common.util.VAppUtil;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import java.util.Random;

public class SearchUtils {
    public static ChangeQuickRedirect changeQuickRedirect;
    private static String cachedSearchId;
    public static String searchPrefix = "";

    public static String generateSearchId() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 31195);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        long currentTimeMillis = System.currentTimeMillis();
        String valueOf = String.valueOf(currentTimeMillis);
        // These are the last three digits of the millisecond clock; a time ending in 123
        // contributes 123.
        String substring = valueOf.substring(valueOf.length() - 3);
        StringBuilder sb = new StringBuilder();
        // The id is the time in yyyyMMddHHmmss form, then the device id, those three digits and
        // three random hex digits; nextInt(16) gives 0 to 15, so 10 becomes a and then A.
        sb.append(DateUtils.format(currentTimeMillis, "yyyyMMddHHmmss")).append(VAppUtil.getDeviceUtil().getDeviceId()).append(substring).append(Integer.toHexString(new Random().nextInt(16)).toUpperCase()).append(Integer.toHexString(new Random().nextInt(16)).toUpperCase()).append(Integer.toHexString(new Random().nextInt(16)).toUpperCase());
        VLog.d("SearchUtils", "search_id: " + sb.toString());
        return sb.toString();
    }

    public static String newSearchId() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 31194);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        return generateSearchId();
    }

    public static String getSearchId() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 31193);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        // A null or empty cache triggers generation, so the first call creates the id and later
        // calls return the same one.
        if (TextUtils.isEmpty(cachedSearchId)) {
            cachedSearchId = generateSearchId();
        }
        return cachedSearchId;
    }

    public static void refreshSearchId() {
        if (!PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 31196).isSupported) {
            cachedSearchId = generateSearchId();
        }
    }
}
