/*
 * Helpers for an incoming share: one copies string extras from an Intent into an SDKShareBean
 * along with the given type, and the other checks that a circle-id response carries all the parts
 * needed.
 */
package com.bd.ad.v.game.center.community.util;

import android.content.Intent;

import com.bd.ad.v.game.center.community.publish.sdkshare.bean.CircleIdResponseBean;
import com.bd.ad.v.game.center.community.publish.sdkshare.bean.SDKShareBean;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

public class ShareIntentUtil {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static SDKShareBean buildShareBean(int type, Intent intent) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Integer(type), intent}, null, changeQuickRedirect, true, 12791);
        if (proxy.isSupported) {
            return (SDKShareBean) proxy.result;
        }
        // Missing extras come back null from getStringExtra and are stored as null, so a bean is
        // built even with no extras; intent itself must not be null. The extra "path" becomes the
        // file path.
        SDKShareBean sdkShareBean = new SDKShareBean();
        sdkShareBean.setType(type);
        sdkShareBean.setGamePkgName(intent.getStringExtra("gamePkgName"));
        sdkShareBean.setContent(intent.getStringExtra("content"));
        sdkShareBean.setKeyContent(intent.getStringExtra("keyContent"));
        sdkShareBean.setPostInfo(intent.getStringExtra("postInfo"));
        sdkShareBean.setFilePath(intent.getStringExtra("path"));
        return sdkShareBean;
    }

    public static boolean isValidCircleResponse(CircleIdResponseBean circleBean) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{circleBean}, null, changeQuickRedirect, true, 12792);
        if (proxy.isSupported) {
            return (boolean) proxy.result;
        }
        // False as soon as the bean, its data, the circle or the tabs is null; an empty tabs value
        // still passes, since only null is checked.
        if (circleBean == null || circleBean.getData() == null || circleBean.getData().getCircle() == null || circleBean.getData().getTabs() == null) {
            return false;
        }
        return true;
    }
}
