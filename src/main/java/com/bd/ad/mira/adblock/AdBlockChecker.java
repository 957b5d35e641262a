/*
 * Decides whether an activity's class name is on the block list fetched through AdBlockBridge, and
 * reports the activity when it is. The list is cached in a static field and fetched again on each
 * check while it is empty.
 */
package com.bd.ad.mira.adblock;

import android.app.Activity;

import com.bd.ad.v.game.center.base.log.VLog;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import java.util.ArrayList;
import java.util.List;

public class AdBlockChecker {
    public static ChangeQuickRedirect patchRedirect;
    private static List<String> blockList = new ArrayList<>();

    public static void checkAndReport(final Activity activity) {
        if (PatchProxy.proxy(new Object[]{activity}, null, patchRedirect, true, 732).isSupported) {
            return;
        }
        if (isBlocked(activity)) {
            AdBlockBridge.reportBlockedAd(activity, activity.getPackageName(), activity.getComponentName().getClassName());
        }
    }

    public static boolean isBlocked(Activity activity) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{activity}, null, patchRedirect, true, 733);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        String className = activity.getComponentName().getClassName();
        // An empty list triggers a fetch. A provider that returns no entries leaves the list
        // empty, so the next check fetches again.
        if (blockList.size() == 0) {
            blockList = AdBlockBridge.getAdBlockList(activity);
            VLog.d("AdBlockTools", "游戏内获取到黑名单列表: " + blockList.toString());
        }
        // Uses an exact match against the fully qualified class name from the component name, so
        // list entries must include the package prefix to match.
        if (blockList.contains(className)) {
            VLog.d("AdBlockTools", "检测到黑名单广告: " + className);
            return true;
        }
        VLog.d("AdBlockTools", "正常广告: " + className);
        return false;
    }
}
