/*
 * Keeps three flags in the Keva repository "publish_video_pop": whether the publish pop should
 * still show, whether the publish reminder dialog should still show, and the state of the share
 * switch. Each getter reads its key with a default and logs the value under the "share2Dy" tag,
 * and each mark or set method writes its key. The two show flags default to true and are only ever
 * set to false here; the switch defaults to false.
 */
package com.bd.ad.v.game.center.community.util;

import com.bd.ad.v.game.center.base.log.VLog;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.keva.Keva;

public class PublishPopUtil {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static boolean shouldShowPop() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 12796);
        if (proxy.isSupported) {
            return (boolean) proxy.result;
        }
        // A missing key reads as true, so the pop shows until markPopShown stores false.
        boolean needPopShow = Keva.getRepo("publish_video_pop").getBoolean("need_pop_show", true);
        VLog.d("share2Dy", "是否需要展示pop：" + needPopShow);
        return needPopShow;
    }

    public static void markPopShown() {
        if (PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 12795).isSupported) {
            return;
        }
        VLog.d("share2Dy", "pop展示成功，下次不再展示，保存该记录");
        // No method here writes true back, so after this shouldShowPop returns false.
        Keva.getRepo("publish_video_pop").storeBoolean("need_pop_show",
                false);
    }

    public static void markRemindShown() {
        if (PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 12797).isSupported) {
            return;
        }
        VLog.d("share2Dy", "抖音发布提醒dialog展示成功，下次不再展示，保存该记录");
        // As with the pop flag, nothing here resets this, so shouldShowRemind returns false
        // afterwards.
        Keva.getRepo("publish_video_pop").storeBoolean("need_remind_show", false);
    }

    public static boolean shouldShowRemind() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 12794);
        if (proxy.isSupported) {
            return (boolean) proxy.result;
        }
        // It shares the repository with the pop flag but uses its own key, so the two flags are
        // marked separately.
        boolean needPopShow = Keva.getRepo("publish_video_pop").getBoolean("need_remind_show", true);
        VLog.d("share2Dy", "是否需要展示抖音发布提醒dialog：" + needPopShow);
        return needPopShow;
    }

    public static boolean isShareToDouyinOn() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 12798);
        if (proxy.isSupported) {
            return (boolean) proxy.result;
        }

        // Unlike the other two flags this defaults to false, so the switch reads off until
        // setShareToDouyinOn(true) stores true.
        boolean isOn = Keva.getRepo("publish_video_pop").getBoolean("is_OPEN", false);
        VLog.d("share2Dy", "是否打开了分享至抖音的开关：" + isOn);
        return isOn;
    }

    public static void setShareToDouyinOn(boolean isOn) {
        // The boolean is boxed as byte 1 or 0 for the patch guard.
        if (PatchProxy.proxy(new Object[]{new Byte(isOn ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 12793).isSupported) {
            return;
        }
        VLog.d("share2Dy", "设置分享至抖音按钮开关：" + isOn);
        Keva.getRepo("publish_video_pop").storeBoolean("is_OPEN", isOn);
    }

}
