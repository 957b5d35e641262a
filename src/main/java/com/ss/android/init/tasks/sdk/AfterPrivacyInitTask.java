/*
 * Runs the initialisation that must wait until the privacy prompt is accepted. It may start the
 * plugin manager, check game statuses, pause silent downloads, start AppLog and clean storage. It
 * also refreshes the account and sets up micro-game downloads. When no device id exists yet, it
 * reports the request and times how long the id takes to arrive. Several steps are gated on the
 * launch-optimisation flags and on whether the launch is valid.
 */
package com.ss.android.init.tasks.sdk;

import android.os.SystemClock;

import com.bd.ad.v.game.center.VApplication;
import com.bd.ad.v.game.center.base.event.EventTracker;
import com.bd.ad.v.game.center.base.log.VLog;
import com.bd.ad.v.game.center.clean.storage.cleaner.StorageCleaner;
import com.bd.ad.v.game.center.common.device.VDeviceHelper;
import com.bd.ad.game.center.common.statistic.LaunchOptFlags;
import com.bd.ad.v.game.center.debug.LaunchSceneDetector;
import com.bd.ad.v.game.center.download.silent.SilentDownloadHandler;
import com.bd.ad.v.game.center.download.widget.impl.GameModelManager;
import com.bd.ad.v.game.center.download.widget.impl.minigame.micro.MicroGameDownloadHelper;
import com.bd.ad.v.game.center.func.login.LoginManager;
import com.bd.ad.v.game.center.func.pluginslim.constants.PluginDownloadConstants;
import com.bd.ad.v.game.center.plugin2.PluginManagerImpl;
import com.bd.ad.v.game.center.applog.AppLogInitializer;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.lego.init.model.InitTask;

import kotlin.Unit;

/**
 * 隐私询问通过后的初始化
 */
public class AfterPrivacyInitTask extends InitTask {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * False by default. When true, the task runs even while the launch optimisation is enabled.
     */
    private boolean needRun;

    public AfterPrivacyInitTask() {
    }

    public AfterPrivacyInitTask(boolean needRun) {
        this.needRun = needRun;
    }

    @Override
    public void run() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 35356).isSupported) {
            return;
        }
        // With the launch optimisation on, only an instance created with needRun true gets past
        // this point.
        if (!needRun && LaunchOptFlags.isLaunchOptEnabled()) {
            return;
        }
        VLog.i("#inittask", "隐私参数block初始化sdk 初始化");
        if (!PluginDownloadConstants.delayDownload) {
            VApplication.getLogic(PluginManagerImpl.class).start();
        }
        // This block runs when the optimisation is off or when the detector reports the launch as
        // not valid.
        if (!LaunchOptFlags.isLaunchOptEnabled() || !LaunchSceneDetector.instance.isLaunchValid()) {
            GameModelManager.getInstance().checkAllStatus(true);
            SilentDownloadHandler handler = VApplication.getLogic(SilentDownloadHandler.class);
            // The posted lambda pauses silent downloads once the handler runs it. It returns null
            // in place of Unit for the Kotlin function type.
            handler.postTask(() -> {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{handler}, null, changeQuickRedirect, true, 35358);
                if (result.isSupported) {
                    return (Unit) result.result;
                }
                VLog.d("【静默下载】", "SilentDownloadManager initDone requestData isInit");
                handler.setDownloadPaused(true);
                return null;
            });
            AppLogInitializer.init();
            //缓存清理逻辑等
            StorageCleaner.clean();
        }
        // The account refresh is skipped only in the primary launch-opt mode.
        if (!LaunchOptFlags.isLaunchOptPrimary()) {
            LoginManager.getInstance().refreshAccountInfo();
        }
        MicroGameDownloadHelper.init();
        String deviceID = VDeviceHelper.getInstance().getDeviceId();
        // A null or empty id counts as missing: a request event is reported, and a listener
        // measures the time until an id arrives.
        if (deviceID == null || deviceID.isEmpty()) {
            EventTracker.newEvent().name("device_id_request").toAppLog().report();
            // elapsedRealtime is monotonic, so wall-clock changes cannot distort the measurement.
            // For example, a start of 1000 ms and a callback at 1350 ms report time 350.
            long startTime = SystemClock.elapsedRealtime();
            VDeviceHelper.getInstance().addDeviceIdListener((oldDeviceId, newDeviceId, isNewDevice) -> {
                if (PatchProxy.proxy(new Object[]{new Long(startTime), oldDeviceId, newDeviceId, new Byte(isNewDevice ? (byte) 1 : (byte) 0)},
                        null, changeQuickRedirect, true, 35357).isSupported) {
                    return;
                }
                long endTime = SystemClock.elapsedRealtime();
                EventTracker.newEvent().name("device_id_success").param("time", endTime - startTime).toAppLog().report();
            });
        }
    }

    /**
     * The name reported for this task, which differs from the class name.
     */
    public String getName() {
        return "PrivacyBlockSdkInitTask";
    }
}
