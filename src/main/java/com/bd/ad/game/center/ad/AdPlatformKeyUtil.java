/*
 * Picks the ad-network platform key and slot id for an ad, taking each from the first source that
 * has one: the custom map, then the GMAdEcpmInfo, then the caller's default. Both static methods
 * first let the patch proxy supply the result, and they share no state.
 */
package com.bd.ad.game.center.ad;

import android.text.TextUtils;

import com.bd.ad.v.game.center.ad.util.AdUtils;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.msdk.api.GMAdEcpmInfo;

import java.util.Map;

public class AdPlatformKeyUtil {

    public static ChangeQuickRedirect patchRedirect;

    public static String getPlatformKey(Map<String, Object> customObj, GMAdEcpmInfo ecpmInfo, int defaultPlatformId) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{customObj, ecpmInfo, new Integer(defaultPlatformId)}, null, patchRedirect, true, 3078);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }

        // -10086 marks "no id found yet", so a parsed id equal to it is treated as absent.
        int platformId = -10086;

        if (customObj != null) {
            Object platformIdObj = customObj.get("custom_adn_id");
            if (platformIdObj != null) {
                try {
                    // The value must be a String holding an integer. A non-String value fails the
                    // cast and a bad number fails parsing; both are swallowed, leaving the
                    // sentinel.
                    platformId = Integer.parseInt((String) platformIdObj);
                } catch (Exception ignored) {
                }
            }
        }

        if (platformId == -10086 && ecpmInfo != null) {
            int platformIdFromEcpm = ecpmInfo.getAdNetworkPlatformId();
            // Only a positive id from ecpmInfo is used; zero or negative falls through to
            // defaultPlatformId.
            if (platformIdFromEcpm > 0) {
                platformId = platformIdFromEcpm;
            }
        }

        if (platformId == -10086) {
            platformId = defaultPlatformId;
        }

        String platformKey = AdUtils.getAdnName(platformId);
        // Keeps exactly one m_ prefix: a name x becomes m_x, while m_x stays m_x.
        if (!platformKey.startsWith("m_")) {
            platformKey = "m_" + platformKey;
        }
        return platformKey;
    }

    public static String getRitId(Map<String, Object> customObj, GMAdEcpmInfo ecpmInfo, String defaultRitId) {

        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{customObj, ecpmInfo, defaultRitId}, null, patchRedirect, true, 3079);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }

        String ritId = "";
        if (customObj != null) {
            Object ritIdObj = customObj.get("custom_adn_rit_id");
            // Only a String value counts; any other type leaves ritId empty.
            if (ritIdObj instanceof String) {
                ritId = (String) ritIdObj;
            }
        }
        if (TextUtils.isEmpty(ritId) && ecpmInfo != null) {
            ritId = ecpmInfo.getAdNetworkRitId();
        }
        // When both sources give null or empty, defaultRitId is returned as given, even if it is
        // null or empty.
        if (TextUtils.isEmpty(ritId)) {
            ritId = defaultRitId;
        }
        return ritId;
    }
}
