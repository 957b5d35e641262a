/*
 * Returns VHttpUtils.getUrl() with the given path appended exactly as passed, with no separator
 * added or checked, unless a PatchProxy patch supplies the result.
 */
package com.bd.ad.v.game.center.utils;

import com.bd.ad.v.game.center.base.http.VHttpUtils;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

public class UrlUtils2 {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static String buildUrl(String path) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{path}, null, changeQuickRedirect, true, 31045);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        return VHttpUtils.getUrl() + path;
    }
}
