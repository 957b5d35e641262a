/*
 * Chooses the home feed fragment: when HomePageHelper.isNewHomeLayout() is true the V3 feed is
 * created, otherwise the V2 feed; getHomeStyleKey returns a fixed style key string.
 */
package com.bd.ad.v.game.center.home;

import com.bd.ad.v.game.center.home.v2.HomeFeedFragment;
import com.bd.ad.v.game.center.home.v3.HomeFeedV3Fragment;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

public class HomeFragmentFactory {
    public static ChangeQuickRedirect quickRedirect;

    public static BaseHomeFragment createHomeFragment() {
        // When PatchProxy handles the call, its result replaces the normal choice.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null, quickRedirect, true, 22886);
        if (proxy.isSupported) {
            return (BaseHomeFragment) proxy.result;
        }

        if (HomePageHelper.isNewHomeLayout()) {
            return HomeFeedV3Fragment.createInstance();
        }

        return HomeFeedFragment.newInstance();
    }

    /**
     * @return 带运营卡片的首页风格
     */
    public static String getHomeStyleKey() {
        return "double_row_v2_with_operation_card";
    }
}
