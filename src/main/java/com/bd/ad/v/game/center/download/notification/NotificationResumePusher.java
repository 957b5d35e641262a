/*
 * Sends delayed download notifications: a finished download gets an install or activate
 * notification, and a batch of bundles gets pause, install or activate reminders. Both paths first
 * call prepareNotificationIcon, which checks VNotificationIconCache and starts an icon load on a
 * miss. Each path then waits 5 seconds through DelayUtils, builds a VNotification and passes it to
 * VNotificationManager. When the delay ends, the batch path re-reads each game from
 * GameModelManager and skips any game whose status no longer matches what its bundle expected.
 * After showing a reminder, it posts an update that lowers the matching remaining-reminder count
 * by one.
 */
package com.bd.ad.v.game.center.download.notification;

import com.bd.ad.v.game.center.base.log.VLog;
import com.bd.ad.v.game.center.base.utils.MainThreadHandler;
import com.bd.ad.v.game.center.download.notification.manager.VNotificationManager;
import com.bd.ad.v.game.center.download.notification.model.NotificationBundle;
import com.bd.ad.v.game.center.download.notification.model.VNotification;
import com.bd.ad.v.game.center.download.notification.report.NotificationLogInfo;
import com.bd.ad.v.game.center.download.notification.report.NotificationStatusInfo;
import com.bd.ad.v.game.center.download.widget.impl.GameModelManager;
import com.bd.ad.v.game.center.downloadcenter.model.GameDownloadModel;
import com.bd.ad.v.game.center.downloadcenter.model.UpdateBundle;
import com.bd.ad.v.game.center.utils.DelayUtils;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.downloadlib.addownload.GlobalInfo;
import com.ss.android.socialbase.appdownloader.notification.NotificationIconCache;
import com.ss.android.socialbase.downloader.downloader.Downloader;
import com.ss.android.socialbase.downloader.model.DownloadInfo;

import java.util.List;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;

/**
 * 作用是：
 * 1：游戏下载完成后，5s后为对应游戏推送安装或激活通知。
 * 2：5s后推送暂停继续提醒
 */
public class NotificationResumePusher {
    /**
     * Each method first passes its arguments to PatchProxy with this field. When the result
     * reports isSupported, the method returns early, with proxy.result where it has a return
     * value, and skips its own body.
     */
    public static ChangeQuickRedirect patchRedirect;

    /**
     * Created eagerly when the class loads. The constructor is private, so getInstance is the only
     * way to get an instance.
     */
    private static NotificationResumePusher instance = new NotificationResumePusher();

    public static NotificationResumePusher getInstance() {
        return instance;
    }

    private NotificationResumePusher() {

    }

    /**
     * 异步尝试通知下载完成
     */
    public void notifyDownloadFinish(GameDownloadModel gameDownloadModel) {
        if (PatchProxy.proxy(new Object[]{gameDownloadModel}, this, patchRedirect, false, 16917).isSupported) {
            return;
        }
        // Returns at once; the notification is sent later by the delayed task scheduled below.
        scheduleDownloadFinish(gameDownloadModel);
    }

    private void scheduleDownloadFinish(GameDownloadModel gameDownloadModel) {
        if (PatchProxy.proxy(new Object[]{gameDownloadModel}, this, patchRedirect, false, 16918).isSupported) {
            return;
        }
        gameDownloadModel.getId();
        boolean preload = false;
        // The result is only logged. With preload and needDownloadIcon both false, this only
        // checks the cache and, on a miss, starts an asynchronous load. The 5 second wait below
        // gives that load time to finish before the notification is built.
        boolean iconReady = prepareNotificationIcon(gameDownloadModel, preload,false);
        VLog.d("VGame_Notification_Resume_Pusher", "innerNotifyDownloadFinish: " + gameDownloadModel.getGameName() + ",iconReady=" + iconReady);

        //间隔5s去发送通知
        long delay = 5 * 1000;
        // The delay is 5 * 1000 = 5000 ms. Errors passed to the second lambda return Unit.INSTANCE
        // and are discarded, so a failed delayed task sends nothing.
        DelayUtils.runDelayed(delay, TimeUnit.MILLISECONDS, () -> {
            innerSend(gameDownloadModel);
        }, throwable -> {
            //ignore
            return Unit.INSTANCE;
        });

    }

    /**
     * Runs once the delay has passed, using the model captured when scheduling, without re-reading
     * its current status. Any Throwable is caught and logged, so a failure stays inside this
     * method.
     */
    private static void innerSend(GameDownloadModel model) {
        if (PatchProxy.proxy(new Object[]{model}, null, patchRedirect, true, 16916).isSupported) {
            return;
        }
        try {
            VLog.d("VGame_Notification_Resume_Pusher", "\u5f02\u6b65\u5f00\u59cb\u521b\u5efa\u901a\u77e5==>" + model.getGameName());
            NotificationLogInfo logInfo = new NotificationLogInfo();
            // Native-mode models get the type "install" and all others get "activate"; this path
            // has no launch flag and no reminder counter.
            if (model.isNativeMode()) {
                logInfo.setNotificationType("install");
            } else {
                logInfo.setNotificationType("activate");
            }
            VNotification vNotification = new VNotification(model, logInfo);
            VNotificationManager.getInstance().showNotification(vNotification);
            VLog.d("VGame_Notification_Resume_Pusher", "\u53d1\u9001\u901a\u77e5==>" + model.getGameName());
        } catch (Throwable e) {
            VLog.e("VGame_Notification_Resume_Pusher", "innerNotifyDownloadFinish fail:" + e.getMessage(), e);
        }
    }

    /**
     * 异步尝试通知暂停继续播报
     */
    public void notifyContinueAction(List<NotificationBundle> bundles) {
        if (PatchProxy.proxy(new Object[]{bundles}, this, patchRedirect, false, 16914).isSupported) {
            return;
        }
        scheduleContinueAction(bundles);
    }

    private void scheduleContinueAction(List<NotificationBundle> bundles) {
        if (PatchProxy.proxy(new Object[]{bundles}, this, patchRedirect, false, 16919).isSupported) {
            return;
        }
        // A null or empty list returns before any icon work or scheduling.
        if (bundles == null || bundles.isEmpty()) {
            return;
        }

        //提前进行异步缓存图片
        for (NotificationBundle bundle : bundles) {
            GameDownloadModel model = bundle.model;
            boolean preload = false;
            boolean iconReady = prepareNotificationIcon(model, preload,false);
            VLog.d("VGame_Notification_Resume_Pusher", "innerNotifyContinueAction: " + model.getGameName() + ",iconReady=" + iconReady);
        }

        //间隔5s执行图片加载后发送通知
        long delay = 5 * 1000;
        DelayUtils.runDelayed(delay, TimeUnit.MILLISECONDS, () -> {
            // The delayed body has its own proxy check, so the whole batch can be skipped when the
            // task fires.
            if (PatchProxy.proxy(new Object[]{bundles}, null, patchRedirect, true, 16915).isSupported) {
                return;
            }
            for (NotificationBundle bundle : bundles) {
                // The try is per bundle: a failure for one bundle is logged and the loop moves on
                // to the next.
                try {
                    GameDownloadModel model = bundle.model;
                    long gameId = model.getGameId();
                    String pkg = model.getGamePackageName();
                    //期望状态
                    int needStatus = bundle.expectStatus;
                    //当前状态
                    GameDownloadModel current = GameModelManager.getInstance().getGameById(gameId);
                    if (current == null) {
                        VLog.d("VGame_Notification_Resume_Pusher", "\u72b6\u6001\u4e0d\u4e00\u81f4==>\u671f\u671b\u72b6\u6001:" + needStatus + ",\u5f53\u524d\u72b6\u6001\uff1amodel=null,pkgName=" + pkg);
                        continue;
                    }
                    // For example, a bundle whose expectStatus is the paused status is skipped if
                    // the download was resumed during the 5 seconds, because getStatus() then
                    // differs.
                    if (current.getStatus() != needStatus) {
                        VLog.d("VGame_Notification_Resume_Pusher", "\u72b6\u6001\u4e0d\u4e00\u81f4==>\u671f\u671b\u72b6\u6001:" + needStatus + ",\u5f53\u524d\u72b6\u6001\uff1a" + current.getStatus() + ",pkgName=" + pkg);
                        continue;
                    }

                    //激活提醒次数已用完
                    if (current.isPluginInstalled()
                            && current.getGameInfo() != null && current.getGameInfo().getNotificationActivateTimes() <= 0) {
                        VLog.d("VGame_Notification_Resume_Pusher", "\u72b6\u6001\u4e0d\u4e00\u81f4==>\u671f\u671b\u72b6\u6001:" + needStatus + ",\u5f53\u524d\u72b6\u6001\uff1a\u5df2\u7ecf\u6253\u5f00\u8fc7\u4e86,pkgName=" + pkg);
                        continue;
                    }

                    VLog.d("VGame_Notification_Resume_Pusher", "\u5f02\u6b65\u5f00\u59cb\u521b\u5efa\u901a\u77e5==>" + current.getGameName() + "\uff0cstatus=" + current.getStatus() + ",pkgName=" + pkg);
                    NotificationLogInfo logInfo = new NotificationLogInfo();
                    // Every notification from this path has the launch flag set, unlike innerSend.
                    logInfo.setLaunch(true);
                    // The order of checks decides the type: paused comes before
                    // finished-and-native, which comes before plugin installed. If none match, no
                    // type is set, but the notification is still shown with only the launch flag.
                    if (current.isPause()) {
                        //统计下载进度
                        NotificationStatusInfo statusInfo = new NotificationStatusInfo(false, 0, null, null);
                        statusInfo.bindPercent(current);
                        logInfo.setStatusInfo(statusInfo);
                        logInfo.setNotificationType("download_pause");
                    } else if (current.isFinished() && current.isNativeMode()) {
                        logInfo.setNotificationType("install");
                    } else if (current.isPluginInstalled()) {
                        logInfo.setNotificationType("activate");
                    }

                    // Built from the bundle's stored model; current only decides the type and
                    // whether to send.
                    VNotification vNotification = new VNotification(model, logInfo);
                    VNotificationManager.getInstance().showNotification(vNotification);

                    //刷新剩余次数
                    UpdateBundle updateBundle = UpdateBundle.obtain(gameId);
                    if (current.isPause()) {
                        int times = current.getGameInfo().getNotificationContinueTimes() - 1;
                        updateBundle.put("extra_continueRemindTimes", times);
                        VLog.d("VGame_Notification_Resume_Pusher", "\u5237\u65b0\u5269\u4f59\u6682\u505c\u901a\u77e5\u6b21\u6570==>" + current.getGameName() + ",times=" + times);
                    } else {
                        int times = current.getGameInfo().getNotificationActivateTimes() - 1;
                        updateBundle.put("extra_activateRemindTimes", times);
                        VLog.d("VGame_Notification_Resume_Pusher", "\u5237\u65b0\u5269\u4f59\u6fc0\u6d3b\u901a\u77e5\u6b21\u6570==>" + current.getGameName() + ",times=" + times);
                    }
                    GameModelManager.getInstance().postUpdate(updateBundle);
                } catch (Throwable e) {
                    VLog.e("VGame_Notification_Resume_Pusher", "innerNotifyContinueAction fail:" + e.getMessage(), e);
                }
            }
        }, throwable -> {
            //ignore
            return Unit.INSTANCE;
        });

    }

    /**
     * 预加载通知所需要的图片
     */
    public boolean prepareNotificationIcon(GameDownloadModel model, boolean preload,boolean needDownloadIcon) {
        // The two booleans are boxed as Byte 1 or 0 for the proxy argument array.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{model, new Byte(preload ? (byte) 1 : (byte) 0),new Byte(needDownloadIcon ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, 16920);
        if (proxy.isSupported) {
            return (boolean) proxy.result;
        }
        long game_id = model.getGameId();
        // The long download id is cast to int to serve as the info id for the downloader library's
        // icon cache and DownloadInfo lookup.
        int info_id = (int) model.getId();
        String iconUrl = model.getAppIcon();
        // Returns true only when a bitmap for this game id is already cached. Otherwise it starts
        // a load and returns false, even though that load may finish moments later.
        boolean iconReady = (VNotificationIconCache.getInstance().getIcon(game_id) != null);
        if (iconReady) {
            return true;
        }
        // Posted to the main thread, and loadIconAsync posts again, so the load actually starts
        // after two main-thread hops.
        MainThreadHandler.getHandler().post(() -> loadIconForNotification(game_id, model, iconUrl, preload));

        // Only when needDownloadIcon is true, this also fills the downloader library's icon cache
        // for this info id from the icon URL in its DownloadInfo. It does nothing when the id has
        // no DownloadInfo. Both callers in this file pass false.
        if(needDownloadIcon){
            boolean iconCached = NotificationIconCache.inst().getAppIconByInfoId(info_id) != null;
            if (!iconCached) {
                Downloader downloader = Downloader.getInstance(GlobalInfo.getContext());
                DownloadInfo info = downloader.getDownloadInfo(info_id);
                if (info != null) {
                    NotificationIconCache.inst().parseAndCacheIcon(info_id, info.getIconUrl());
                }
            }
        }
        return false;
    }

    /**
     * Passes a null callback, so the loaded bitmap only ends up in VNotificationIconCache.
     */
    private static void loadIconForNotification(long game_id, GameDownloadModel model, String iconUrl, boolean preload) {
        if (PatchProxy.proxy(new Object[]{new Long(game_id), model, iconUrl, new Byte(preload ? (byte) 1 : (byte) 0)}, null, patchRedirect, true, 16913).isSupported) {
            return;
        }
        VNotificationIconCache.getInstance().loadIconAsync(game_id, model.getGamePackageName(), iconUrl, preload, null);
    }


}
