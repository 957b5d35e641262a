/*
 * Builds a list of package names and stores it, encoded, through SettingsRepository. The list
 * holds installed third-party apps plus plugin games known to GameModelManager. The work is
 * chained: run registers a device-id listener, and the first device update removes that listener
 * and fetches the setting model. The settings callback then computes the list, moving to a CPU
 * executor when called on the main thread. The priority schedules the chain 10000 ms into startup.
 */
package com.bd.ad.v.game.center.startup.impl.task;

import android.content.pm.PackageInfo;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;

import com.bd.ad.v.game.center.AppSettingManager;
import com.bd.ad.v.game.center.base.log.VLog;
import com.bd.ad.v.game.center.base.thread.VThreadExecutor;
import com.bd.ad.v.game.center.base.utils.StringCryptoUtils;
import com.bd.ad.v.game.center.api.bean.GameShortInfo;
import com.bd.ad.v.game.center.common.device.DeviceIdListener;
import com.bd.ad.v.game.center.common.device.VDeviceHelper;
import com.bd.ad.v.game.center.download.widget.impl.GameModelManager;
import com.bd.ad.v.game.center.mine.bean.SettingModel;
import com.bd.ad.v.game.center.privacy.PrivacyPackageHelper;
import com.bd.ad.v.game.center.settings.SettingsRepository;
import com.bd.ad.v.game.center.utils.PackageUtil;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;

public class LalTask implements PrioritizedTask {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Filled by computeLalList and then handed to saveLalList.
     */
    private List<String> lalPackages = new ArrayList<>();

    @Override
    public int getPriority() {
        return 10000;
    }

    @Override
    public void run() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29485).isSupported) {
            return;
        }
        VLog.i("#inittask", "lal task");
        // Nothing is computed yet; the chain only advances once a device id is reported.
        registerDeviceIdListener();
    }

    public void registerDeviceIdListener() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29490).isSupported) {
            return;
        }
        VDeviceHelper.getInstance().addDeviceIdListener(new DeviceIdListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onDeviceUpdate(String deviceId, String installId, boolean isNewUser) {
                if (PatchProxy.proxy(new Object[]{deviceId, installId, new Byte(isNewUser ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 29482).isSupported) {
                    return;
                }
                // Removing itself first means one registration triggers at most one settings
                // fetch, even if more device updates follow.
                VDeviceHelper.getInstance().removeDeviceIdListener(this);
                LalTask.this.observeSettings();
            }
        });
    }

    private void observeSettings() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29487).isSupported) {
            return;
        }
        // The lambda adapts the settings callback, which expects a Unit result, to
        // onSettingsUpdate.
        AppSettingManager.getInstance().fetchSettingModel(model -> onSettingsUpdate(model));
    }

    private void computeLalList() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29486).isSupported) {
            return;
        }
        long uptimeMillis = SystemClock.uptimeMillis();
        VLog.d("LalTask", "开始计算LAL列表 -> " + uptimeMillis);
        // PackageUtil.isThirdPartyApp decides which installed packages are included.
        Iterator<PackageInfo> it = PrivacyPackageHelper.getInstalledPackages().iterator();
        while (it.hasNext()) {
            PackageInfo next = it.next();
            if (PackageUtil.isThirdPartyApp(next)) {
                this.lalPackages.add(next.packageName);
            }
        }
        for (GameShortInfo gameShortInfo : GameModelManager.getInstance().getApiBeans()) {
            // Null entries, non-plugin games and games with an empty package name are skipped.
            if (gameShortInfo != null && gameShortInfo.isPlugin() && !TextUtils.isEmpty(gameShortInfo.getPackageName())) {
                this.lalPackages.add(gameShortInfo.getPackageName());
            }
        }
        // Logs elapsed uptime; e.g. a start of 5000 and an end of 5120 logs 120 ms.
        VLog.d("LalTask", "计算LAL列表完成 -> 耗时 = " + (SystemClock.uptimeMillis() - uptimeMillis));
        saveLalList(this.lalPackages);
    }

    public void saveLalList(List<String> lalList) {
        if (PatchProxy.proxy(new Object[]{lalList}, this, changeQuickRedirect, false, 29489).isSupported) {
            return;
        }
        String encodedList;
        // If encoding throws, the message is logged and an empty string is stored instead.
        try {
            encodedList = StringCryptoUtils.encode(lalList);
        } catch (Exception e) {
            VLog.e("LalTask", e.getMessage());
            encodedList = "";
        }
        SettingsRepository.updateLalList(encodedList, null);
    }

    private Unit onSettingsUpdate(SettingModel setting) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{setting}, this, changeQuickRedirect, false, 29488);
        if (proxy.isSupported) {
            return (Unit) proxy.result;
        }
        // The list is computed off the main thread
        if (Looper.myLooper() == Looper.getMainLooper()) {
            VThreadExecutor.obtainCPUExecutor("vapp_init_helper_init_lal_list").execute(new Runnable() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void run() {
                    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29483).isSupported) {
                        return;
                    }
                    LalTask.this.computeLalList();
                }
            });
            // Returns before the list is computed; the caller gets null in both paths.
            return null;
        }
        // Already off the main thread, so the list is computed inline.
        computeLalList();
        return null;
    }
}
