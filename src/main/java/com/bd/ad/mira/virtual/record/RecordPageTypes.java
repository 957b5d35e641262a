/*
 * Names page and dialog type strings and tests whether a given type is the preview page.
 */
package com.bd.ad.mira.virtual.record;

import android.text.TextUtils;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

public class RecordPageTypes {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * 页面类型：预览页面
     */
    public static String pagePreview = "page_preview";
    //预览页面
    public static String pagePreviewAlias = pagePreview;

    public static String dialogBothUgcShare = "dialog_both_ugc_share";

    public static String dialogDyShareOnly = "dialog_dy_share_only";

    public static boolean isPagePreview(String pageType) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{pageType}, null, patchRedirect, true, 2722);
        if (proxy.isSupported)
            return (boolean) proxy.result;
        // TextUtils.equals accepts nulls, so a null pageType gives false. The fields are public
        // and not final, so the check uses whatever value pagePreview holds at call time.
        return TextUtils.equals(pageType, pagePreview);
    }

}
