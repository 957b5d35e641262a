/*
 * Holds public, non-final title text and key strings for a foreground notice, and sends a tracked
 * event when that notice is clicked.
 */
package com.bd.ad.v.game.center.utils;

import com.bd.ad.v.game.center.base.event.EventTracker;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

public class KeepLbNotifyUtils {
    public static ChangeQuickRedirect quickRedirect;
    public static String mainTitle = "摸摸鱼";
    public static String subtitleText = "为保障游戏体验稳定，请保持后台运行";
    public static String mainTitleKey = "main_title";
    public static String subtitleKey = "subtitle";
    public static String noticeActionKey = "keep_lb_notify_action";
    private static String logTag = "KeepLbLiveUtils";

    public static void reportForegroundNoticeClick(String subtitle, String url) {
        if (PatchProxy.proxy(new Object[]{subtitle, url}, null, quickRedirect, true, 31093).isSupported) {
            return;
        }
        // main_title comes from the static mainTitle field, so changing it affects later reports,
        // while subtitle and url are the caller's arguments, not subtitleText.
        EventTracker.obtain().name("foreground_notice_click")
                .put("main_title", KeepLbNotifyUtils.mainTitle).put("subtitle", subtitle).put("url", url)
                .build().send();
    }
}
