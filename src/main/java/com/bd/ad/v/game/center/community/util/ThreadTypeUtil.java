/*
 * Maps the community sort-type setting to a thread-type number: 3 when it equals "hot_thread", 2
 * otherwise. The setting is read on every call through f.a(ICommunitySettings.class).
 */
package com.bd.ad.v.game.center.community.util;

import com.bd.ad.v.game.center.community.model.CommunityABTestBean;
import com.bd.ad.v.game.center.community.settings.ICommunitySettings;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.news.common.settings.f;

public class ThreadTypeUtil {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The value the setting is compared against; it is not reassigned in this class.
     */
    private static String threadType = "hot_thread";

    public static int getThreadType() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 12789);
        if (proxy.isSupported) {
            return (int) proxy.result;
        }
        ICommunitySettings settings = f.a(ICommunitySettings.class);
        CommunityABTestBean communitySettings = settings.getCommunitySettings();
        // A null bean, a null sort type or any other value gives 2; calling equals on the constant
        // keeps a null sort type from throwing.
        if (communitySettings != null && threadType.equals(communitySettings.getCommunitySortType())) {
            return 3;
        }
        return 2;
    }
}
