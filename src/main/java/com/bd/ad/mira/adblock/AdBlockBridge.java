/*
 * Wraps two content-provider calls made through ProviderCaller under the name "AD_BLOCK_LIST". One
 * fetches a list of blocked activity class names; the other reports an activity that matched that
 * list, with identifying details.
 */
package com.bd.ad.mira.adblock;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.bd.ad.mira.process.HashManager;
import com.bd.ad.v.game.center.common.provider.ProviderCaller;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import java.util.ArrayList;
import java.util.List;

public class AdBlockBridge {
    public static ChangeQuickRedirect patchRedirect;

    /**
     * 获取广告黑名单
     */
    public static List<String> getAdBlockList(Context context) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context}, null, patchRedirect, true, 730);
        if (proxy.isSupported) {
            return (List) proxy.result;
        }
        ArrayList<String> emptyList = new ArrayList<>();
        Bundle result = ProviderCaller.call(context, "AD_BLOCK_LIST", "METHOD_GET_LIST", null);
        // A null provider result or a missing "key_get_list" yields an empty, modifiable list
        // rather than null, so callers can use the result directly.
        if (result == null) {
            return emptyList;
        }
        return result.getStringArrayList("key_get_list") != null ? result.getStringArrayList("key_get_list") : emptyList;
    }

    /**
     * 上报命中黑名单的广告页面
     */
    public static void reportBlockedAd(final Activity activity, String packageName, String adPage) {
        if (PatchProxy.proxy(new Object[]{activity, packageName, adPage}, null, patchRedirect, true, 731).isSupported) {
            return;
        }
        Bundle bundle = new Bundle();
        Bundle adBundle = new Bundle();
        adBundle.putString("pkg_name", packageName);
        adBundle.putString("ad_page", adPage);
        // The activity's hashCode serves as ad_id, so reports from the same activity instance
        // share the same value.
        adBundle.putString("ad_id", String.valueOf(activity.hashCode()));
        adBundle.putString("hash", HashManager.getInstance().getHash());
        // The details travel in a nested bundle under "key_bundle"; the provider call's return
        // value is not used.
        bundle.putBundle("key_bundle", adBundle);
        ProviderCaller.call(activity, "AD_BLOCK_LIST", "METHOD_FIND_BLOCK_AD", bundle);
    }
}
