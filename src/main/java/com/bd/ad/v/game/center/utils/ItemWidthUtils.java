/*
 * Computes an item width as the screen width minus 170 dp converted to pixels by DensityUtils,
 * unless PatchProxy supplies a value first.
 */
package com.bd.ad.v.game.center.utils;

import com.bd.ad.v.game.center.VApplication;
import com.bd.ad.v.game.center.base.utils.ScreenUtils2;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

public class ItemWidthUtils {
    public static ChangeQuickRedirect quickRedirect;

    public static int getItemWidth() {
        PatchProxyResult proxy =
                PatchProxy.proxy(new Object[0], null, quickRedirect, true, 31069);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }

        return ScreenUtils2.getScreenWidth(VApplication.getInstance())
                - DensityUtils.dip2px(VApplication.getInstance(), 170.0f);
    }
}
