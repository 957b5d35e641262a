/*
 * Turns the stay-in broadcast named by the Douyin open SDK action into a successful share. It
 * takes the pending report from DouyinShareReporter, marks it as a douyin share, reports success,
 * then notifies the mission and floating-ball helpers. registerStayInReceiver must run before any
 * broadcast can be received.
 */
package com.bd.ad.v.game.center.share.dy;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.bd.ad.v.game.center.VApplication;
import com.bd.ad.v.game.center.base.log.VLog;
import com.bd.ad.v.game.center.mission.event.MissionEventManager;
import com.bd.ad.v.game.center.virtual.FloatingBallInfoHelper;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

/**
 * 监听分享抖音返回
 */
public class DouYinReceiver extends BroadcastReceiver {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Static, set true before registering and cleared nowhere in this class, so every later
     * registerStayInReceiver call in the process returns at once.
     */
    private static boolean receiverRegistered = false;

    @Override
    public void onReceive(Context context, Intent intent) {
        if (PatchProxy.proxy(new Object[]{context, intent}, this, changeQuickRedirect, false, 29141).isSupported) {
            return;
        }

        if (intent != null) {
            String action = intent.getAction();
            // A null intent or any other action is ignored.
            if ("com.aweme.opensdk.action.stay.in.dy".equals(action)) {
                VLog.d("DouYinReceiver", "onReceive: stay in dy");
                // The bean handed back here supplies the share id and game id used by all three
                // reports below.
                DouYinShareReportBean shareReportBean = DouyinShareReporter.INSTANCE.takeReport(null);
                if (shareReportBean != null) { //取到的bean为空时不处理
                    shareReportBean.setAction("douyin");
                    shareReportBean.setSource("douyin");
                    DouyinShareReporter.INSTANCE.reportShareResult("success", 0, 0, null, shareReportBean);
                    //任务统计 视频分享到抖音
                    MissionEventManager.getInstance().report("SHARE_VIDEO_TO_DOUYIN", shareReportBean.getShareId());

                    // 抖音分享成功
                    FloatingBallInfoHelper.onShareSuccess(shareReportBean.getGameId());
                }
            }
        }
    }

    /**
     * 注册监听，只注册一次
     */
    public static void registerStayInReceiver() {
        if (PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 29142).isSupported) {
            return;
        }

        if (receiverRegistered) {
            return;
        }
        receiverRegistered = true;
        // Registered on the application context, so the receiver is not tied to any activity's
        // lifecycle.
        DouYinReceiver receiver = new DouYinReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.aweme.opensdk.action.stay.in.dy");
        VApplication.getInstance().registerReceiver(receiver, filter);
    }
}
