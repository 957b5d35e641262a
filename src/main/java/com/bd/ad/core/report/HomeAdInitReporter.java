/*
 * Reports home-ad initialization milestones as home_ad_init events, each tagged with one shared
 * task id and timed from the application's attach moment.
 */
package com.bd.ad.core.report;

import android.os.SystemClock;

import com.bd.ad.v.game.center.base.utils.GlobalApplicationHolder;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.common.util.NetworkUtils;

import java.util.UUID;

public class HomeAdInitReporter {
    public static ChangeQuickRedirect quickRedirect;
    /**
     * Read once when the class is initialized; every later call measures against this value.
     */
    private static final long attachElapsedRealtime = GlobalApplicationHolder.getsAttachElapsedRealtime();
    /**
     * Generated once at class initialization, so every node reported afterwards shares this id and
     * can be grouped.
     */
    private static final String taskId = UUID.randomUUID().toString();

    public static void reportHomeAdInit(String taskNode, long nodeDuration) {
        if (PatchProxy.proxy(new Object[]{taskNode, new Long(nodeDuration)}, null, quickRedirect, true, 37).isSupported) {
            return;
        }
        // duration is the total time since attach, e.g. now 5000 and attach 1200 give 3800, while
        // node_duration is the caller's per-step figure; printLog runs here regardless of isDebug.
        AdEventBuilder.newEvent("home_ad_init").put("task_id", taskId).put("task_node", taskNode).put("duration", Long.valueOf(SystemClock.elapsedRealtime() - attachElapsedRealtime)).put("node_duration", Long.valueOf(nodeDuration)).put("network_available", NetworkUtils.isNetworkAvailable(GlobalApplicationHolder.getContext()) ? "1" : "0").printLog().send();
    }
}
