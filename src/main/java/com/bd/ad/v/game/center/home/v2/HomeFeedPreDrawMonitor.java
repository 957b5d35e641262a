/*
 * Times the gap from registering a pre-draw listener on the home feed RecyclerView to its first
 * pre-draw pass, and logs it. On that pass it also closes the HOME_FEED launcher period and moves
 * HomeFeedCoordinator to CACHE_LOADED. A static flag lets only one such registration happen per
 * loaded class.
 */
package com.bd.ad.v.game.center.home.v2;

import android.view.ViewTreeObserver;

import androidx.recyclerview.widget.RecyclerView;

import com.bd.ad.v.game.center.base.log.VLog;
import com.bd.ad.v.game.center.download.init.report.LauncherABMonitor;
import com.bd.ad.v.game.center.download.init.report.LauncherABPeriod;
import com.bd.ad.v.game.center.home.launcher2.coordinator.HomeFeedCoordinator;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

public class HomeFeedPreDrawMonitor {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Static and never reset here, so once set, every later call in the process returns without
     * registering anything.
     */
    private static boolean hasMonitored;

    public static void monitorFirstDraw(RecyclerView recyclerView) {
        if (PatchProxy.proxy(new Object[]{recyclerView}, null, changeQuickRedirect, true, 23891).isSupported) {
            return;
        }
        if (hasMonitored) return;
        long start = System.currentTimeMillis();
        ViewTreeObserver vto = recyclerView.getViewTreeObserver();
        if (vto == null) {
            return;
        }

        // Set only after a non-null observer is obtained, so a null observer leaves a later call
        // free to try again.
        hasMonitored = true;
        vto.addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23890);
                if (result.isSupported) {
                    return (Boolean) result.result;
                }
                // The elapsed time uses the start value captured when the listener was registered,
                // not when the view was created.
                VLog.d("HomeFeedMonitor", "耗时占用：" + (System.currentTimeMillis() - start));
                LauncherABMonitor.getInstance().markEnd(LauncherABPeriod.HOME_FEED);
                // The listener removes itself inside its own callback, so the log, period end and
                // state change happen on one pre-draw only. Returning true lets that frame draw.
                recyclerView.getViewTreeObserver().removeOnPreDrawListener(this);
                HomeFeedCoordinator.INSTANCE.updateState(HomeFeedCoordinator.HomeFeedState.CACHE_LOADED);
                return true;
            }
        });
    }

}
